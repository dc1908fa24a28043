/*
 * Fragment that shows one branch member as plain text lines, loaded by the id passed in its
 * arguments. onCreateView builds the padded container and gets a view model that owns the member
 * LiveData. It observes that LiveData, then asks the repository to fill it for the
 * "branch_member_id" argument. A loaded member is drawn by show. A failure or empty data shows the
 * message in a toast and closes the activity.
 */
package com.calvera.membership.ui.member.detail;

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

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.BranchMember;
import com.calvera.membership.data.model.entity.SecondMember;

/**
 * A branch member (extra "branch_member_id", as the member list passes it): name, number, unit,
 * office and branch, one line each. The plainest form of the page the list opens.
 */
public class MemberDetailFragment extends Fragment {

    /**
     * The member result lives in this view model, so the fetch writes into a LiveData owned by
     * this screen.
     */
    public static class DetailVM extends BaseVM<MembershipViewModel> {
        public final MutableLiveData<Resource<BranchMember>> member = new MutableLiveData<>();

        public DetailVM(ApiClient apiClient, MembershipViewModel repository) {
            super(apiClient, repository);
        }
    }

    public LinearLayout lines;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lines = new LinearLayout(requireContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        lines.setBackgroundColor(Color.WHITE);
        // 15 dp in pixels, truncated. For example, at density 3.0 this gives 45 px.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        lines.setPadding(padding, padding, padding, padding);
        DetailVM vm = new ViewModelProvider(this, ViewModelFactories.getInstance(requireContext())
                .create("membership", MembershipViewModel.class)).get(DetailVM.class);
        // Loading states are skipped. A failure or missing data shows a toast and finishes the
        // whole activity.
        vm.member.observe(getViewLifecycleOwner(), resource -> {
            if (resource == null || resource.isLoading()) {
                return;
            }
            if (resource.isFailed() || resource.getData() == null) {
                Toast.makeText(requireContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                requireActivity().finish();
                return;
            }
            show(resource.getData());
        });
        // Without arguments or the key, id is null and is passed to the repository as is.
        String id = getArguments() != null ? getArguments().getString("branch_member_id") : null;
        vm.repository.fetchBranchMemberById(id, vm.member);
        return lines;
    }

    public void show(BranchMember member) {
        // Clearing first makes a later emission replace the lines rather than add to them.
        lines.removeAllViews();
        SecondMember person = member.getSecondMember();
        // Without a second member, only the branch name can show. With neither, the page stays
        // empty.
        if (person != null) {
            line(person.getName(), 18);
            line(person.getMemberNumber(), 14);
            line(person.getUnitName(), 14);
            line(person.getAdministrativeOfficeName(), 14);
        }
        if (member.getMemberBranch() != null) {
            line(member.getMemberBranch().getName(), 14);
        }
    }

    private void line(String text, int size) {
        // Null or empty fields add no view.
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor("#333333"));
        // This padding is in raw pixels, not scaled by density like the container's.
        view.setPadding(0, 8, 0, 8);
        lines.addView(view);
    }
}
