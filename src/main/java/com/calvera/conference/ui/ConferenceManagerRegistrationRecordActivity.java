/*
 * Shows the registrations a manager made on behalf of others for one conference, split by audit
 * status into three pages inside a ViewPager tied to a TabLayout. The conference id from the
 * intent is required: without it a toast is shown and the screen closes before any view is set up.
 * Each page is a ConferenceManagerRegisterAuditStatusFragment built from a status key and that id.
 */
package com.calvera.conference.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.module.conference.ui.RegisterPagerAdapter;
import app.module.conference.ui.RegisterPageChangeListener;

import com.calvera.baseresource.base.BaseMedicalWorkerActivity;
import com.calvera.conference.R;
import com.calvera.conference.ui.fragement.ConferenceManagerRegisterAuditStatusFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台管理,代报名记录
 */
public class ConferenceManagerRegistrationRecordActivity extends BaseMedicalWorkerActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<String> titles;
    public List<Fragment> fragments;

    public String conferenceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_manager_register_resocerd);
        conferenceId = getIntent().getStringExtra("conference_id");
        // The return after finish stops the rest of onCreate, so no fragments are built without an
        // id.
        if (TextUtils.isEmpty(conferenceId)) {
            showToast("未获取到会议id");
            finish();
            return;
        }
        setTitle("代报名记录");
        setBackIcon();

        String[] titleArray = getResources().getStringArray(R.array.conference_manager_take_place_titles);
        if (this.titles == null) {
            this.titles = new ArrayList<>();
        }
        for (String title : titleArray) {
            this.titles.add(title);
        }

        fragments = new ArrayList<>();
        // Page order is fixed here: index 0 is "wait", 1 is "approved", 2 is "disapproved".
        Fragment fragment = ConferenceManagerRegisterAuditStatusFragment.newInstance(
                "wait", conferenceId);
        fragments.add(fragment);
        fragment = ConferenceManagerRegisterAuditStatusFragment.newInstance(
                "approved", conferenceId);
        fragments.add(fragment);
        fragment = ConferenceManagerRegisterAuditStatusFragment.newInstance(
                "disapproved", conferenceId);
        fragments.add(fragment);
        tabLayout = findViewById(R.id.conference_manager_tablayout);
        viewPager = findViewById(R.id.confer_manager_viewpager);
        // A limit equal to the page count (3) keeps every page's fragment alive while swiping,
        // instead of destroying and recreating it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new RegisterPagerAdapter(this, getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page selection in sync.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // 绑定事件
        viewPager.addOnPageChangeListener(new RegisterPageChangeListener(this));

    }
}
