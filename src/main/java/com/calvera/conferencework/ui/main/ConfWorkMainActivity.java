/*
 * Hosts a single conference-notice list page under a top tab bar, and passes the intent's
 * conferenceLive and conferenceType extras to that page as fragment arguments. onCreate builds the
 * page and title lists, then wires the adapter, the ViewPager, the tab bar and two listeners, each
 * of which is given this activity. It then hides the tab bar when the adapter reports at most one
 * page. Search text from the base search activity goes through doSearch to whichever list page is
 * current. onStart closes the screen for users who are not doctor users, but only under one
 * particular package name.
 */
package com.calvera.conferencework.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import conference.work.main.ConfWorkPageChangeListener;
import conference.work.main.ConfWorkPagerAdapter;
import conference.work.main.ConfWorkTabSelectListener;

import com.calvera.baselibrary.view.TopTab;
import com.calvera.baseresource.base.BaseSearchActivity;
import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.fragement.list.ConfWorkMainListFragment;

import java.util.ArrayList;
import java.util.List;

public class ConfWorkMainActivity extends BaseSearchActivity {

    /**
     * Page index selected without animation at the end of onCreate; 0 opens the first page.
     */
    public int initialItem = 0;

    public TopTab topTab;
    public ViewPager viewPager;
    public FragmentPagerAdapter pagerAdapter;

    public List<Fragment> fragments;
    public List<String> titles;

    public String conferenceLive;
    public String conferenceType;

    @Override
    public boolean isInputMode() {
        return true;
    }

    @Override
    public void onSearchClicked() {

    }

    @Override
    public void doSearch(String key) {
        ConfWorkMainListFragment fragment;
        // instantiateItem returns the page the adapter shows (also one restored after a restart).
        // The cast holds only because onCreate adds nothing but ConfWorkMainListFragment pages.
        fragment = (ConfWorkMainListFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.search(key);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_work_main);

        setBackIcon();

        conferenceLive = getIntent().getStringExtra("conferenceLive");
        conferenceType = getIntent().getStringExtra("conferenceType");

        // fragments is null on a fresh activity instance, so the page list is built once per
        // instance. The extras go into the fragment's arguments so the page can still read them
        // after the system recreates it.
        if (fragments == null) {
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
            //会议通知
            Fragment fragment = new ConfWorkMainListFragment();
            Bundle b = new Bundle();
            b.putString("conferenceLive", conferenceLive);
            b.putString("conferenceType", conferenceType);
            fragment.setArguments(b);
            fragments.add(fragment);
            titles.add("会议通知");
        }

        // The local adapter shadows the field, so the next step copies it into the field, which
        // doSearch reads later.
        ConfWorkPagerAdapter pagerAdapter = new ConfWorkPagerAdapter(this, getSupportFragmentManager());
        this.pagerAdapter = pagerAdapter;
        topTab = findViewById(R.id.conf_tab_main);
        viewPager = findViewById(R.id.conf_main_fragment_container);
        viewPager.setAdapter(pagerAdapter);
        topTab.setTabList(titles);

        //设置ViewPager页面滑动监听
        viewPager.addOnPageChangeListener(new ConfWorkPageChangeListener(this));
        //设置子项点击监听
        topTab.setOnItemClickListener(new ConfWorkTabSelectListener(this));
        //设置初始页
        viewPager.setCurrentItem(initialItem, false);

        //只有一项时不显示
        if (pagerAdapter.getCount() <= 1) {
            // A lone page needs no tab switcher, so the bar is removed from the layout with GONE
            // rather than only made invisible.
            topTab.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not only on creation, so the check repeats when the user comes
        // back to this screen. finish() follows the message, so such a user does not stay here.
        if (!isDoctorUser()) {
            //请认证为医务人员或者会员
            if (TextUtils.equals(getPackageName(), "com.calvera.yangzhou")) {
                showMessage(new StringBuilder("该版块未向您开放，请先认证为").append(TextUtils.equals(getPackageName(), "com.calvera.nxyy") ? "会员" : "医务人员").toString());
                finish();
            }
        }
    }
}
