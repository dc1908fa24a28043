/*
 * Turns the logged-in member's branch-membership record into one LiveData per card field, and
 * starts the payment-period, renewal and order requests the card screen needs. The constructor
 * wraps the repository's branch-member LiveData so that each emitted resource is first unpacked by
 * bindMember and then re-emitted with this VM as its data. It then loads payment periods and
 * refreshes the member, so every new instance fetches on creation. Observers read the public
 * LiveData fields once memberResult emits.
 */
package com.calvera.membership.ui.member.me;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import membership.viewmodel.MembershipViewModel;
import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.BranchMember;
import com.calvera.membership.data.model.entity.MedicalBranchApplyConfigPaymentPeriod;
import com.calvera.membership.data.model.entity.MedicalBranchApplyRecordByRenewDTO;
import com.calvera.membership.data.model.entity.SecondMember;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的VM
 */
public class MemberMeVm extends BaseVM<MembershipViewModel> {
    public MutableLiveData<String> certificateName = new MutableLiveData<>();
    public MutableLiveData<String> photoUrl = new MutableLiveData<>();
    public MutableLiveData<String> memberNumber = new MutableLiveData<>();
    public MutableLiveData<String> memberName = new MutableLiveData<>();
    public MutableLiveData<String> gender = new MutableLiveData<>();//性别
    public MutableLiveData<String> birthday = new MutableLiveData<>();//出生日期
    public MutableLiveData<String> unitName = new MutableLiveData<>();
    public MutableLiveData<String> joinDate = new MutableLiveData<>();//入会日期
    public MutableLiveData<String> political = new MutableLiveData<>();//政治面貌
    public MutableLiveData<String> validity = new MutableLiveData<>();//有效期限
    public MutableLiveData<String> nation = new MutableLiveData<>();//民族
    public MutableLiveData<String> administrativeOffice = new MutableLiveData<>();//行政职务
    public MutableLiveData<String> idNumber = new MutableLiveData<>();//身份证号
    /**
     * Read once from the logged-in user at construction; nothing in this class updates it later.
     */
    public MutableLiveData<Boolean> vipMembership = new MutableLiveData<>();//是否是vip
    public MutableLiveData<String> waterMarkImage = new MutableLiveData<>();//水印图片
    public MutableLiveData<String> sealImage = new MutableLiveData<>();//印章图片
    public MutableLiveData<String> expiredImage = new MutableLiveData<>();//过期图片
    public MutableLiveData<Boolean> renewable = new MutableLiveData<>();//是否可续期
    /**
     * Filled by loadPaymentPeriods, which hands this LiveData to the repository as the target for
     * its result; renewRecord and orderResult are filled the same way by loadRenewRecord and
     * loadOrder.
     */
    public MutableLiveData<Resource<List<MedicalBranchApplyConfigPaymentPeriod>>> paymentPeriods = new MutableLiveData<>();
    public MutableLiveData<Resource<MedicalBranchApplyRecordByRenewDTO>> renewRecord = new MutableLiveData<>();
    public MutableLiveData<Resource<SingleBusinessOrderDTO>> orderResult = new MutableLiveData<>();

    /**
     * Its data is this VM, not the member, so an observer reads the card fields after bindMember
     * has run. Transformations.map only runs the mapping while memberResult has an active
     * observer, so without one the fields stay unset.
     */
    public LiveData<Resource<MemberMeVm>> memberResult;
    /**
     * Last value passed to bindMember, possibly null; getMember returns the same reference.
     */
    public BranchMember member;

    public MemberMeVm(ApiClient apiClient, MembershipViewModel membershipViewModel) {
        super(apiClient, membershipViewModel);
        vipMembership.setValue(apiClient.getLoginUser().isVipMembership());
        memberResult = Transformations.map(repository.getBranchMembers(), resource -> {
            // A null source value passes through as null without calling bindMember, so the fields
            // keep their previous values.
            if (resource == null) {
                return null;
            }
            BranchMember oldData = resource.getData();
            bindMember(oldData);
            return Resource.convert(resource, this);
        });
        loadPaymentPeriods();
        refresh();
    }

    public void loadOrder(String paymentPeriodId) {
        repository.createMemberOrder(paymentPeriodId, orderResult);
    }

    public void loadRenewRecord(String memberId) {
        // Unlike loadOrder, this repository call takes the target LiveData before the id.
        repository.createRenewOrder(renewRecord, memberId);
    }

    public void loadPaymentPeriods() {
        repository.fetchPaymentPeriods(paymentPeriods);
    }

