/*
 * Retrofit declarations of the membership server's POST endpoints: each method posts its argument
 * with @Body and returns an RxJava Observable of ApiResponse, which Retrofit's RxJava adapter
 * sends only when subscribed. The paths carry no leading slash, so they are appended to the base
 * URL's path, whereas a leading slash would replace that path. query_page paths answer with a
 * Pagination, query_list paths with a plain List, and query paths with one entity.
 */
package membership.viewmodel;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baselibrary.model.common.BaseQO;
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

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * The membership server's calls made by MembershipViewModel, in the path style of the module's
 * visible ones ("/nation/query", "/common/doctor_major_type/query_list").
 */
public interface MemberService {

    /**
     * One MemberConfig; the only call here that takes a MemberConfigCommand.
     */
    @POST("medical_branch/config/query")
    Observable<ApiResponse<MemberConfig>> getMemberConfig(@Body MemberConfigCommand memberConfigCommand);

    /**
     * Same body and answer types as getBranchMember; only the path, query_mine rather than query,
     * tells the two apart.
     */
    @POST("medical_branch/member/query_mine")
    Observable<ApiResponse<BranchMember>> getMyBranchMember(@Body BranchMemberQO branchMemberQO);

    /**
     * One BranchMember for the query object's criteria.
     */
    @POST("medical_branch/member/query")
    Observable<ApiResponse<BranchMember>> getBranchMember(@Body BranchMemberQO branchMemberQO);

    /**
     * Paged form of the member query: the same BranchMemberQO body, answered with a Pagination of
     * BranchMember.
     */
    @POST("medical_branch/member/query_page")
    Observable<ApiResponse<Pagination<BranchMember>>> getBranchMemberPage(@Body BranchMemberQO branchMemberQO);

    /**
     * Shares body and answer types with getBranchMemberPage and differs only in path.
     */
    @POST("medical_branch/member/query_page_by_branch")
    Observable<ApiResponse<Pagination<BranchMember>>> getBranchMemberPageByBranch(@Body BranchMemberQO branchMemberQO);

    /**
     * Takes a bare BaseCommand and answers with a single MemberBranch.
     */
    @POST("medical_branch/query_mine")
    Observable<ApiResponse<MemberBranch>> getMyMemberBranch(@Body BaseCommand command);

    /**
     * Paged MemberBranch list filtered by a MemberBranchQO.
     */
    @POST("medical_branch/query_page")
    Observable<ApiResponse<Pagination<MemberBranch>>> getMemberBranchPage(@Body MemberBranchQO memberBranchQO);

    /**
     * Bare BaseCommand body, answered with a single ApplyMemberRecord.
     */
    @POST("medical_branch/apply_record/query_mine")
    Observable<ApiResponse<ApplyMemberRecord>> getApplyMemberRecord(@Body BaseCommand command);

    /**
     * Answer data is typed Object, so callers can read the ApiResponse's status but get no parsed
     * record.
     */
    @POST("medical_branch/apply_record/create")
    Observable<ApiResponse<Object>> createMedicalBranchApplyRecord(@Body CreateMedicalBranchApplyRecordCommand createMedicalBranchApplyRecordCommand);

    /**
     * Sits under certification rather than medical_branch and answers with a plain List of
     * AuthFieldDTO, not a page.
     */
    @POST("certification/auth_field/query_list")
    Observable<ApiResponse<List<AuthFieldDTO>>> getAuthFields(@Body CertificationBusinessTypeCommand certificationBusinessTypeCommand);

    /**
     * Plain List of FiledKV for a bare BaseCommand.
     */
    @POST("medical_branch/field_kv/query_list")
    Observable<ApiResponse<List<FiledKV>>> getFiledKVs(@Body BaseCommand command);

    /**
     * Unpaged List of MedicalBranchApplyConfigPaymentPeriod, the type the 缴费期 picker takes display
     * text and id from.
     */
    @POST("medical_branch/payment_period/query_list")
    Observable<ApiResponse<List<MedicalBranchApplyConfigPaymentPeriod>>> getPaymentPeriods(@Body BaseQO<String> qo);

