/*
 * Hosts two child pages, a voting page and a vote result list, in a tabbed ViewPager, and builds
 * both for the conference id held in ConfWorkVoteContainerVM. initData restores that id from saved
 * state, builds the page and title lists once and creates the adapter. bindViewModel then attaches
 * that adapter to the pager, keeps every page alive offscreen and links the tab layout, which
 * takes its labels from the adapter's page titles. bindViewModel relies on pagerAdapter and titles
 * already being set by initData.
 */
package com.calvera.conferencework.ui.fragement.votecontainer;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;

import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteContainerBinding;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;
import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListFragment;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议投票容器页，包含在线投票和投票结果两个标签页
 */
public class ConfWorkVoteContainFragmenmt extends BaseConferenceWorkFragment {

	/**
	 * Pages shown by the pager; they are built only while this is null, so a kept instance reuses
	 * the same fragment objects.
	 */
	public List<Fragment> fragments;
	/**
	 * Tab labels that run parallel to fragments: titles.get(i) labels fragments.get(i).
	 */
	public List<String> titles;
	public PageAdapter pagerAdapter;

	@Override
	public boolean isToolbarVisible() {
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_conf_work_vote_container;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// On re-creation the conference id is restored under "workConferenceId" before the child
		// pages below are built from it.
		if (savedInstanceState != null) {
			((ConfWorkVoteContainerVM) viewModel).workConferenceId.setValue(savedInstanceState.getString("workConferenceId"));
		}

		if (fragments == null) {
			fragments = new ArrayList<>();
			titles = new ArrayList<>();
			ConfWorkVotingFragment confWorkVotingFragment = ConfWorkVotingFragment
					.newInstance(((ConfWorkVoteContainerVM) viewModel).workConferenceId.getValue(), true, true, true);
			fragments.add(confWorkVotingFragment);
			titles.add("在线投票");
			ConfWorkVoteResultListFragment confWorkVoteResultListFragment = ConfWorkVoteResultListFragment
					.newInstance(((ConfWorkVoteContainerVM) viewModel).workConferenceId.getValue(), false, true, true, true);
			fragments.add(confWorkVoteResultListFragment);
			titles.add("投票结果");
		}
		// A new adapter is made on every call, and it uses the child fragment manager so the pages
		// are nested inside this fragment.
		pagerAdapter = new PageAdapter(this.getChildFragmentManager());
	}

	@Override
	public ConfWorkVoteContainerVM createViewModel() {
		return (ConfWorkVoteContainerVM) createViewModel(ConfWorkVoteContainerVM.class);
	}

	@Override
	public void bindViewModel(ViewDataBinding binding, ViewModel model) {
		bindViewModel((ConfWorkVoteContainerVM) model);
	}

	/**
	 * The offscreen limit equals the page count, so with two titles both pages stay created while
	 * the user switches tabs.
	 */
	public void bindViewModel(ConfWorkVoteContainerVM viewModel) {
		((FragmentConfWorkVoteContainerBinding) binding).setViewModel(viewModel);
		((FragmentConfWorkVoteContainerBinding) this.binding).setLifecycleOwner(this);
		((FragmentConfWorkVoteContainerBinding) this.binding).viewPager.setAdapter(pagerAdapter);
		((FragmentConfWorkVoteContainerBinding) this.binding).viewPager.setOffscreenPageLimit(titles.size());
		((FragmentConfWorkVoteContainerBinding) this.binding).tabLayout
				.setupWithViewPager(((FragmentConfWorkVoteContainerBinding) this.binding).viewPager);
	}

	/**
	 * Reads the outer lists directly, so the count, items and titles stay matched only while
	 * fragments and titles have the same length.
	 */
	public class PageAdapter extends FragmentStatePagerAdapter {

		public PageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

}
