package app.core.res.support;

import android.text.Editable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.calvera.baseresource.base.BaseSearchActivity;

/**
 * The search box's text as a stream: the screen's text watcher emits through editSubject.
 */
public class SearchInputSource implements ObservableOnSubscribe<Editable> {

    public final BaseSearchActivity activity;

    public SearchInputSource(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Editable> emitter) {
        activity.editSubject = emitter;
    }
}
