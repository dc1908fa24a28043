package shared.util.common.helper;

import com.calvera.baselibrary.model.common.Pagination;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Joins text for the data binding mappers' messages, and ends a list's refresh by its page.
 */
public class PaginationHelper {

    /** The parts one after another, as String.valueOf writes each. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Ends the refresh that loaded the first page; past the last page nothing more loads. */
    public static void applyPagination(Pagination<?> pagination, RefreshLayout refreshLayout, int delayed, boolean success) {
        refreshLayout.finishRefresh(delayed, success, pagination.isLastPage());
    }
}
