/*
 * Stores the year of a returned Date in the view model, or shows the error message through the
 * activity.
 */
package dorlanor.listener;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.dorlanor.activity.DorlanorListActivity;

import java.util.Date;

/**
 * 观察
 */
public class DorlanorYearObserver extends BaseDataObserver {

    public final DorlanorListActivity activity;

    public DorlanorYearObserver(DorlanorListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        Date date = (Date) data;
        // Date.getYear counts years since 1900 in the default time zone, so adding 1900 gives the
        // calendar year.
        activity.viewModel.year.set(date.getYear() + 1900);
    }

    @Override
    public void onDataError(DataException exception) {
        DorlanorListActivity.showYearError(activity, exception.getMsg());
    }
}
