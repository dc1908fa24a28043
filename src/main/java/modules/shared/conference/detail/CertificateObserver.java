package modules.shared.conference.detail;

import com.calvera.conference.ui.ConferenceDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Shows the certificate's personal data for the user to confirm (then the certificate opens), or
 * the reason it can't be had.
 */
public class CertificateObserver implements Observer<List<List<String>>> {
    public final ConferenceDetailActivity activity;

    public CertificateObserver(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<List<String>> items) {
        activity.showPersonalDataPopup(items);
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
