package app.common.net.rx;

import com.calvera.baselibrary.engine.net.BaseDataObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Hands a request's result to its observer on the main thread.
 */
public class PaginationHelper {

    public static <T> void subscribe(Observable<T> observable, BaseDataObserver<T> observer) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