    /**
     * The branch-member refresh feeds memberResult through the mapping in the constructor; the
     * result of fetchApplyMemberRecord is not read anywhere in this class.
     */
    public void refresh() {
        repository.refreshBranchMember();
        repository.fetchApplyMemberRecord();
    }

    /**
     * Gathers every field into locals first and publishes them all together at the end, so a
     * failure part way leaves the unread fields at the defaults declared here. If member is null,
     * the null-safe check leaves certificate null, getYesNoRenew then throws, the catch swallows
     * it, and only defaults plus nothing from the member are published.
     */
    public void bindMember(BranchMember member) {
        this.member = member;
        String certificate = null;
        String name = null;
        String image = null;
        String itemGender = null;
        // Shown when the second member has no number; TextUtils.isEmpty treats null and an empty
        // string alike.
        String itemMemberNumber = "无";
        String itemUnitName = null;
        boolean itemRenewable = false;
        String date = null;
        String birth = null;
        String political = null;
        String nation = null;
        String administrationOfficeName = null;
        String idNumber = null;
        String validDate = null;
        String waterMarkImage = null;
        String sealImage = null;
        String expiredImage = null;
        try {
            if (member != null && member.getMemberBranch() != null && member.getMemberBranch().getName() != null) {
                // The branch name with a fixed suffix appended, so a branch named X gives X电子会员证.
                certificate = member.getMemberBranch().getName() + "电子会员证";
            }
            itemRenewable = member.getYesNoRenew();
            if(member.getExpiredImage()!=null){
                expiredImage = member.getExpiredImage().getDefaultImage();
            }
            // A null secondMember throws on the next line, so name, gender, unit, dates and photo
            // keep their defaults while certificate, renewable and expiredImage, already read, are
            // kept.
            SecondMember secondMember = member.getSecondMember();
            if(!TextUtils.isEmpty(secondMember.getMemberNumber())){
                itemMemberNumber = secondMember.getMemberNumber();
            }
            name = secondMember.getName();
            // Only the exact string male gives 男; any other value, null included, gives 女.
            itemGender = TextUtils.equals(secondMember.getGender(), "male") ? "男" : "女";
            //单位名称
            itemUnitName = secondMember.getUnitName();
            //政治面貌
            political = secondMember.getPolitical();
            //身份证号
            idNumber = secondMember.getIdNumber();
            //行政职务
            administrationOfficeName = secondMember.getAdministrativeOfficeName();
            //民族
            nation = secondMember.getNation();
            // Pattern yyyy-MM-dd in the device's default locale, shared by the join date, birthday
            // and validity date.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
            //入会日期
            if(secondMember.getJoinDate()!=null){
                date = simpleDate.format(secondMember.getJoinDate());
            }
            if(secondMember.getBirthday()!=null){
                birth = simpleDate.format(secondMember.getBirthday());
            }
            //有效期
            if(member.isYesNoPermanentValidity()){
                validDate = "永久";
            }else {
                if(member.getValidityDate()!=null){
                    validDate = simpleDate.format(member.getValidityDate());
                }
            }
            // Last step in the try, so a missing image object loses only the photo, every other
            // field having already been read.
            image = secondMember.getImage().getDefaultImage();
        } catch (Exception e) {
            // fields not reached keep their defaults
        }
        // Outside the try so watermark and seal are still read when the record failed part way, as
        // long as member itself is not null.
        if(member!=null){
            if(member.getWaterMarkImage()!=null){
                waterMarkImage = member.getWaterMarkImage().getDefaultImage();
            }
            if(member.getSealImage()!=null){
                sealImage = member.getSealImage().getDefaultImage();
            }
        }
        // Text fields use postValue, which is delivered later on the main thread, while the images
        // and renewable use setValue, which applies at once and must be called on the main thread;
        // observers can therefore see the image fields change before the text ones.
        this.certificateName.postValue(certificate);
        this.memberName.postValue(name);
        this.photoUrl.postValue(image);
        this.gender.postValue(itemGender);
        this.memberNumber.postValue(itemMemberNumber);
        this.birthday.postValue(birth);
        this.unitName.postValue(itemUnitName);
        this.joinDate.postValue(date);
        this.political.postValue(political);
        this.idNumber.postValue(idNumber);
        this.administrativeOffice.postValue(administrationOfficeName);
        this.nation.postValue(nation);
        this.validity.postValue(validDate);
        this.waterMarkImage.setValue(waterMarkImage);
        this.sealImage.setValue(sealImage);
        this.expiredImage.setValue(expiredImage);
        this.renewable.setValue(itemRenewable);
    }

    public BranchMember getMember() {
        return member;
    }

    public interface MemberMeVmCallback {

    }

}
