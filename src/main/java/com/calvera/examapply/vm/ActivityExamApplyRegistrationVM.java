/*
 * Holds the state of an exam registration form as observable fields that data-binding layouts read
 * and write, plus bindable boolean getters that decide which parts of the form apply to the
 * current registration type. A caller picks the type through setRegistrationType, which stores an
 * enum constant and then raises property-change events so the layout re-reads the type-dependent
 * getters. Those getters read registrationType without a null check, so the type must be set
 * before the bound layout evaluates them. setGender keeps a gender code and its display text in
 * step.
 */
package com.calvera.examapply.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import base.data.model.type.RegistrationType;

import java.util.List;

public class ActivityExamApplyRegistrationVM extends BaseObservable {

    /**
     * 考试名称
     */
    public ObservableField<String> examName = new ObservableField<>();

    /**
     * 可修改
     */
    public ObservableBoolean enabled = new ObservableBoolean(true);
    /**
     * Like enabled and editable, this starts true; each is a separate flag the layout can bind on
     * its own.
     */
    public ObservableBoolean submitEnabled = new ObservableBoolean(true);
    public ObservableBoolean editable = new ObservableBoolean(true);

    /**
     * 报名类型
     */
    public ObservableField<RegistrationType> registrationType = new ObservableField<>();

    /**
     * Any code outside 0 to 3, such as -1 or 7, falls back to NURSE, so registrationType is never
     * null after this call.
     */
    public void setRegistrationType(int type) {
        switch (type) {
            case 0:
                registrationType.set(RegistrationType.NURSE);
                break;
            case 1:
                registrationType.set(RegistrationType.HEALTH);
                break;
            case 2:
                registrationType.set(RegistrationType.MEDICAL);
                break;
            case 3:
                registrationType.set(RegistrationType.ADVANCE);
                break;
            default:
                registrationType.set(RegistrationType.NURSE);
        }
        // Setting the ObservableField only notifies bindings on registrationType itself, while the
        // @Bindable getters below compute from it. Their property ids are raised one by one here,
        // or bound views keep results from the previous type. Adding or renaming a bindable getter
        // needs a matching call here.
        notifyPropertyChanged(125);
        notifyPropertyChanged(123);
        notifyPropertyChanged(108);
        notifyPropertyChanged(64);
        notifyPropertyChanged(102);
        notifyPropertyChanged(117);
        notifyPropertyChanged(101);
        notifyPropertyChanged(103);
        notifyPropertyChanged(96);
        notifyPropertyChanged(94);
        notifyPropertyChanged(109);
        notifyPropertyChanged(106);
        notifyPropertyChanged(124);
        notifyPropertyChanged(113);
        notifyPropertyChanged(128);
        notifyPropertyChanged(112);
        notifyPropertyChanged(93);
        notifyPropertyChanged(107);
        notifyPropertyChanged(134);
        notifyPropertyChanged(111);
        notifyPropertyChanged(105);
        notifyPropertyChanged(114);
        notifyPropertyChanged(133);
        notifyPropertyChanged(97);
        notifyPropertyChanged(110);
        notifyPropertyChanged(121);
        notifyPropertyChanged(135);
        notifyPropertyChanged(129);
        notifyPropertyChanged(95);
        notifyPropertyChanged(130);
        notifyPropertyChanged(98);
        notifyPropertyChanged(119);

    }

    /**
     * 照片
     */
    public ObservableField<List<List<ItemExamApplyRegistrationImgVM>>> imageGroups = new ObservableField<>();

