/*
 * Copies a boolean status result into the view model's showStatus field, or shows the error
 * message through the activity when the request fails.
 */
package dorlanor.listener;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.dorlanor.activity.DorlanorListActivity;

public class DorlanorStatusObserver extends BaseDataObserver {

    public final DorlanorListActivity activity;

    public DorlanorStatusObserver(DorlanorListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        // The data must be a Boolean, or the cast throws.
        Boolean result = (Boolean) data;
        activity.viewModel.showStatus.set(result);

    }

    @Override
    public void onDataError(DataException exception) {
        DorlanorListActivity.showStatusError(activity, exception.getMsg());
    }
}
