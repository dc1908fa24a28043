package shared.common.exam.apply.fragment.detail;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;

/**
 * The photo's upload: its image id goes into the form; a failed upload says why and takes the
 * photo off again.
 */
public class UploadResultListener implements NetResponseListener {

    public final ExamApplyDetailFrament fragment;

    public UploadResultListener(ExamApplyDetailFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONResultO result) {
        fragment.hideLoading();
        Image image = result.getObject(Image.class);
        fragment.viewModel.photo.setValue(image == null ? null : image.getId());
    }

    @Override
    public void onFailed(JSONResultO result) {
        fragment.hideLoading();
        fragment.showToast(result.getMessage());
        fragment.clearPhoto(fragment.viewModel);
    }
}