    // the checks below compare the ordinal of the registration type
    @Bindable
    public boolean isMedical(){
        // ordinal() is the constant's position in RegistrationType's declaration, so these tests
        // rely on that order rather than on the constants named in setRegistrationType. Reordering
        // the enum changes which parts each getter shows. If registrationType was never set, get()
        // returns null and this throws NullPointerException.
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isHealth(){
        return registrationType.get().ordinal() == 1;
    }

    @Bindable
    public boolean isNotMedical(){
        // This is the exact complement of isMedical: true for every ordinal except 2.
        return registrationType.get().ordinal() != 2;
    }

    @Bindable
    public boolean isHealthOrAdvance(){
        int ordinal = registrationType.get().ordinal();
        // True for ordinals 1 and 3. isHealthOrAdvanceForm, isHealthOrAdvanceSignature and
        // isHealthOrAdvanceCard repeat this same test, so all four always agree.
        return ordinal == 1 || ordinal == 3;
    }

    @Bindable
    public boolean isHealthOrAdvanceForm(){
        int ordinal = registrationType.get().ordinal();
        return ordinal == 1 || ordinal == 3;
    }

    @Bindable
    public boolean isMedicalRelated(){
        // This gives the same result as isMedical for any type; several getters below repeat the
        // ordinal == 2 test.
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isMedicalFlag(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isHealthSection(){
        // Same result as isHealth: true only at ordinal 1.
        return registrationType.get().ordinal() == 1;
    }

    @Bindable
    public boolean isMedicalForm(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isSignature(){
        int ordinal = registrationType.get().ordinal();
        // True for ordinals 1, 2 and 3; false for 0 and for any ordinal above 3.
        return ordinal == 1 || ordinal == 2 || ordinal == 3;
    }

    @Bindable
    public boolean isMedicalPhoto(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isMedicalSignature(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isHealthOrAdvanceSignature(){
        int ordinal = registrationType.get().ordinal();
        return ordinal == 1 || ordinal == 3;
    }

    @Bindable
    public boolean isMedicalImage(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isShowMedicalForm(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isHealthOrAdvanceCard(){
        int ordinal = registrationType.get().ordinal();
        return ordinal == 1 || ordinal == 3;
    }

    @Bindable
    public boolean isMedicalOther(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isMedicalSection(){
        return registrationType.get().ordinal() == 2;
    }

    @Bindable
    public boolean isMedicalLicense(){
        return registrationType.get().ordinal() == 2;
    }


    /**
     * 基本信息
     */
    public ObservableField<String> fullName = new ObservableField<>();

    //公民身份号码
    public ObservableField<String> idNumber = new ObservableField<>();
    //性别代码
    public ObservableField<String> genderCode = new ObservableField<>();
    public ObservableField<String> genderText = new ObservableField<>();

    /**
     * The raw code is stored first, then the display text is derived: "male" and "female" map to
     * their Chinese labels, and any other string, for example "M", sets the text to "". A null
     * gender throws NullPointerException from the string switch after genderCode has already been
     * set.
     */
    public void setGender(String gender) {
        genderCode.set(gender);
        switch (gender) {
            case "male":
                genderText.set("男");
                break;
            case "female":
                genderText.set("女");
                break;
            default:
                genderText.set("");
        }
    }

    /**
     * These fields, like the others created with new ObservableField<>(), hold null rather than
     * text until the page fills them.
     */
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> education = new ObservableField<>();

    /**
     * 工作信息
     */
    public ObservableField<String> major = new ObservableField<>();
    public ObservableField<String> workUnit = new ObservableField<>();
    public ObservableField<String> jobTitle = new ObservableField<>();
    public ObservableField<String> licenseNo = new ObservableField<>();
    public ObservableField<String> certNo = new ObservableField<>();

    /**
     * The dates are kept as plain strings; nothing here parses them or checks that startDate comes
     * before endDate.
     */
    public ObservableField<String> startDate = new ObservableField<>();
    public ObservableField<String> endDate = new ObservableField<>();

    /**
     * 其他信息
     */
    public ObservableField<String> photoPath = new ObservableField<>();
    public ObservableField<String> backPhotoPath = new ObservableField<>();
    public ObservableField<String> signature = new ObservableField<>();
    public ObservableField<String> remark = new ObservableField<>();


    //国籍
    public ObservableField<String> nationality = new ObservableField<>();
    //出生地
    public ObservableField<String> birthplace = new ObservableField<>();
    //出生日期
    public ObservableField<String> birthDate = new ObservableField<>();
    //政治面貌
    public ObservableField<String> politicalStatus = new ObservableField<>();
    //紧急联系人
    public ObservableField<String> emergencyContact = new ObservableField<>();
    //紧急联系人电话
    public ObservableField<String> emergencyPhone = new ObservableField<>();
    //户籍地址
    public ObservableField<String> hometown = new ObservableField<>();
    //邮政编码
    public ObservableField<String> postalCode = new ObservableField<>();
    //传真
    public ObservableField<String> fax = new ObservableField<>();
    //工作电话

    public ObservableField<String> workPhone = new ObservableField<>();
    //移动电话

    public ObservableField<String> mobile = new ObservableField<>();
    //联系电话所在地址

    public ObservableField<String> contactAddress = new ObservableField<>();

}
