/*
 * Shows a bottom-sheet dialog with two tabs, an online-voting page and a vote-result page, both
 * built for the conference id read from the fragment arguments. bindViews must have found the tab
 * layout and pager before initData runs, because initData wires them together. Once a non-empty id
 * is known, the dialog registers itself with DismissCallbackHolder, so a dismiss callback raised
 * elsewhere closes it through onDismiss. The inner adapter reads the outer fragments and tabTitles
 * lists directly, so both are filled before the adapter is attached.
 */
package com.calvera.conferencework.ui.fragement.bottomsheet;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.platform.conference.callback.DismissCallback;
import app.platform.conference.callback.DismissCallbackHolder;
import lib.core.base.utils.ToastUtils;

import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListFragment;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingFragment;
import com.calvera.conferencework.widget.viewpagerofbottomsheet.ViewPagerBottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议工作详情底部对话框，包含在线投票和投票结果两页。
 *
 */
public class ConfWorkDetailBottomDialog extends ViewPagerBottomSheetDialogFragment implements DismissCallback {

    public ViewPager viewPager;

    public TabLayout tabLayout;

    /**
     * Pages in tab order: index i pairs with tabTitles at index i. Stays null until initData runs
     * with a non-empty id.
     */
    public List<Fragment> fragments;

    public List<String> tabTitles;

    public ConfWorkDetailPagerAdapter pagerAdapter;

    /**
     * Replaced by the argument value in initData; Bundle.getString returns null for a missing key,
     * and TextUtils.isEmpty treats null the same as "".
     */
    public String conferenceId = "";

    @Override
    public void onDismiss() {
        // getDialog can return null when no dialog exists, so the dismiss is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_conf_work_bottom;
    }

    @Override
    public void bindViews() {
        tabLayout = contentView.findViewById(R.id.conf_work_bottom_tab);
        viewPager = contentView.findViewById(R.id.conf_work_bottom_vp);
    }

    @Override
    public void bindListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hands the pager itself, not the selected position, to the base class on every
                // selection.
                notifyPageSelected(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        conferenceId = getArguments().getString("workConferenceId");
        if (TextUtils.isEmpty(conferenceId)) {
            // Without an id neither page can be built, so setup stops after the toast and the
            // pager is left without an adapter.
            ToastUtils.show(getContext(), "未获取到会议id", 1);
            return;
        }
        // Registers this dialog for the dismiss callback only once a valid id is known.
        DismissCallbackHolder.setOnDismissListener(this);
        // The lists are built only on the first successful call, so a repeated initData reuses the
        // same page instances instead of adding duplicate tabs.
        if (fragments == null) {
            fragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            fragments.add(ConfWorkVotingFragment.newInstance(conferenceId, false, false, false));
            tabTitles.add("在线投票");

            fragments.add(ConfWorkVoteResultListFragment.newInstance(conferenceId, false, false, false, false));
            tabTitles.add("投票结果");
        }
        // The child fragment manager makes the pages belong to this dialog rather than to the
        // hosting activity.
        pagerAdapter = new ConfWorkDetailPagerAdapter(getChildFragmentManager());
        // With a limit of 2 (the page count), both pages stay attached while switching tabs.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(pagerAdapter);
        // Tab labels are taken from the adapter's getPageTitle, which is why the adapter is set
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Serves the prebuilt fragments from the outer lists: getItem returns the stored instance for
     * a position instead of creating a new one. getCount and getPageTitle index the two lists in
     * step, so they must stay the same length.
     */
    public class ConfWorkDetailPagerAdapter extends FragmentStatePagerAdapter {

        public ConfWorkDetailPagerAdapter(FragmentManager fragmentManager) {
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
            return tabTitles.get(position);
        }
    }
}
