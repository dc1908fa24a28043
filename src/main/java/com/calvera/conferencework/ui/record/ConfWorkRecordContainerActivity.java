/*
 * Shows the sign-in records of one conference, chosen by the workConferenceId extra, as two list
 * pages under a TabLayout: signed-in first, then not signed-in. onCreate creates both pages. The
 * inner adapter serves them straight from the activity's fragments and titles lists, so those
 * lists must be filled before the adapter is attached. doSearch forwards search input to the page
 * currently shown. onStart closes the screen for users who are not doctor users, but only under
 * one particular package name.
 */
package com.calvera.conferencework.ui.record;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvera.baseresource.base.BaseSearchActivity;
import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfWorkRecordContainerActivity extends BaseSearchActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RecordPagerAdapter pagerAdapter;

    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * 会议编号
     */
    public String workConferenceId;

    @Override
    public boolean isInputMode() {
        return true;
    }

    @Override
    public void onSearchClicked() {

    }

    @Override
    public void doSearch(String key) {
        ConfWorkRecordListFragment fragment;
        // instantiateItem returns the instance the adapter holds, so the search reaches the fragment
        // already on screen. Both pages are ConfWorkRecordListFragment.
        fragment = (ConfWorkRecordListFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.search(key);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_work_records);

        setBackIcon();

        workConferenceId = getIntent().getStringExtra("workConferenceId");

        // This list is null on a fresh instance. Each page gets the same conference id plus a
        // boolean that picks signed-in (true) or not signed-in (false). Titles are added in the
        // same order, so index i of both lists describes the same page.
        if (fragments == null) {
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
            //已签到
            fragments.add(ConfWorkRecordListFragment.newInstance(workConferenceId, true));
            titles.add("已签到");
            //未签到
            fragments.add(ConfWorkRecordListFragment.newInstance(workConferenceId, false));
            titles.add("未签到");
        }

        tabLayout = findViewById(R.id.conf_tab_records);
        viewPager = findViewById(R.id.conf_main_fragment_container_rec);
        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        // The limit equals the page count, 2, so the pager keeps both list pages alive instead of
        // destroying the off-screen one during swipes.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the tab labels
        // come from titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on each start. A user who is not a doctor user, under that one package,
        // sees a message and the activity finishes.
        if (!isDoctorUser()) {
            //请认证为医务人员或者会员
            if (TextUtils.equals(getPackageName(), "com.calvera.yangzhou")) {
                showMessage(new StringBuilder("该版块未向您开放，请先认证为").append(TextUtils.equals(getPackageName(), "com.calvera.nxyy") ? "会员" : "医务人员").toString());
                finish();
            }
        }
    }

    /**
     * 页面适配器
     */
    public class RecordPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * As an inner class, the adapter reads the enclosing activity's fragments and titles
         * directly. getItem hands back the instances created in onCreate rather than making new
         * ones.
         */
        public RecordPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
