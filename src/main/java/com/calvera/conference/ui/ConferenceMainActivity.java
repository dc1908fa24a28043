/*
 * Shows the conference list screen. It reads the live-or-onsite and type extras from the launching
 * intent and passes them as arguments to a single ConferenceListFragment, shown in a ViewPager
 * under a TopTab strip. Keywords from the search bar of the base activity are forwarded to the
 * list page that is currently shown. onStart may close the screen for users who fail the doctor
 * check in one package.
 */
package com.calvera.conference.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.module.conference.ui.ConferenceMainPagerAdapter;
import app.module.conference.ui.PageChangeListener;
import app.module.conference.ui.TabClickListener;

import com.calvera.baselibrary.view.TopTab;
import com.calvera.baseresource.base.BaseSearchActivity;
import com.calvera.conference.R;
import com.calvera.conference.mvvm.ui.list.ConferenceListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议主页
 */

public class ConferenceMainActivity extends BaseSearchActivity {

    // 顶部
    public FragmentPagerAdapter pagerAdapter;
    public TopTab topTab;
    public ViewPager viewPager;
    public List<Fragment> fragments;
    public List<String> titles;
    public int currentIndex = 0;

    /**
     * 类型
     */
    public String conferenceLive;        // 现场还是直播
    public String conferenceType;        // 类型

    @Override
    public boolean isInputMode() {
        return true;
    }

    @Override
    public void onSearchClicked() {

    }

    @Override
    public void doSearch(String keyWord) {
        // The adapter item at the current page is cast to ConferenceListFragment, so every page
        // the adapter returns must be that type or this throws ClassCastException.
        ConferenceListFragment fragment = (ConferenceListFragment) pagerAdapter.getItem(
                viewPager.getCurrentItem());
        fragment.search(keyWord);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_main);
        setBackIcon();

        conferenceLive = getIntent().getStringExtra("conferenceLive");
        conferenceType = getIntent().getStringExtra("conferenceType");

        // On a new activity fragments starts null, so one list fragment is built carrying both
        // intent extras, with one tab title at the same index.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
            ConferenceListFragment fragment = new ConferenceListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("conferenceLive", this.conferenceLive);
            bundle.putString("conferenceType", this.conferenceType);
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
            this.titles.add("会议通知");
        }

        this.pagerAdapter = new ConferenceMainPagerAdapter(
                this, getSupportFragmentManager());
        this.topTab = findViewById(R.id.conf_tab_main);
        this.viewPager = findViewById(R.id.conf_main_fragment_container);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Tab labels come from titles, while the pages themselves come from the adapter.
        topTab.setTabList(titles);
        // 绑定事件
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        this.topTab.setOnItemClickListener(new TabClickListener(this));
        // Jumps to currentIndex, which is 0 unless changed, without a scroll animation.
        this.viewPager.setCurrentItem(this.currentIndex, false);
        // With one page or none there is nothing to switch to, so the tab strip is set to GONE and
        // takes no layout space.
        if (pagerAdapter.getCount() <= 1) {
            topTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This check runs each time the activity becomes visible. It only applies to the
        // com.calvera.yangzhou package: a non-doctor user there gets a toast and the activity
        // closes.
        if (!isDoctorUser()) {
            if (TextUtils.equals(getPackageName(), "com.calvera.yangzhou")) {
                // This branch only runs when the package name is com.calvera.yangzhou, so the
                // nested comparison against another package is false here and the second label is
                // appended.
                String message = "该版块未向您开放，请先认证为"
                        + (TextUtils.equals(getPackageName(), "com.calvera.nxyy") ? "会员" : "医务人员");
                showToast(message);
                finish();
            }
        }
    }
}
