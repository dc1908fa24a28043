/*
 * Searches items by the "keyword" extra and lists the first page of results, each with a join
 * button. load builds a query with only the keyword and page settings. It fills the adapter and
 * toggles the empty view. A join goes through the repository, and updateItem marks the row.
 * refreshJoinState simply runs load again.
 */
package com.calvera.dorlanor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.util.json.JsonUtils;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.dorlanor.adapter.DorlanorItemAdapter;
import com.calvera.dorlanor.data.DorlanorInfo;
import com.calvera.dorlanor.data.DorlanorQO;
import com.calvera.dorlanor.data.DorlanorRepository;
import com.calvera.dorlanor.vm.DorlanorItemVm;
import com.calvera.hebys.R;

import dorlanor.listener.DorlanorListResultObserver;
import router.FragmentRequest;
import router.FragmentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The items whose title holds a keyword (extra "keyword"), of every date and type, each with its
 * join button. No route names it: it opens by class name.
 */
public class DorlanorListResultActivity extends BaseLogicActivity implements DorlanorItemVm.ItemHandler {

    /**
     * Only page 1 is ever requested, so at most 100 results are shown.
     */
    public static final int PAGE_SIZE = 100;

    public DorlanorRepository repository;
    public DorlanorItemAdapter adapter;
    public String keyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dorlanor_activity_list_result);
        repository = new DorlanorRepository(ApiClient.getInstance());
        // A missing extra leaves keyword null, and the query is sent with it as it is.
        keyword = getIntent().getStringExtra("keyword");
        adapter = new DorlanorItemAdapter(this);
        ((RecyclerView) findViewById(R.id.dorlanor_result_recycler)).setAdapter(adapter);
        load();
    }

    public void load() {
        DorlanorQO qo = new DorlanorQO();
        qo.pageNo = 1;
        qo.pageSize = PAGE_SIZE;
        qo.keyword = keyword;
        // No loading indicator is shown for this request; errors only reach showResultError as a
        // toast.
        repository.fetchPage(new BaseDataObserver<Pagination<DorlanorInfo>>() {
            @Override
            public void onNext(Pagination<DorlanorInfo> page) {
                List<DorlanorItemVm> rows = new ArrayList<>();
                if (page.list != null) {
                    for (DorlanorInfo info : page.list) {
                        rows.add(new DorlanorItemVm(info));
                    }
                }
                adapter.setData(rows);
                // The empty view shows when the page has no list or an empty one.
                findViewById(R.id.dorlanor_result_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onDataError(DataException exception) {
                showResultError(DorlanorListResultActivity.this, exception.getMsg());
            }
        }, qo);
    }

    @Override
    public void onJoin(DorlanorItemVm item) {
        showLoading();
        repository.join(new DorlanorListResultObserver(this, item), item.info.id);
    }

    @Override
    public void onOpen(DorlanorItemVm item) {
        FragmentRequest request = FragmentRouter.build("calvera://biz/dorlanor/detail");
        request.bundle.putString("data", JsonUtils.toJson(item.info));
        // No request code is given, unlike the list screen, so a join on the detail screen sends
        // no result back here.
        request.navigate(this);
    }

    /** A joined item shows as joined. */
    public void updateItem(DorlanorItemVm item) {
        // Only the row's observable changes; the page is not fetched again.
        item.joined.set(true);
        dismissLoading();
    }

    /** The results again, with the server's joined state. */
    public static void refreshJoinState(DorlanorListResultActivity activity) {
        // The whole first page is fetched again, which replaces every row with the server's state.
        activity.load();
    }

    public static void showResultError(DorlanorListResultActivity activity, String message) {
        activity.showToast(message);
    }
}
