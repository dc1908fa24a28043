/*
 * Handles the result of the sign-in request made after a QR code scan. A successful record shows a
 * success toast and then the sign-in dialog. A missing record, any other result or an error shows
 * a message, clears the scan state and starts scanning again, in that order, so the next code can
 * be read.
 */
package conference.work.scan;

import android.text.TextUtils;

import app.platform.core.data.response.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.calvera.conferencework.model.entity.WorkConfSignInRecord;
import com.calvera.conferencework.ui.scan.ConfWorkScanQRCodeActivity;

/**
 * 签到结果
 */
public class ConfWorkSignInObserver implements Observer {

    public final ConfWorkScanQRCodeActivity activity;

    public ConfWorkSignInObserver(ConfWorkScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Observer delivers Object, so the item is cast, and anything other than an
        // ApiResponse throws ClassCastException.
        ApiResponse<WorkConfSignInRecord> response = (ApiResponse) o;
        if (null == response || null == response.getData()) {
            ConfWorkScanQRCodeActivity.showText(activity, response.getMessage());
            activity.clearScanState();
            activity.startScan();
            return;
        }

        // Only the exact string "success" counts as a success; any other value, null included,
        // takes the already-signed-in path.
        if (TextUtils.equals("success", response.getData().getSignInResult())) {
            ConfWorkScanQRCodeActivity.showToast(activity, "签到成功，该人员可以参加会议");
            activity.showSignInDialog(response);
        } else {
            ConfWorkScanQRCodeActivity.showHint(activity, "该人员已签到，请勿重复签到！");
            activity.clearScanState();
            activity.startScan();
        }
    }

    @Override
    public void onError(Throwable e) {
        ConfWorkScanQRCodeActivity.showText(activity, e.getMessage());
        activity.clearScanState();
        activity.startScan();
    }

    @Override
    public void onComplete() {

    }
}
