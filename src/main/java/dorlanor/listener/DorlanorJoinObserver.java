/*
 * Handles the result of a join request for one list item. On a result it refreshes the activity's
 * join state and then updates that item's row. On a data error it shows the message and then
 * dismisses the loading indicator.
 */
package dorlanor.listener;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.dorlanor.activity.DorlanorListActivity;
import com.calvera.dorlanor.vm.DorlanorItemVm;

/**
 * join 结果观察
 */
public class DorlanorJoinObserver extends BaseDataObserver {

    public final DorlanorListActivity activity;
    public final DorlanorItemVm itemVm;


    public DorlanorJoinObserver(DorlanorListActivity activity, DorlanorItemVm itemVm) {
        super();
        this.activity = activity;
        this.itemVm = itemVm;
    }

    @Override
    public void onNext(Object data) {
        // The data must be a Boolean, or the cast throws.
        Boolean success = (Boolean) data;
        DorlanorListActivity.refreshJoinState(activity);
        activity.updateItem(itemVm);
    }

    @Override
    public void onDataError(DataException exception) {
        DorlanorListActivity.showJoinError(activity, exception.getMsg());
        activity.dismissLoading();
    }
}
