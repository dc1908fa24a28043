/*
 * Turns a sign-in response into LiveData display fields plus a signedIn flag. Whether an image id
 * is passed decides the flag and which status message is shown. bindSignInInfo uses setValue, so
 * it must run on the main thread.
 */
package face.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.calvera.cmpt.face.data.FaceConfUserInfo;

public class FaceSignInBinder {

    public interface RetryCallback {
        void onRetry();
    }

    public MutableLiveData<String> phoneText = new MutableLiveData<>();
    public MutableLiveData<String> headImageUrl = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> unitText = new MutableLiveData<>();
    public MutableLiveData<String> nameText = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<String> imageIdText = new MutableLiveData<>();

    public MutableLiveData<Boolean> signedIn = new MutableLiveData<>();

    public void bindSignInInfo(FaceConfUserInfo data, String imageId) {
        FaceConfUserInfo userInfo;
        if (data != null) {
            userInfo = data;
        } else {
            userInfo = new FaceConfUserInfo();
        }

        // The head image URL is passed through unchanged and may be null. The text fields instead
        // fall back to an empty string.
        String headImageUrl = userInfo.getHeadImageUrl();
        String mobile = userInfo.getMobile() != null ? userInfo.getMobile() : "";
        String prof   = userInfo.getTitle() != null ? userInfo.getTitle() : "";
        String unit   = userInfo.getUnitName() != null ? userInfo.getUnitName() : "";
        String name   = userInfo.getUserName() != null ? userInfo.getUserName() : "";

        this.headImageUrl.setValue(headImageUrl);
        phoneText.setValue("手机号码：" + mobile);
        titleText.setValue("职　　称：" + prof);
        unitText.setValue("工作单位：" + unit);
        nameText.setValue(name);

        // A non-null imageId sets signedIn to true, stores the id and shows the not-completed
        // status. A null imageId sets it to false and shows the success status, leaving
        // imageIdText at its previous value.
        signedIn.setValue(imageId != null);
        if (imageId != null) {
            imageIdText.setValue(imageId);
            statusText.setValue("签到未完成");
        } else {
            statusText.setValue("签到成功");
        }
    }
}
