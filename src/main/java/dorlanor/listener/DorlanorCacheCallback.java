/*
 * When a filter item is picked, it is stored in the view model's cache under this callback's key
 * and the list starts over: the view model is reset, page 1 is loaded, the adapter is emptied and
 * the pager returns to page 0.
 */
package dorlanor.listener;

import dorlanor.model.DorlanorItem;
import dorlanor.widget.DorlanorItemSelector;

import com.calvera.dorlanor.activity.DorlanorListActivity;

/**
 * 过滤item 的选择回调
 */
public class DorlanorCacheCallback implements DorlanorItemSelector.DorlanorItemSelectCallback {

    public final DorlanorListActivity activity;
    public final String key;

    public DorlanorCacheCallback(DorlanorListActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onItemSelected(Object item) {
        DorlanorItem typeItem = (DorlanorItem) item;
        activity.viewModel.cache.put(key, typeItem);
        // Reset runs before loadPage, so the page index passed there is the value after the reset.
        activity.viewModel.reset();
        activity.loadPage(1L, activity.viewModel.pageIndex.intValue());
        activity.adapter.setData(null);
        activity.pagerHolder.pager.setPage(0);
    }
}
