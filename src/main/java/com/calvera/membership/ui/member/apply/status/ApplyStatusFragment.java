/*
 * Fragment that builds a plain vertical list of text lines for the user's membership application.
 * onCreateView creates the padded container and gets a view model only to reach its repository. It
 * then starts the record fetch and observes the repository's record LiveData. A loaded record is
 * drawn by show. A failure or empty data shows the message in a toast and closes the activity.
 * Blank fields are skipped, so the page lists only what the record holds.
 */
package com.calvera.membership.ui.member.apply.status;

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
import androidx.lifecycle.ViewModelProvider;

import app.shared.base.net.ApiClient;
import base.core.bind.mvvm.factory.ViewModelFactories;
import membership.viewmodel.MembershipViewModel;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.ApplyMemberRecord;

/**
 * The user's membership application as the server keeps it: its status, then the applicant, the
 * unit, the payment period and fee, and why it was refused. The plainest form of the page the
 * member home and the apply form open.
 */
public class ApplyStatusFragment extends Fragment {

    /**
     * Serves only to carry the repository into the fragment and adds no state of its own.
     */
    public static class StatusVM extends BaseVM<MembershipViewModel> {
        public StatusVM(ApiClient apiClient, MembershipViewModel repository) {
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
        // 15 dp in pixels, truncated by the cast. For example, at density 2.0 this gives 30 px on
        // each side.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        lines.setPadding(padding, padding, padding, padding);
        // The factory is built with the "membership" key and MembershipViewModel as the repository
        // type. The view model is scoped to this fragment.
        StatusVM vm = new ViewModelProvider(this, ViewModelFactories.getInstance(requireContext())
                .create("membership", MembershipViewModel.class)).get(StatusVM.class);
        vm.repository.fetchApplyMemberRecord();
        // Observing with the view's lifecycle stops delivery once the view is destroyed, so lines
        // is not touched after that.
        vm.repository.getApplyMemberRecords().observe(getViewLifecycleOwner(), resource -> {
            // Loading states are ignored, and the previous lines stay until a final result
            // arrives.
            if (resource == null || resource.isLoading()) {
                return;
            }
            if (resource.isFailed() || resource.getData() == null) {
                Toast.makeText(requireContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                // A failed load ends the whole activity, not only this fragment.
                requireActivity().finish();
                return;
            }
            show(resource.getData());
        });
        return lines;
    }

    public void show(ApplyMemberRecord record) {
        // The lines are cleared first, so a repeated emission redraws them instead of appending.
        lines.removeAllViews();
        // The status line is drawn larger, at 18sp, than the detail lines at 14sp.
        line(record.getStatusDescribe(), 18);
        line(record.getName(), 14);
        line(record.getUnitName(), 14);
        line(record.getPaymentPeriodName(), 14);
        line(record.getChargeMoney(), 14);
        line(record.getDisapprovedCause(), 14);
    }

    private void line(String text, int size) {
        // Null or empty fields add no view, so the list has no blank gaps.
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor("#333333"));
        // This padding is in raw pixels, unlike the container's density-scaled 15 dp.
        view.setPadding(0, 8, 0, 8);
        lines.addView(view);
    }
}
