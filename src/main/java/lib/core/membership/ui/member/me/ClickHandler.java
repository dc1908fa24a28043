/*
 * Handles the member card's renew button by listing the payment periods in a single-choice picker
 * and passing the chosen period's id to the view model's renewal load.
 */
package lib.core.membership.ui.member.me;

import android.view.View;
import android.widget.TextView;

import app.dialog.picker.PickerDialog;
import app.dialog.picker.SinglePickerDialog;

import com.calvera.membership.data.model.entity.MedicalBranchApplyConfigPaymentPeriod;
import com.calvera.membership.ui.member.me.MemberMeFragment;
import com.calvera.membership.ui.member.me.MemberMeVm;

import java.util.ArrayList;
import java.util.List;

/**
 * The member card's clicks: 续费 asks for a payment period, then the renewal (and its order and
 * pay) starts for it.
 */
public class ClickHandler {
    public final MemberMeFragment fragment;

    public ClickHandler(MemberMeFragment fragment) {
        this.fragment = fragment;
    }

    public void onRenewClick(View view) {
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // With no periods the picker still opens, with nothing to choose from.
        if (fragment.paymentPeriods != null) {
            for (MedicalBranchApplyConfigPaymentPeriod period : fragment.paymentPeriods) {
                texts.add(period.getShowJoinStr());
                ids.add(period.getId());
            }
        }
        PickerDialog.Config config = new SinglePickerDialog.Config(fragment.getActivity());
        // The picker's title is the clicked view's own text, so the view must be a TextView.
        config.title = ((TextView) view).getText().toString();
        // Only the value that comes back is passed on; the renewal record is loaded for it.
        config.listener = (text, value) -> ((MemberMeVm) fragment.viewModel).loadRenewRecord(value);
        // Texts and ids are filled in the same loop, so the entry at a given index in each list
        // belongs to the same period.
        new SinglePickerDialog(config).show(texts, ids);
    }
}
