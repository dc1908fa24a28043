package com.calvera.baselibrary.engine.net;

import com.calvera.baselibrary.engine.net.exception.DataException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hears a request's data, or its failure as a DataException with the message to show.
 */
public abstract class BaseDataObserver<T> implements Observer<T> {

    public abstract void onDataError(DataException exception);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onDataError(e instanceof DataException ? (DataException) e : new DataException(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
