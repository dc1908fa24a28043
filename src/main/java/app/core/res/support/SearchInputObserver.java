package app.core.res.support;

import android.text.Editable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.calvera.baseresource.base.BaseSearchActivity;

/**
 * Hands the debounced search text to the screen.
 */
public class SearchInputObserver implements Observer<Editable> {

    public final BaseSearchActivity activity;

    public SearchInputObserver(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Editable editable) {
        activity.onInputChanged(editable.toString());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
