/*
 * Handles the photo upload's answer: on success the stored image fills the photo row, and on
 * failure the server's message is shown.
 */
package member.apply.action;

import android.widget.Toast;

import lib.core.base.utils.ToastUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * The applicant's photo is stored: its id is sent, its address shown.
 */
public class ImageUploadCallback implements NetResponseListener {
    public final MemberApplyFragment fragment;

    public ImageUploadCallback(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONResultO result) {
        // The loading indicator is hidden on both paths, so it ends however the upload turns out.
        fragment.hideLoading();
        // The row keeps the image, sends its id, and shows its default image address.
        Image image = result.getObject(Image.class);
        fragment.titleImage.data = image;
        fragment.titleImage.formValue = image.getId();
        fragment.titleImage.displayValue.setValue(image.getDefaultImage());
    }

    @Override
    public void onFailed(JSONResultO result) {
        // The row is left as it was, so an earlier photo stays in place.
        fragment.hideLoading();
        ToastUtils.show(fragment.getContext(), result.getMessage(), Toast.LENGTH_SHORT);
    }
}
