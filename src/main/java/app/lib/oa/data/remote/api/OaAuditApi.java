/*
 * A Retrofit interface for the OA server. Each method POSTs its argument as the JSON body and
 * returns an RxJava Observable of ApiResponse that wraps the typed payload; the request is made
 * only when the Observable is subscribed. The calls share no state and need no order among
 * themselves. The list, page and count calls are read-only queries. The draft, create, update,
 * operation and auditing calls answer with an untyped Object payload.
 */
package app.lib.oa.data.remote.api;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.oa.hainan.data.model.AuditQO;
import com.calvera.oa.hainan.data.model.AuditVO;
import com.calvera.oa.hainan.data.model.CommonOperationsQO;
import com.calvera.oa.hainan.data.model.FlowNodeDTO;
import com.calvera.oa.hainan.data.model.FlowNodeRangeStaffQO;
import com.calvera.oa.hainan.data.model.OAAuditRemarkInfo;
import com.calvera.oa.hainan.data.model.OACommonAuditingQO;
import com.calvera.oa.hainan.data.model.OACommonLeaveCreateQO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.OAConfRoomCreateCommand;
import com.calvera.oa.hainan.data.model.OADailyJobInfo;
import com.calvera.oa.hainan.data.model.OADailyJobInfoQO;
import com.calvera.oa.hainan.data.model.OAEntrance;
import com.calvera.oa.hainan.data.model.OAUseCarCreateCommand;
import com.calvera.oa.hainan.data.model.OAUseTimeline;
import com.calvera.oa.hainan.data.model.OAUseTimelineQO;
import com.calvera.oa.hainan.data.model.OaTodoCount;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * The OA server's calls made by OaApprovalRepository. The document lists and the count use the
 * paths that PostDocApi posts to; the others follow their style.
 *
 * Paths by half (the server stand-in serves the document-flow ones in OaRoutes, the daily-office
 * ones in OaOfficeRoutes):
 * - document flow: oa/common/flow/getFlowNode, oa/flowNode/getFlowNode, oa/audit/query,
 *   oa/backlog/query, oa/newAudit/query, oa/receipt/query, oa/audit/page, oa/dailyJob/page,
 *   oa/flowNode/getStaffMap, oa/todo/count;
 * - daily office: oa/entrance/query, oa/dailyJob/getPageDetail (leave), oa/dailyJob/getInfo
 *   (rentCar), oa/dailyJob/getPage (safe), oa/dailyJob/getDetail (meeting), oa/dailyJob/getRecord
 *   (useCar), oa/dailyJob/getSummary (room), oa/useTimeline/query, oa/commonLeave/draft,
 *   oa/commonLeave/create, oa/commonLeave/update, oa/common/operation, oa/common/auditing,
 *   oa/auditRemark/query, oa/useCar/create, oa/useCar/update, oa/confRoom/create,
 *   oa/confRoom/update.
 */
public interface OaAuditApi {

    /**
     * Takes the same body and answers with the same type as listFlowNodeStaff; only the path
     * differs.
     */
    @POST("oa/common/flow/getFlowNode")
    Observable<ApiResponse<List<FlowNodeDTO>>> listFlowNodeStaffByNode(@Body FlowNodeRangeStaffQO qo);

    @POST("oa/flowNode/getFlowNode")
    Observable<ApiResponse<List<FlowNodeDTO>>> listFlowNodeStaff(@Body FlowNodeRangeStaffQO qo);

    /**
     * Answers with the count as a single Integer, taking a generic query whose parameter is a
     * String.
     */
    @POST("oa/audit/query")
    Observable<ApiResponse<Integer>> countAudits(@Body BaseQO<String> qo);

    /** DocStage.pending */
    @POST("oa/backlog/query")
    Observable<ApiResponse<Pagination<AuditVO>>> listAudits(@Body AuditQO qo);

    /** DocStage.makeDraft */
    @POST("oa/newAudit/query")
    Observable<ApiResponse<Pagination<AuditVO>>> fetchAudits(@Body AuditQO qo);

    /** DocStage.gatherDoc */
    @POST("oa/receipt/query")
    Observable<ApiResponse<Pagination<AuditVO>>> listAuditTasks(@Body AuditQO qo);

    /**
     * Answers with one page of AuditVO, like the three list calls above, but on its own path.
     */
    @POST("oa/audit/page")
    Observable<ApiResponse<Pagination<AuditVO>>> pageAudits(@Body AuditQO qo);

