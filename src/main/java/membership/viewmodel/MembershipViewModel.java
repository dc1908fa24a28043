/*
 * Builds query and command objects for membership features, turns each into a MemberService call
 * (a CommonService call for political maps) and passes that call with a target LiveData to the
 * inherited request method. Most fetch methods write into a LiveData the caller owns. Four fields
 * hold shared state: the apply record, the branch member, the medical role check and the member
 * counts. Getters for three of them start a fetch lazily, and their fetch methods start no new
 * request while the held value is loading. A successful medical branch apply refetches the apply
 * record, and an approved record then refreshes the branch member while that LiveData is observed.
 */
package membership.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.platform.core.data.response.ApiResponse;
import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import lib.app.base.client.CommonService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.baselibrary.model.common.CommonMapQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.membership.data.model.command.CreateApplyMemberOrderCommand;
import com.calvera.membership.data.model.command.CreateApplyRenewOrderCommand;
import com.calvera.membership.data.model.command.CreateMedicalBranchApplyRecordCommand;
import com.calvera.membership.data.model.command.NewsbriefCreateCommand;
import com.calvera.membership.data.model.command.NewsbriefDeleteCommand;
import com.calvera.membership.data.model.command.SignCodeCreateCommand;
import com.calvera.membership.data.model.entity.Activity;
import com.calvera.membership.data.model.entity.ActivitySignResult;
import com.calvera.membership.data.model.entity.ApplyMemberRecord;
import com.calvera.membership.data.model.entity.AuthFieldDTO;
import com.calvera.membership.data.model.entity.BranchMember;
import com.calvera.membership.data.model.entity.Committee;
import com.calvera.membership.data.model.entity.CommitteeCertificate;
import com.calvera.membership.data.model.entity.FiledKV;
import com.calvera.membership.data.model.entity.MedicalBranchApplyConfigPaymentPeriod;
import com.calvera.membership.data.model.entity.MedicalBranchApplyRecordByRenewDTO;
import com.calvera.membership.data.model.entity.MemberBranch;
import com.calvera.membership.data.model.entity.MemberConfig;
import com.calvera.membership.data.model.entity.MemberMessage;
import com.calvera.membership.data.model.entity.MemberRegulationRule;
import com.calvera.membership.data.model.entity.MemberUnitStatus;
import com.calvera.membership.data.model.entity.Newsbrief;
import com.calvera.membership.data.model.entity.RecommendOneselfStatus;
import com.calvera.membership.data.model.entity.RoleCheckMedical;
import com.calvera.membership.data.model.entity.SignCode;
import com.calvera.membership.data.model.entity.SpacialCommitteeApplyInfo;
import com.calvera.membership.data.model.entity.SpacialCommitteeInfo;
import com.calvera.membership.data.model.entity.UnitMember;
import com.calvera.membership.data.model.qo.ActivityQO;
import com.calvera.membership.data.model.qo.ActivitySignResultQO;
import com.calvera.membership.data.model.qo.BranchMemberQO;
import com.calvera.membership.data.model.qo.CertificationBusinessTypeCommand;
import com.calvera.membership.data.model.qo.ChangeMessageQO;
import com.calvera.membership.data.model.qo.ChangeReferrerQO;
import com.calvera.membership.data.model.qo.CheckOneselfApplyQO;
import com.calvera.membership.data.model.qo.CommitteeQO;
import com.calvera.membership.data.model.qo.CreateChangeReferrerQO;
import com.calvera.membership.data.model.qo.MemberBranchQO;
import com.calvera.membership.data.model.qo.MemberConfigCommand;
import com.calvera.membership.data.model.qo.MemberMessageQO;
import com.calvera.membership.data.model.qo.MemberMessageReaderQO;
import com.calvera.membership.data.model.qo.MemberRegulationQO;
import com.calvera.membership.data.model.qo.MemberUnitQO;
import com.calvera.membership.data.model.qo.NewsbriefQO;
import com.calvera.membership.data.model.qo.SecondMemberQO;

import java.util.List;
import java.util.Map;

/**
 * 成员中心
 */
