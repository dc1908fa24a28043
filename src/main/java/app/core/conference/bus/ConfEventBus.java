package app.core.conference.bus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The live screen's events (sign-in state and results, watch time) between the screen and its
 * pages: what is accepted reaches every subscriber of its type.
 */
public class ConfEventBus {

    public final Relay relay = new Relay();

    public static class Holder {
        public static final ConfEventBus INSTANCE = new ConfEventBus();
    }

    /** Ends a subscription; null or an ended one is left alone. */
    public void unsubscribe(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static class Relay {
        private final Subject<Object> subject = PublishSubject.create().toSerialized();

        public void accept(Object event) {
            subject.onNext(event);
        }

        public <T> Observable<T> ofType(Class<T> type) {
            return subject.ofType(type);
        }
    }
}
