package app.platform.core.data.response;

/**
 * The server's answer to a request: whether it succeeded, its code and message, and its data.
 */
public class ApiResponse<T> {
    public boolean success;
    public int code;
    public String message;
    public T data;

    public boolean isSuccessful() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
