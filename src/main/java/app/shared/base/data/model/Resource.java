/*
 * Holds one load's state together with its data and failure, so a single LiveData value can carry
 * loading, success or error. The factories decide which fields each status fills: loading and
 * success carry data and no message, and error carries the throwable and its message but no data.
 * convert and convertList keep the status, message and error while replacing the data.
 */
package app.shared.base.data.model;

/**
 * The state of one load: loading, succeeded with its data, or failed with a message.
 */
public class Resource<T> {

    public enum Status {
        LOADING, SUCCEED, FAILED
    }

    public final Status status;
    public final T data;
    public final String message;
    public final Throwable error;

    public Resource(Status status, T data, String message, Throwable error) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCEED, data, null, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        // The message is copied from the throwable, so it is null when the throwable has none; a
        // null error throws NullPointerException here.
        return new Resource<>(Status.FAILED, null, error.getMessage(), error);
    }

    /** The same state and message, carrying other data. */
    public static <S, T> Resource<T> convert(Resource<S> source, T data) {
        return new Resource<>(source.status, data, source.message, source.error);
    }

    /** The same state and message, the source's list turned item by item; null data stays null. */
    @SuppressWarnings("unchecked")
    public static <S, T> Resource<java.util.List<T>> convertList(Resource<? extends java.util.List<S>> source,
                                                                 app.common.convert.Converter converter) {
        java.util.List<T> items = null;
        if (source.data != null) {
            items = new java.util.ArrayList<>();
            for (S item : source.data) {
                // Items keep the source order; an empty source list gives an empty list, not null.
                items.add((T) converter.convert(item));
            }
        }
        return new Resource<>(source.status, items, source.message, source.error);
    }

    public Status getStatus() {
        return status;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public boolean isSucceed() {
        return status == Status.SUCCEED;
    }

    public boolean isFailed() {
        return status == Status.FAILED;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
