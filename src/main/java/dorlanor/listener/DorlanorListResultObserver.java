/*
 * Follows the same steps for the result screen. On a result it refreshes the result activity's
 * join state and then updates the given item's row. On a data error it shows the message through
 * showResultError and dismisses the loading indicator.
 */
package dorlanor.listener;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.dorlanor.activity.DorlanorListResultActivity;
import com.calvera.dorlanor.vm.DorlanorItemVm;

/**
 * 请求数据结果观察
 */
public class DorlanorListResultObserver extends BaseDataObserver {


    public final DorlanorListResultActivity activity;
    public final DorlanorItemVm itemVm;

    public DorlanorListResultObserver(DorlanorListResultActivity activity, DorlanorItemVm itemVm) {
        super();
        this.activity = activity;
        this.itemVm = itemVm;
    }

    @Override
    public void onNext(Object data) {
        // The data must be a Boolean, or the cast throws.
        Boolean success = (Boolean) data;
        DorlanorListResultActivity.refreshJoinState(activity);
        activity.updateItem(itemVm);
    }

    @Override
    public void onDataError(DataException exception) {
        DorlanorListResultActivity.showResultError(activity, exception.getMsg());
        activity.dismissLoading();
    }
}
