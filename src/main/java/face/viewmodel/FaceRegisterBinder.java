/*
 * Turns a registration user-info object into labelled display strings held in LiveData fields.
 * bindRegisterInfo uses setValue, so it must run on the main thread.
 */
package face.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.calvera.cmpt.face.data.FaceRegisterUserInfo;

public class FaceRegisterBinder {

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    public MutableLiveData<String> phoneText = new MutableLiveData<>();
    public MutableLiveData<String> remarkText = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> unitText = new MutableLiveData<>();
    public MutableLiveData<String> nameText = new MutableLiveData<>();

    public void bindRegisterInfo(FaceRegisterUserInfo userInfo) {
        // A null argument is replaced by an empty FaceRegisterUserInfo, so the getters below are
        // never called on null.
        FaceRegisterUserInfo registerUserInfo;
        if (userInfo != null) {
            registerUserInfo = userInfo;
        } else {
            registerUserInfo = new FaceRegisterUserInfo();
        }

        // Each null field becomes an empty string. A missing mobile then yields the label alone
        // rather than the text null after the prefix.
        String phone = registerUserInfo.getMobile() != null ? registerUserInfo.getMobile() : "";
        String remark = registerUserInfo.getRemark() != null ? registerUserInfo.getRemark() : "";
        String title = registerUserInfo.getTitle() != null ? registerUserInfo.getTitle() : "";
        String unit = registerUserInfo.getUnitName() != null ? registerUserInfo.getUnitName() : "";
        String name = registerUserInfo.getUserName() != null ? registerUserInfo.getUserName() : "";

        phoneText.setValue("手机号：" + phone);
        // The remark is the only value set without a label prefix.
        remarkText.setValue(remark);
        titleText.setValue("职称：" + title);
        unitText.setValue("工作单位：" + unit);
        nameText.setValue("姓名：" + name);
    }
}