public class MembershipViewModel extends BaseRepository {
    /**
     * Created once in the constructor. Only fetchMemberCounts, fetchFiledKVs and
     * fetchCommitteeCertificatePage use it; every other method calls
     * createApi(MemberService.class) again for each request.
     */
    public MemberService service;
    public final MutableLiveData<Resource<ApplyMemberRecord>> applyMemberRecords;
    /**
     * Mediator so it can react to applyMemberRecords. Its value is set only by refreshBranchMember
     * and reset by clear(). The same-named parameter of fetchMemberBranchPage is a different
     * object.
     */
    public final MediatorLiveData<Resource<BranchMember>> branchMembers;
    public final MutableLiveData<Resource<RoleCheckMedical>> roleCheckMedicals;

    /**
     * Holds the server's counts keyed by name. It is shared by every caller of getMemberCounts and
     * cleared by clear().
     */
    public final MutableLiveData<Resource<Map<String, Integer>>> memberCounts;

    /**
     * The four LiveData fields must exist before addSource runs, since the mediator and its source
     * are both used in the last statement.
     */
    public MembershipViewModel(ApiClient apiClient) {
        super(apiClient);
        service = createApi(MemberService.class);
        this.applyMemberRecords = new MutableLiveData<>();
        this.branchMembers = new MediatorLiveData<>();
        this.roleCheckMedicals = new MutableLiveData<>();
        this.memberCounts = new MutableLiveData<>();
        // MediatorLiveData observes its sources only while branchMembers itself has an active
        // observer. A record that arrives while nobody observes branchMembers causes no refresh at
        // that moment.
        branchMembers.addSource(applyMemberRecords, new Observer<Resource<ApplyMemberRecord>>() {
            @Override
            public void onChanged(@Nullable Resource<ApplyMemberRecord> applyMemberRecord) {
                // Only a succeeded record whose status equals "approved" triggers the refresh.
                // Loading, failed and null values, including the null posted by clear(), are
                // ignored. TextUtils.equals accepts null, so a record with no status simply does
                // not match.
                if (applyMemberRecord != null && applyMemberRecord.isSucceed() && null != applyMemberRecord.getData() &&
                        TextUtils.equals(applyMemberRecord.getData().getStatus(), "approved")) {
                    refreshBranchMember();
                }
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void clear() {
        // postValue hands the null to the main thread later, and getValue() keeps returning the
        // old value until then. A getter called in the same main-thread pass right after clear()
        // sees the old value and does not refetch.
        applyMemberRecords.postValue(null);
        // Posting null here does not start a branch refresh, because the mediator observer above
        // ignores the null posted to applyMemberRecords.
        branchMembers.postValue(null);
        roleCheckMedicals.postValue(null);
        memberCounts.postValue(null);
    }

    public void fetchMemberConfig(MutableLiveData<Resource<MemberConfig>> result, String entryParameter) {
        // The guard checks the caller's LiveData. A second call while that LiveData reports
        // isLoading() returns without a request, so taps during loading don't stack calls.
        if (result.getValue() != null && result.getValue().isLoading()) {
            return;
        }

        MemberConfigCommand command = new MemberConfigCommand();
        command.setEntryParameter(entryParameter);
        request(result, createApi(MemberService.class).getMemberConfig(command));

    }

    public void createNewsbrief(@NonNull String activityId, @NonNull String content, @Nullable List<String> imageIds, MutableLiveData<Resource<Object>> result) {
        NewsbriefCreateCommand newsbriefCreateCommand = new NewsbriefCreateCommand();
        // activityId is placed in the command's activityId field and sent to createNewsbrief.
        newsbriefCreateCommand.setActivityId(activityId);
        newsbriefCreateCommand.setContent(content);
        newsbriefCreateCommand.setImageIds(imageIds);
        request(result, createApi(MemberService.class).createNewsbrief(newsbriefCreateCommand));
    }

    /**
     * The returned SignCode goes only to the caller's LiveData; nothing is cached here.
     */
    public void createSignCode(@NonNull String activityId, MutableLiveData<Resource<SignCode>> result) {
        SignCodeCreateCommand signCodeCreateCommand = new SignCodeCreateCommand();
        signCodeCreateCommand.setActivityId(activityId);
        request(result, createApi(MemberService.class).createSignCode(signCodeCreateCommand));
    }

    /**
     * Refetches when nothing is held or the last result failed, so a call after a failure retries.
     * A loading or succeeded value is returned unchanged without a request.
     */
    public LiveData<Resource<Map<String, Integer>>> getMemberCounts() {
        if (memberCounts.getValue() == null || memberCounts.getValue().isFailed()) {
            fetchMemberCounts();
        }
        return memberCounts;
    }

    /**
     * Never starts a request. The value comes from refreshBranchMember, called directly or
     * triggered by an approved apply record.
     */
    public LiveData<Resource<BranchMember>> getBranchMembers() {
        return branchMembers;
    }

    public void fetchActivity(@NonNull String id, MutableLiveData<Resource<Activity>> result) {
        ActivityQO activityQO = new ActivityQO();
        activityQO.setId(id);
        // RESULT_TYPE_UNIQUE asks for a single record by id, the same pattern used by the other
        // single-item fetches below.
        activityQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        request(result, createApi(MemberService.class).getActivity(activityQO));

    }

    public void fetchBranchMemberById(String id, MutableLiveData<Resource<BranchMember>> result) {
        BranchMemberQO branchMemberQO = new BranchMemberQO();
        branchMemberQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        branchMemberQO.setId(id);
        request(result, createApi(MemberService.class).getBranchMember(branchMemberQO));
    }

    public void fetchMemberCounts() {
        // Same loading guard as the other shared fields. Together with getMemberCounts it keeps at
        // most one counts request running from these two entry points.
        if (memberCounts.getValue() != null && memberCounts.getValue().isLoading()) {
            return;
        }
        BaseCommand command = new BaseCommand();
        // A bare BaseCommand carries no filter; the counts come back as a name-to-number map.
        request(memberCounts, service.getMemberCounts(command));
    }

    public void fetchMemberMessage(String id, MutableLiveData<Resource<MemberMessage>> result) {
        MemberMessageQO memberMessageQO = new MemberMessageQO();
        memberMessageQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        memberMessageQO.setId(id);
        request(result, createApi(MemberService.class).getMemberMessage(memberMessageQO));
    }

    public void clearSession() {
        // Only delegates to the api client's logout. The shared LiveData fields keep their values
        // until clear() is called.
        apiClient.logout();
    }

    public void fetchNewsbrief(@NonNull String id, MutableLiveData<Resource<Newsbrief>> result) {
        NewsbriefQO newsbriefQO = new NewsbriefQO();
        newsbriefQO.setId(id);
        newsbriefQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        request(result, createApi(MemberService.class).getNewsbrief(newsbriefQO));

    }

    //获取活动签名人员的数量
    public void fetchActivitySignCount(@NonNull String activityId, MutableLiveData<Resource<ActivitySignResult>> result) {
        // The activity id is nested in an ActivityQO inside the sign-result query, and
        // RESULT_TYPE_COUNT asks for a count rather than records.
        ActivitySignResultQO qo = new ActivitySignResultQO();
        ActivityQO activityQO = new ActivityQO();
        activityQO.setId(activityId);
        qo.setActivityQO(activityQO);
        qo.setResultType(BaseQO.RESULT_TYPE_COUNT);
        request(result, createApi(MemberService.class).countActivitySign(qo));

    }

    public void fetchCommitteeApplyInfo(String id, MutableLiveData<Resource<SpacialCommitteeApplyInfo>> result) {
        // A plain BaseQO with only an id and result type is enough for this endpoint.
        BaseQO<String> specialCommitteeApplyInfoQO = new BaseQO<>();
        specialCommitteeApplyInfoQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        specialCommitteeApplyInfoQO.setId(id);
        request(result, createApi(MemberService.class).getSpacialCommitteeApplyInfo(specialCommitteeApplyInfoQO));
    }

    /**
     * The lookup key is the member hospital id, not a unit id.
     */
    public void fetchMemberUnitById(String memberHospitalId, MutableLiveData<Resource<UnitMember>> result) {
        MemberUnitQO memberUnitQO = new MemberUnitQO();
        memberUnitQO.setMemberHospitalId(memberHospitalId);
        memberUnitQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        request(result, createApi(MemberService.class).getUnitMember(memberUnitQO));
    }

    /**
     * Looks up a single rule by its constitution id.
     */
    public void fetchMemberRegulation(String constitutionId, MutableLiveData<Resource<MemberRegulationRule>> result) {
        MemberRegulationQO memberRegulationQO = new MemberRegulationQO();
        memberRegulationQO.setConstitutionId(constitutionId);
        memberRegulationQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        request(result, createApi(MemberService.class).getMemberRegulation(memberRegulationQO));
    }

    public void fetchCommittee(String id, MutableLiveData<Resource<Committee>> result) {
        CommitteeQO committeeQO = new CommitteeQO();
        committeeQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        committeeQO.setId(id);
        request(result, createApi(MemberService.class).getCommittee(committeeQO));

    }

    /**
     * Fetches only when no value exists. Unlike getMemberCounts, a failed result stays until
     * fetchApplyMemberRecord() is called directly or clear() clears it.
     */
    public LiveData<Resource<ApplyMemberRecord>> getApplyMemberRecords() {
        if (applyMemberRecords.getValue() == null) {
            fetchApplyMemberRecord();
        }
        return this.applyMemberRecords;
    }

    public void fetchActivityPage(@Nullable String name, int pageNo, MutableLiveData<Resource<Pagination<Activity>>> result) {
        ActivityQO qo = new ActivityQO();
        // A null or empty name leaves the filter unset, so all activities are paged. For example,
        // name "" with pageNo 2 asks for the second page of 15 unfiltered activities.
        if (!TextUtils.isEmpty(name)) {
            qo.setName(name);
        }
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(pageNo);
        qo.setPageSize(15);
        request(result, createApi(MemberService.class).getActivityPage(qo));
    }

    public void fetchNewsbriefPage(@NonNull String activityId, int pageNo, MutableLiveData<Resource<Pagination<Newsbrief>>> result) {
        // The activity id is nested in an ActivityQO, so newsbriefs are paged per activity, 15 per
        // page.
        NewsbriefQO newsbriefQO = new NewsbriefQO();
        ActivityQO activityQO = new ActivityQO();
        activityQO.setId(activityId);
        newsbriefQO.setActivityQO(activityQO);
        newsbriefQO.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        newsbriefQO.setPageNo(pageNo);
        newsbriefQO.setPageSize(15);
        request(result, createApi(MemberService.class).getNewsbriefPage(newsbriefQO));

    }

    public void fetchPaymentPeriods(MutableLiveData<Resource<List<MedicalBranchApplyConfigPaymentPeriod>>> result) {
        // No filter or paging fields; RESULT_TYPE_LIST asks for the whole list of payment periods.
        BaseQO<String> qo = new BaseQO<>();
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        request(result, createApi(MemberService.class).getPaymentPeriods(qo));
    }


    public void fetchApplyMemberRecord() {
        // Also reached from createMedicalBranchApplyRecord after a successful apply. If a fetch is
        // already loading, that follow-up is skipped and the running fetch supplies the record.
        if (applyMemberRecords.getValue() != null && applyMemberRecords.getValue().isLoading()) {
            return;
        }
        BaseCommand command = new BaseCommand();
        // Each new value posted here is seen by the mediator observer in the constructor, which
        // may refresh branchMembers.
        request(applyMemberRecords, createApi(MemberService.class).getApplyMemberRecord(command));
    }

    public void fetchRoleCheckMedical() {
        // Same loading guard. getRoleCheckMedical only calls it when nothing is held.
        if (roleCheckMedicals.getValue() != null && roleCheckMedicals.getValue().isLoading()) {
            return;
        }
        request(roleCheckMedicals, createApi(MemberService.class).checkRoleMedical(new BaseCommand()));
    }

    public void refreshBranchMember() {
        // Guards against stacking when both a direct call and an approved record trigger a refresh
        // close together.
        if (branchMembers.getValue() != null && branchMembers.getValue().isLoading()) {
            return;
        }
        // No id is set; the endpoint returns the current user's own branch member as a unique
        // result.
        BranchMemberQO branchMemberQO = new BranchMemberQO();
        branchMemberQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        request(branchMembers, createApi(MemberService.class).getMyBranchMember(branchMemberQO));

    }

    /**
     * 分会列表
     *
     * @param pageNum       分页页数
     * @param branchMembers memberBranch类型
     */
    public void fetchMemberBranchPage(int pageNum, MutableLiveData<Resource<Pagination<MemberBranch>>> branchMembers) {
        // The branchMembers parameter shadows the field, so the page goes to the caller's LiveData
        // and the shared branchMembers field is untouched. Page size is 10.
        MemberBranchQO qo = new MemberBranchQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(pageNum);
        qo.setPageSize(10);
        request(branchMembers, createApi(MemberService.class).getMemberBranchPage(qo));
    }

    /**
     * 认证字段列表
     *
     * @param authFields authFields
     */
    public void fetchAuthFields(MutableLiveData<Resource<List<AuthFieldDTO>>> authFields) {
        CertificationBusinessTypeCommand command = new CertificationBusinessTypeCommand();
        // The business type is the fixed value "member", so only member certification fields are
        // requested.
        command.setBusinessType("member");
        request(authFields, createApi(MemberService.class).getAuthFields(command));
    }

    /**
     * 删除快讯
     *
     * @param newsbriefId newsbriefId
     * @param result      result
     */
    public void deleteNewsbrief(@NonNull String newsbriefId, MutableLiveData<Resource<Object>> result){
        // The command carries only the newsbrief id.
        NewsbriefDeleteCommand notify = new NewsbriefDeleteCommand();
        notify.setId(newsbriefId);
        request(result, createApi(MemberService.class).deleteNewsbrief(notify));
    }

    public void fetchMemberUnitPage(int pageNo, MutableLiveData<Resource<Pagination<UnitMember>>> result) {
        // Declared as BaseQO<String> but built as MemberUnitQO, so only the base paging fields are
        // set here, 10 per page.
        BaseQO<String> memberUnitQO = new MemberUnitQO();
        memberUnitQO.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        memberUnitQO.setPageNo(pageNo);
        memberUnitQO.setPageSize(10);
        request(result, createApi(MemberService.class).getMemberUnitPage(memberUnitQO));

    }

    public LiveData<Resource<RoleCheckMedical>> getRoleCheckMedical() {
        // Fetches only when nothing is held. Like getApplyMemberRecords, a failed result stays
        // until fetchRoleCheckMedical() is called or clear() resets it.
        if (roleCheckMedicals.getValue() == null) {
            fetchRoleCheckMedical();
        }
        return this.roleCheckMedicals;
    }

    /**
     * Builds the same command and calls the same createNewsbrief endpoint as createNewsbrief
     * above.
     */
    public void createActivityNewsbrief(@NonNull String activityId, @NonNull String content, @Nullable List<String> imageIds, MutableLiveData<Resource<Object>> result) {
        NewsbriefCreateCommand newsbriefCreateCommand = new NewsbriefCreateCommand();
        newsbriefCreateCommand.setActivityId(activityId);
        newsbriefCreateCommand.setContent(content);
        newsbriefCreateCommand.setImageIds(imageIds);
        request(result, createApi(MemberService.class).createNewsbrief(newsbriefCreateCommand));
    }


    public void fetchCommitteePage(int pageNum, String branchId, String
            nameOrMobile, MutableLiveData<Resource<Pagination<Committee>>> mutableBranchs) {
        CommitteeQO qo = new CommitteeQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(pageNum);
        qo.setPageSize(10);
        // The search text is trimmed before sending. For example, " Li " is sent as "Li". A
        // whitespace-only value passes isEmpty and is sent as an empty string.
        if (!TextUtils.isEmpty(nameOrMobile)) {
            SecondMemberQO mQO = new SecondMemberQO();
            mQO.setNameOrMobile(nameOrMobile.trim());
            qo.setSecondMemberQO(mQO);
        }
        // With a branch id the query goes to the by-branch endpoint and returns early; without one
        // the general committee page is used, with the same paging and search.
        if (!TextUtils.isEmpty(branchId)) {
            MemberBranchQO brQO = new MemberBranchQO();
            brQO.setId(branchId);
            qo.setMemberBranchQO(brQO);
            request(mutableBranchs, createApi(MemberService.class).getCommitteePageByBranch(qo));
            return;
        }
        request(mutableBranchs, createApi(MemberService.class).getCommitteePage(qo));
    }

    /**
     * 入会申请缴费订单
     *
     * @param memberId memberId
     */
    public void createMemberOrder(String memberId, MutableLiveData<Resource<SingleBusinessOrderDTO>> memberOrderDTOMutableLiveData) {
        CreateApplyMemberOrderCommand orderCommand = new CreateApplyMemberOrderCommand();
        // The memberId argument is sent as the order's product id.
        orderCommand.setProductId(memberId);
        request(memberOrderDTOMutableLiveData, createApi(MemberService.class).createApplyMemberOrder(orderCommand));

    }

    public void fetchBranchMemberPage(int pageNum, String branchId, String nameOrMobile, MutableLiveData<Resource<Pagination<BranchMember>>> mutableBranchs) {
        BranchMemberQO qo = new BranchMemberQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(pageNum);
        qo.setPageSize(10);
        // Unlike fetchCommitteePage, the search text is sent without trimming.
        if (!TextUtils.isEmpty(nameOrMobile)) {
            SecondMemberQO mQO = new SecondMemberQO();
            mQO.setNameOrMobile(nameOrMobile);
            qo.setSecondMemberQO(mQO);
        }
        // Same branch rule as committees: a non-empty branch id selects the by-branch endpoint,
        // otherwise the general member page is requested.
        if (!TextUtils.isEmpty(branchId)) {
            MemberBranchQO brQO = new MemberBranchQO();
            brQO.setId(branchId);
            qo.setMemberBranchQO(brQO);
            request(mutableBranchs, createApi(MemberService.class).getBranchMemberPageByBranch(qo));
            return;
        }
        request(mutableBranchs, createApi(MemberService.class).getBranchMemberPage(qo));
    }

    public void fetchChangeReferrerPage(int pageNum, String status, MutableLiveData<Resource<Pagination<SpacialCommitteeApplyInfo>>> mutableBranchs) {
        ChangeReferrerQO qo = new ChangeReferrerQO();
        qo.setPageSize(10);
        qo.setPageNo(pageNum);
        // The status argument is sent as the change type filter. It is set even when null.
        qo.setChangeType(status);
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        request(mutableBranchs, createApi(MemberService.class).getChangeReferrerPage(qo));
    }

    public void fetchFiledKVs(MutableLiveData<Resource<List<FiledKV>>> result) {
        // Uses the cached service with an empty BaseCommand; the whole key/value list comes back.
        request(result, service.getFiledKVs(new BaseCommand()));

    }

    public void fetchMemberBranch(MutableLiveData<Resource<MemberBranch>> result) {
        // No id is sent; the endpoint answers for the current user's own branch.
        request(result, createApi(MemberService.class).getMyMemberBranch(new BaseCommand()));

    }

    public void fetchMemberRegulationPage(int pageNo, MutableLiveData<Resource<Pagination<MemberRegulationRule>>> result) {
        // Only paging fields are set, 15 rules per page.
        BaseQO<String> memberRegulationQO = new BaseQO<>();
        memberRegulationQO.setPageSize(15);
        memberRegulationQO.setPageNo(pageNo);
        memberRegulationQO.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        request(result, createApi(MemberService.class).getMemberRegulationPage(memberRegulationQO));
    }

    public void fetchMemberMessagePage(int pageNo, String reader, MutableLiveData<Resource<Pagination<MemberMessage>>> result) {
        MemberMessageReaderQO qo = new MemberMessageReaderQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        // Only null skips the filter. An empty string still adds a MemberMessageQO whose name is
        // "".
        if (reader != null) {
            MemberMessageQO memberMessageQO = new MemberMessageQO();
            memberMessageQO.setName(reader);
            qo.setMemberMessageQO(memberMessageQO);
        }
        qo.setPageNo(pageNo);
        // Message pages hold 15 items, while branch, unit, committee and change pages hold 10.
        qo.setPageSize(15);
        request(result, createApi(MemberService.class).getMemberMessagePage(qo));

    }

    public void fetchChangeMessagePage(int pageNum, String status, MutableLiveData<Resource<Pagination<SpacialCommitteeInfo>>> mutableBranchs) {
        ChangeMessageQO qo = new ChangeMessageQO();
        qo.setPageSize(10);
        qo.setPageNo(pageNum);
        // As in fetchChangeReferrerPage, status becomes the change type and the page size is 10.
        qo.setChangeType(status);
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        request(mutableBranchs, createApi(MemberService.class).getChangeMessagePage(qo));
    }

    public void fetchPoliticalMaps(MutableLiveData<Resource<List<CommonMap>>> result) {
        CommonMapQO commonMapQO = new CommonMapQO();
        // Requests the list of common maps of type "political" from CommonService rather than
        // MemberService.
        commonMapQO.setType("political");
        commonMapQO.setResultType(BaseQO.RESULT_TYPE_LIST);
        request(result, createApi(CommonService.class).getCommonMaps(commonMapQO));
    }

    public void createChangeReferrer(String changeMessageId, String remark, List<String> imageIds, MutableLiveData<Resource<SpacialCommitteeApplyInfo>> result) {
        // Remark and image ids are sent as given; null values are not replaced here.
        CreateChangeReferrerQO createChangeReferrerQO = new CreateChangeReferrerQO();
        createChangeReferrerQO.setChangeMessageId(changeMessageId);
        createChangeReferrerQO.setRemark(remark);
        createChangeReferrerQO.setImageIds(imageIds);
        request(result, createApi(MemberService.class).createChangeReferrer(createChangeReferrerQO));

    }

    public void createMedicalBranchApplyRecord(CreateMedicalBranchApplyRecordCommand command, MutableLiveData<Resource<Object>> result) {
        // The map passes the response through unchanged, so the caller's LiveData gets the same
        // response. Its only added effect is the follow-up fetch of the apply record.
        request(result, createApi(MemberService.class).createMedicalBranchApplyRecord(command).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                ApiResponse response = (ApiResponse) o;
                // A null or unsuccessful response skips the refetch and applyMemberRecords keeps
                // its old value. On success the chain can run on to an approved-record branch
                // refresh.
                if (response != null && response.isSuccessful()) {
                    // the map runs on the request's thread; the record is fetched from the main one
                    AndroidSchedulers.mainThread().scheduleDirect(() -> fetchApplyMemberRecord());
                }
                return response;
            }
        }));
    }

    public void fetchMemberUnitStatus(String trim, MutableLiveData<Resource<MemberUnitStatus>> memberUnitStatus) {
        SecondMemberQO mQO = new SecondMemberQO();
        // The trim argument is used as the hospital id exactly as passed; no trimming happens
        // here.
        mQO.setHospitalId(trim);
        request(memberUnitStatus, createApi(MemberService.class).getMemberUnitStatus(mQO));
    }


    public void createRenewOrder(MutableLiveData<Resource<MedicalBranchApplyRecordByRenewDTO>> renewDTOResult, String paymentPeriodId) {
        CreateApplyRenewOrderCommand command = new CreateApplyRenewOrderCommand();
        // Only the chosen payment period id is sent, and the result describes the renew apply
        // record.
        command.setPaymentPeriodId(paymentPeriodId);
        request(renewDTOResult, createApi(MemberService.class).createApplyRenewOrder(command));
    }

    public void fetchOneselfStatus(String changeMessageId, MutableLiveData<Resource<RecommendOneselfStatus>> statusDTO) {
        CheckOneselfApplyQO qo = new CheckOneselfApplyQO();
        // Checks the current user's self-recommendation status for the given change message.
        qo.setChangeMessageId(changeMessageId);
        request(statusDTO, createApi(MemberService.class).checkOneselfApply(qo));
    }

    public void fetchCommitteeCertificatePage(int pageNo, MutableLiveData<Resource<Pagination<CommitteeCertificate>>> result) {
        BaseQO<String> memberRegulationQO = new BaseQO<>();
        memberRegulationQO.setPageSize(15);
        memberRegulationQO.setPageNo(pageNo);
        memberRegulationQO.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        // A plain BaseQO with paging only, 15 per page, sent through the cached service rather
        // than a fresh createApi instance.
        request(result, service.getCommitteeCertificatePage(memberRegulationQO));

    }
}
