package shared.common.exam.apply.fragment.detail;

import app.dialog.SexPickerDialog;

import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;

/**
 * The photo picker's choice: 拍照 (0) takes a photo, 相册 (1) picks one from the album.
 */
public class PhotoPickerListener implements SexPickerDialog.SexSelectListener {

    public final ExamApplyDetailFrament fragment;

    public PhotoPickerListener(ExamApplyDetailFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSexSelected(int choice) {
        if (choice == 0) {
            fragment.openCameraPicker();
        } else if (choice == 1) {
            fragment.openAlbumPicker();
        }
    }
}