    /**
     * Pages daily jobs instead of documents, so it takes OADailyJobInfoQO and not AuditQO.
     */
    @POST("oa/dailyJob/page")
    Observable<ApiResponse<Pagination<OADailyJobInfo>>> pageDailyJobs(@Body OADailyJobInfoQO qo);

    /**
     * Answers with a flat String-to-String map instead of FlowNodeDTO lists, though it takes the
     * same body as the two flow-node calls.
     */
    @POST("oa/flowNode/getStaffMap")
    Observable<ApiResponse<Map<String, String>>> getStaffMap(@Body FlowNodeRangeStaffQO qo);

    /**
     * Answers with one OaTodoCount per entry in a list, unlike countAudits, which gives a single
     * number.
     */
    @POST("oa/todo/count")
    Observable<ApiResponse<List<OaTodoCount>>> listTodoCounts(@Body BaseQO<String> qo);

    /**
     * The six getDailyJob calls and getCommonPageDetail all send OADailyJobInfoQO and receive
     * OACommonPageDetail; only the path chooses which page the server builds.
     */
    @POST("oa/dailyJob/getPage")
    Observable<ApiResponse<OACommonPageDetail>> getDailyJobPage(@Body OADailyJobInfoQO qo);

    @POST("oa/dailyJob/getSummary")
    Observable<ApiResponse<OACommonPageDetail>> getDailyJobSummary(@Body OADailyJobInfoQO qo);

    @POST("oa/dailyJob/getRecord")
    Observable<ApiResponse<OACommonPageDetail>> getDailyJobRecord(@Body OADailyJobInfoQO qo);

    @POST("oa/dailyJob/getInfo")
    Observable<ApiResponse<OACommonPageDetail>> getDailyJobInfo(@Body OADailyJobInfoQO qo);

    @POST("oa/dailyJob/getDetail")
    Observable<ApiResponse<OACommonPageDetail>> getDailyJobDetail(@Body OADailyJobInfoQO qo);

    @POST("oa/dailyJob/getPageDetail")
    Observable<ApiResponse<OACommonPageDetail>> getCommonPageDetail(@Body OADailyJobInfoQO qo);

    /**
     * Answers with a plain list, not a Pagination, so there is no paging here.
     */
    @POST("oa/useTimeline/query")
    Observable<ApiResponse<List<OAUseTimeline>>> listUseTimeline(@Body OAUseTimelineQO qo);

    /**
     * Answers with one OAEntrance, taking the same generic String query as the count calls.
     */
    @POST("oa/entrance/query")
    Observable<ApiResponse<OAEntrance>> getEntrance(@Body BaseQO<String> qo);

    /**
     * The draft, create and update calls for leave all send the same OACommonLeaveCreateQO. Their
     * Object payload carries no typed result.
     */
    @POST("oa/commonLeave/draft")
    Observable<ApiResponse<Object>> submitLeaveDraft(@Body OACommonLeaveCreateQO qo);

    @POST("oa/commonLeave/create")
    Observable<ApiResponse<Object>> createCommonLeave(@Body OACommonLeaveCreateQO qo);

    @POST("oa/commonLeave/update")
    Observable<ApiResponse<Object>> updateCommonLeave(@Body OACommonLeaveCreateQO qo);

    /**
     * Answers with an untyped Object payload, like every submit, create and update call here.
     */
    @POST("oa/common/operation")
    Observable<ApiResponse<Object>> submitCommonOperation(@Body CommonOperationsQO qo);

    @POST("oa/auditRemark/query")
    Observable<ApiResponse<OAAuditRemarkInfo>> getAuditRemark(@Body BaseQO<String> qo);

    /**
     * The car calls, create and update, share OAUseCarCreateCommand; the room calls below share
     * OAConfRoomCreateCommand in the same way.
     */
    @POST("oa/useCar/create")
    Observable<ApiResponse<Object>> createUseCar(@Body OAUseCarCreateCommand command);

    @POST("oa/useCar/update")
    Observable<ApiResponse<Object>> updateUseCar(@Body OAUseCarCreateCommand command);

    @POST("oa/confRoom/create")
    Observable<ApiResponse<Object>> createConfRoom(@Body OAConfRoomCreateCommand command);

    @POST("oa/confRoom/update")
    Observable<ApiResponse<Object>> updateConfRoom(@Body OAConfRoomCreateCommand command);

    /**
     * Sends an OACommonAuditingQO, a different body from submitCommonOperation, and answers with
     * an untyped Object payload.
     */
    @POST("oa/common/auditing")
    Observable<ApiResponse<Object>> submitCommonAuditing(@Body OACommonAuditingQO qo);
}
