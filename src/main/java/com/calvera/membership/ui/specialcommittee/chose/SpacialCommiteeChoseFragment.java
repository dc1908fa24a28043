/*
 * Builds a plain vertical list in code: a hint line, then one tappable line per special committee
 * fetched for the change type taken from the arguments. Creating the view first wires two
 * observers on the view model, then asks the repository for page 1 of committees, which it posts
 * into committees; each settled success clears the list and draws it again. A tap on a committee
 * line asks the repository to create the change referrer for that committee into applyResult.
 * Success there finishes the hosting activity, and a failure in either result only shows a toast.
 */
package com.calvera.membership.ui.specialcommittee.chose;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import base.core.bind.mvvm.factory.ViewModelFactories;
import membership.viewmodel.MembershipViewModel;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.SpacialCommitteeApplyInfo;
import com.calvera.membership.data.model.entity.SpacialCommitteeInfo;

/**
 * Choosing a special committee (extras "changeType", "markedWords", as the member home passes
 * them): the hint, then the committees open to that change, one line each; a tap applies to that
 * one and closes the page. The plainest form of the page the member home opens.
 */
public class SpacialCommiteeChoseFragment extends Fragment {

    /**
     * Holds the two results the repository writes into; the fragment only observes them and hands
     * them to repository calls.
     */
    public static class ChoseVM extends BaseVM<MembershipViewModel> {
        public final MutableLiveData<Resource<Pagination<SpacialCommitteeInfo>>> committees = new MutableLiveData<>();
        public final MutableLiveData<Resource<SpacialCommitteeApplyInfo>> applyResult = new MutableLiveData<>();

        public ChoseVM(ApiClient apiClient, MembershipViewModel repository) {
            super(apiClient, repository);
        }
    }

    public LinearLayout lines;
    public ChoseVM vm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lines = new LinearLayout(requireContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        lines.setBackgroundColor(Color.WHITE);
        // Converts 15 dp to pixels, e.g. 15 × a density of 2.0 gives 30 px on each side.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        lines.setPadding(padding, padding, padding, padding);
        // Scoped to this fragment, so the same ChoseVM comes back while the fragment lives; the
        // fetch below still runs on each view creation.
        vm = new ViewModelProvider(this, ViewModelFactories.getInstance(requireContext())
                .create("membership", MembershipViewModel.class)).get(ChoseVM.class);
        // Without arguments both values are null: the fetch then carries a null change type and
        // the hint line is skipped.
        String changeType = getArguments() != null ? getArguments().getString("changeType") : null;
        String markedWords = getArguments() != null ? getArguments().getString("markedWords") : null;
        // Loading states are ignored and a failure leaves the lines already shown in place; only a
        // settled success rebuilds the list.
        vm.committees.observe(getViewLifecycleOwner(), resource -> {
            if (resource == null || resource.isLoading()) {
                return;
            }
            if (resource.isFailed()) {
                Toast.makeText(requireContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Cleared first so a repeated result replaces the lines instead of adding a second
            // copy below them.
            lines.removeAllViews();
            line(markedWords, 14, null);
            if (resource.getData() != null && resource.getData().getList() != null) {
                for (SpacialCommitteeInfo committee : resource.getData().getList()) {
                    line(committee.name, 16, committee);
                }
            }
        });
        vm.applyResult.observe(getViewLifecycleOwner(), resource -> {
            if (resource == null || resource.isLoading()) {
                return;
            }
            if (resource.isFailed()) {
                Toast.makeText(requireContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Closes the whole activity, not just this fragment, once the application succeeds.
            requireActivity().finish();
        });
        vm.repository.fetchChangeMessagePage(1, changeType, vm.committees);
        return lines;
    }

    private void line(String text, int size, SpacialCommitteeInfo committee) {
        // Null or empty text draws nothing, so a committee with no name gets no line and cannot be
        // tapped.
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(committee == null ? "#999999" : "#333333"));
        view.setPadding(0, 12, 0, 12);
        // Only committee lines are clickable; the hint line, passed with a null committee, stays
        // inert.
        if (committee != null) {
            view.setOnClickListener(v -> vm.repository.createChangeReferrer(committee.getId(), null, null, vm.applyResult));
        }
        lines.addView(view);
    }
}