    /**
     * Answers with a SingleBusinessOrderDTO from the shared pay model, unlike the renew order call
     * below.
     */
    @POST("medical_branch/order/create_apply")
    Observable<ApiResponse<SingleBusinessOrderDTO>> createApplyMemberOrder(@Body CreateApplyMemberOrderCommand createApplyMemberOrderCommand);

    /**
     * Renew counterpart of createApplyMemberOrder; its answer is a
     * MedicalBranchApplyRecordByRenewDTO rather than an order DTO.
     */
    @POST("medical_branch/order/create_renew")
    Observable<ApiResponse<MedicalBranchApplyRecordByRenewDTO>> createApplyRenewOrder(@Body CreateApplyRenewOrderCommand createApplyRenewOrderCommand);

    /**
     * Sits under change_referrer but answers with a RecommendOneselfStatus.
     */
    @POST("medical_branch/change_referrer/check_oneself")
    Observable<ApiResponse<RecommendOneselfStatus>> checkOneselfApply(@Body CheckOneselfApplyQO checkOneselfApplyQO);

    /**
     * The only call taking a SecondMemberQO; it answers with one MemberUnitStatus.
     */
    @POST("medical_branch/member_unit/query_status")
    Observable<ApiResponse<MemberUnitStatus>> getMemberUnitStatus(@Body SecondMemberQO secondMemberQO);

    /**
     * Paged UnitMember list from a bare BaseQO<String>, whereas getUnitMember takes a
     * MemberUnitQO.
     */
    @POST("medical_branch/member_unit/query_page")
    Observable<ApiResponse<Pagination<UnitMember>>> getMemberUnitPage(@Body BaseQO<String> qo);

    /**
     * One UnitMember by a MemberUnitQO.
     */
    @POST("medical_branch/member_unit/query")
    Observable<ApiResponse<UnitMember>> getUnitMember(@Body MemberUnitQO memberUnitQO);

    /**
     * Paged committees; the same CommitteeQO body serves the by-branch and single-item calls that
     * follow.
     */
    @POST("medical_branch/committee/query_page")
    Observable<ApiResponse<Pagination<Committee>>> getCommitteePage(@Body CommitteeQO committeeQO);

    /**
     * Differs from getCommitteePage only in path.
     */
    @POST("medical_branch/committee/query_page_by_branch")
    Observable<ApiResponse<Pagination<Committee>>> getCommitteePageByBranch(@Body CommitteeQO committeeQO);

    /**
     * One Committee, with the same CommitteeQO body as the paged calls.
     */
    @POST("medical_branch/committee/query")
    Observable<ApiResponse<Committee>> getCommittee(@Body CommitteeQO committeeQO);

    /**
     * One SpacialCommitteeApplyInfo from a BaseQO<String>.
     */
    @POST("medical_branch/committee/query_apply_info")
    Observable<ApiResponse<SpacialCommitteeApplyInfo>> getSpacialCommitteeApplyInfo(@Body BaseQO<String> qo);

    /**
     * Paged CommitteeCertificate list; the body is a bare BaseQO<String>.
     */
    @POST("medical_branch/committee/certificate/query_page")
    Observable<ApiResponse<Pagination<CommitteeCertificate>>> getCommitteeCertificatePage(@Body BaseQO<String> qo);

    /**
     * Paged; its items are SpacialCommitteeApplyInfo, the same type that
     * getSpacialCommitteeApplyInfo and createChangeReferrer return.
     */
    @POST("medical_branch/change_referrer/query_page")
    Observable<ApiResponse<Pagination<SpacialCommitteeApplyInfo>>> getChangeReferrerPage(@Body ChangeReferrerQO changeReferrerQO);

    /**
     * Paged SpacialCommitteeInfo items for a ChangeMessageQO.
     */
    @POST("medical_branch/change_message/query_page")
    Observable<ApiResponse<Pagination<SpacialCommitteeInfo>>> getChangeMessagePage(@Body ChangeMessageQO changeMessageQO);

    /**
     * Returns the created record as SpacialCommitteeApplyInfo, the item type of
     * getChangeReferrerPage.
     */
    @POST("medical_branch/change_referrer/create")
    Observable<ApiResponse<SpacialCommitteeApplyInfo>> createChangeReferrer(@Body CreateChangeReferrerQO createChangeReferrerQO);

