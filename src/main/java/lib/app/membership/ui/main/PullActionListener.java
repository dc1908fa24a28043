/*
 * Turns a pull-to-refresh on the member home into a reload of its view model.
 */
package lib.app.membership.ui.main;

import com.calvera.baseresource.view.recyclerview.BaseHeadAndFootRecyclerView;
import com.calvera.membership.ui.main.MemberMainActivity;
import com.calvera.membership.ui.main.MemberMainVM;

/**
 * Pull to refresh of the member home: the config again.
 */
public class PullActionListener implements BaseHeadAndFootRecyclerView.OnPullActionListener {
    public final MemberMainActivity activity;

    public PullActionListener(MemberMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The view model is cast to MemberMainVM, so the activity's view model must be of that type.
     */
    @Override
    public void onRefresh() {
        ((MemberMainVM) MemberMainActivity.viewModelOf(activity)).reload();
    }

    /**
     * Left empty: pulling up to load more does nothing here.
     */
    @Override
    public void onLoadMore() {
    }
}
