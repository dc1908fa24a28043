/*
 * On a tap of the 缴费期 row, turns the fragment's payment periods into two parallel lists, display
 * text and id, and shows them in a SinglePickerDialog titled with the row's label.
 */
package member.apply.action;

import app.dialog.picker.SinglePickerDialog;

import com.calvera.membership.data.model.entity.MedicalBranchApplyConfigPaymentPeriod;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费期: one of the branch's payment periods.
 */
public class PaymentPeriodClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public PaymentPeriodClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Null paymentPeriods still reaches show, with two empty lists.
        if (fragment.paymentPeriods != null) {
            // texts and ids are filled in the same loop, so position i in both comes from the same
            // period and a pick at i maps to that period's id.
            for (MedicalBranchApplyConfigPaymentPeriod period : fragment.paymentPeriods) {
                texts.add(period.getShowJoinStr());
                ids.add(period.getId());
            }
        }
        new SinglePickerDialog(MemberApplyFragment.createPicker(fragment, item, item.label.getValue(), null))
                .show(texts, ids);
    }
}