    /**
     * Paged Activity list; the ActivityQO body is shared with getActivity.
     */
    @POST("medical_branch/activity/query_page")
    Observable<ApiResponse<Pagination<Activity>>> getActivityPage(@Body ActivityQO activityQO);

    /**
     * One Activity for the same ActivityQO shape that the paged call uses.
     */
    @POST("medical_branch/activity/query")
    Observable<ApiResponse<Activity>> getActivity(@Body ActivityQO activityQO);

    /**
     * The answer is a single ActivitySignResult entity, not a bare number.
     */
    @POST("medical_branch/activity/sign/count")
    Observable<ApiResponse<ActivitySignResult>> countActivitySign(@Body ActivitySignResultQO activitySignResultQO);

    /**
     * Answers with the SignCode it creates.
     */
    @POST("medical_branch/activity/sign_code/create")
    Observable<ApiResponse<SignCode>> createSignCode(@Body SignCodeCreateCommand signCodeCreateCommand);

    /**
     * Paged Newsbrief list filtered by a NewsbriefQO.
     */
    @POST("medical_branch/newsbrief/query_page")
    Observable<ApiResponse<Pagination<Newsbrief>>> getNewsbriefPage(@Body NewsbriefQO newsbriefQO);

    /**
     * One Newsbrief by the same NewsbriefQO type.
     */
    @POST("medical_branch/newsbrief/query")
    Observable<ApiResponse<Newsbrief>> getNewsbrief(@Body NewsbriefQO newsbriefQO);

    /**
     * Create and update post the same NewsbriefCreateCommand type and differ only in path; both
     * answer with Object-typed data.
     */
    @POST("medical_branch/newsbrief/create")
    Observable<ApiResponse<Object>> createNewsbrief(@Body NewsbriefCreateCommand newsbriefCreateCommand);

    /**
     * Same body type as createNewsbrief, sent to the update path.
     */
    @POST("medical_branch/newsbrief/update")
    Observable<ApiResponse<Object>> updateNewsbrief(@Body NewsbriefCreateCommand newsbriefCreateCommand);

    /**
     * Has its own NewsbriefDeleteCommand body; the answer data is typed Object.
     */
    @POST("medical_branch/newsbrief/delete")
    Observable<ApiResponse<Object>> deleteNewsbrief(@Body NewsbriefDeleteCommand newsbriefDeleteCommand);

    /**
     * Its body is a MemberMessageReaderQO, not the MemberMessageQO that the single-message call
     * takes.
     */
    @POST("medical_branch/message/query_page")
    Observable<ApiResponse<Pagination<MemberMessage>>> getMemberMessagePage(@Body MemberMessageReaderQO memberMessageReaderQO);

    /**
     * One MemberMessage by a MemberMessageQO.
     */
    @POST("medical_branch/message/query")
    Observable<ApiResponse<MemberMessage>> getMemberMessage(@Body MemberMessageQO memberMessageQO);

    /**
     * Paged MemberRegulationRule list from a bare BaseQO<String>.
     */
    @POST("medical_branch/regulation/query_page")
    Observable<ApiResponse<Pagination<MemberRegulationRule>>> getMemberRegulationPage(@Body BaseQO<String> qo);

    /**
     * One MemberRegulationRule by a MemberRegulationQO.
     */
    @POST("medical_branch/regulation/query")
    Observable<ApiResponse<MemberRegulationRule>> getMemberRegulation(@Body MemberRegulationQO memberRegulationQO);

    /**
     * Answers with a Map from String keys to Integer counts instead of an entity; get on a key the
     * server did not send returns null.
     */
    @POST("medical_branch/member/count")
    Observable<ApiResponse<Map<String, Integer>>> getMemberCounts(@Body BaseCommand command);

    /**
     * One RoleCheckMedical for a bare BaseCommand.
     */
    @POST("medical_branch/role/check_medical")
    Observable<ApiResponse<RoleCheckMedical>> checkRoleMedical(@Body BaseCommand command);
}
