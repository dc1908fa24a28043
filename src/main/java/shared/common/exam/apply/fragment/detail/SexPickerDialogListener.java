/*
 * Maps the picker's integer choice onto the gender text in the fragment's view model. Any value
 * other than 0 or 1 leaves the current gender unchanged.
 */
package shared.common.exam.apply.fragment.detail;

import app.dialog.SexPickerPopup;

import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;

/**
 * The gender picked for the form: 0 男, 1 女; 2 (cancel) leaves it.
 */
public class SexPickerDialogListener implements SexPickerPopup.SexSelectCallback {

    public final ExamApplyDetailFrament fragment;

    public SexPickerDialogListener(ExamApplyDetailFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSexSelected(int sex) {
        if (sex == 0) {
            fragment.viewModel.gender.setValue("男");
        } else if (sex == 1) {
            fragment.viewModel.gender.setValue("女");
        }
    }
}
