package com.calvera.oa.hainan.ui.listcontainer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baseresource.base.BaseSearchActivity;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.OaTodoCount;
import com.calvera.oa.hainan.ui.pending.OADailyOfficeWorkPendingListFragment;
import com.calvera.oa.hainan.ui.postdoc.OAPostDocNewListFragment;
import com.calvera.conferencework.widget.tablayout.SlidingTabLayout;

import app.shared.base.net.ApiClient;
import app.platform.core.data.response.ApiResponse;

import app.lib.oa.data.remote.api.OaAuditApi;

import java.util.ArrayList;
import java.util.List;

public class OAListContainerActivity extends BaseSearchActivity {

    public SlidingTabLayout tabLayout;

    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * After onCreate this is the intent's value, or need_to_done when the extra is missing or
     * empty.
     */
    public String queryType;
    /**
     * Replaced in onCreate by the intent value, which is 1 (the second tab) when the extra is
     * absent.
     */
    public int initialIndex = -1;

    /**
     * Kept so that onPause and a repeated loadTodoCount can cancel a request still in flight.
     */
    private Disposable todoCountDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_hainan_activity_list);

        initSearchView(getSearchView());
        queryType = getIntent().getStringExtra("intent_oa_querytype");
        initialIndex = getIntent().getIntExtra("intent_oa_list_index", 1);
        if (TextUtils.isEmpty(queryType)) {
            queryType = "need_to_done";
        }
        tabLayout = (SlidingTabLayout) findViewById(R.id.oa_pending_list_container_tab);
        viewPager = (ViewPager) findViewById(R.id.oa_pending_list_container_vp);
        // The fields start null, so on a fresh instance both lists are created here before
        // anything is added.
        if (fragments == null) {
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        // getPageTitle indexes titles by page position, so titles must line up with the two
        // fragments. Each known type adds exactly two, and any other type adds none.
        switch (queryType) {
            case "already_done":
                titles.add("拟稿收文已办");
                titles.add("日常办公已办");
                break;
            case "need_to_done":
                // The trailing space is part of the displayed title.
                titles.add("拟稿收文待办 ");
                titles.add("日常办公待办 ");
                break;
            case "start_my":
                titles.add("拟稿收文");
                titles.add("日常办公");
                break;
            default:
                //nothing
        }
        Fragment postDocFragment = new OAPostDocNewListFragment();
        Bundle postDocArgs = new Bundle();
        // Both pages receive the same query type, so each loads the list for the chosen mode.
        postDocArgs.putString("intent_oa_querytype", queryType);
        postDocFragment.setArguments(postDocArgs);
        fragments.add(postDocFragment);

        // 日常办公待办
        Fragment dailyOfficeFragment = new OADailyOfficeWorkPendingListFragment();
        Bundle dailyOfficeArgs = new Bundle();
        dailyOfficeArgs.putString("intent_oa_querytype", queryType);
        dailyOfficeFragment.setArguments(dailyOfficeArgs);
        fragments.add(dailyOfficeFragment);

        // 填充内容
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // 将 ViewPager 添加到 SlidingTabLayout 中
        tabLayout.setViewPager(viewPager);

        // 设置初始索引
        viewPager.setCurrentItem(initialIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are shown only in pending mode. Other modes hide any badge on every tab each time
        // the screen resumes.
        if (TextUtils.equals(queryType, "need_to_done")) {
            loadTodoCount();
        } else {
            // 取消待办数量的显示
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.hideMsg(i);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending count response from touching the tabs after pause. Nulling the field
        // lets the next load start from a clear state.
        if (todoCountDisposable != null) {
            todoCountDisposable.dispose();
            todoCountDisposable = null;
        }
    }

    private static void showMessage(OAListContainerActivity activity, CharSequence message) {
        activity.showToast(String.valueOf(message));
    }

    @SuppressLint("CheckResult")
    public void loadTodoCount() {
        BaseQO qo = new BaseQO();
        // Cancels the earlier request so only the latest response updates the badges.
        if (todoCountDisposable != null) {
            todoCountDisposable.dispose();
        }
        todoCountDisposable = ApiClient
                .getInstance()
                .getServiceFactory()
                .create(OaAuditApi.class)
                .listTodoCounts(qo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Object o) throws Exception {
                        ApiResponse response = (ApiResponse) o;
                        if (response != null && response.isSuccessful()) {
                            // Each entry's list position is used as a tab index. Example: counts
                            // [3, 0] show 3 on the first tab and hide the second tab's badge.
                            List<OaTodoCount> data = (List<OaTodoCount>) response.getData();
                            for (int i = 0; i < data.size(); i++) {
                                int count = data.get(i).getCount();
                                if (count > 0) {
                                    tabLayout.showMsg(i, count);
                                    // Moves the badge by margins of 30 and 0 from its default
                                    // position.
                                    tabLayout.setMsgMargin(i, 30.0F, 0.0F);
                                } else {
                                    tabLayout.hideMsg(i);
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        // Any error only produces a toast, and badges from an earlier response
                        // stay as they were.
                        showMessage(OAListContainerActivity.this, "未获取到数据");
                    }
                });
    }

    @Override
    public boolean isInputMode() {
        return true;
    }

    @Override
    public void onSearchClicked() {

    }

    @Override
    public void doSearch(String filter) {
        // 回调到Fragment搜索
        ((BaseOAFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onMessage(filter);
    }

    /**
     * Serves the prebuilt fragments and titles by position, and the page count follows the
     * fragments list.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
