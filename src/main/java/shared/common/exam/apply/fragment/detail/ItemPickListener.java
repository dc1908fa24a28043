/*
 * Connects the item picker popup to the exam form. The tapped item's text becomes the view model's
 * role value, and then the popup this listener was built with is dismissed.
 */
package shared.common.exam.apply.fragment.detail;

import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailVM;

import shared.common.exam.apply.widget.ItemPickerPopup;

/**
 * The role picked in the item popup goes into the form, and the popup closes.
 */
public class ItemPickListener implements ItemPickerPopup.OnItemClickListener {

    public final ExamApplyDetailFrament fragment;
    public final ExamApplyDetailVM viewModel;
    public final ItemPickerPopup popup;

    public ItemPickListener(ExamApplyDetailFrament fragment, ExamApplyDetailVM viewModel, ItemPickerPopup popup) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.popup = popup;
    }

    @Override
    public void onItemClick(int position, String item) {
        // The item string is stored as it is, so the role holds the popup's display text and not
        // its position.
        viewModel.role.setValue(item);
        popup.dismiss();
    }
}
