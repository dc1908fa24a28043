/*
 * Turns screen-level arguments for the office approval workflow into query objects. Each one is
 * handed, with the matching OaAuditApi call and a caller-supplied MutableLiveData, to the
 * inherited request method. No method returns a value, so callers observe the LiveData they pass
 * in for the Resource outcome. Every method builds a fresh query object and gets the API through
 * createApi on each call, and the class keeps no fields of its own, so calls need no particular
 * order and share no state here. Most submit helpers funnel into submitMeetingLeave, which chooses
 * create or update by whether the id is empty, while the car and room requests test only for null.
 */
package app.oa.audit;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;
import app.lib.oa.data.remote.api.OaAuditApi;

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
import com.calvera.oa.hainan.data.model.SafetyPatrolChooseOption;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no state beyond what BaseRepository keeps, so one instance can serve any mix of the calls
 * below.
 */
public class OaApprovalRepository extends BaseRepository {

    /**
     * Passes the ApiClient unchanged to BaseRepository, whose inherited createApi supplies every
     * OaAuditApi call below.
     */
    public OaApprovalRepository(ApiClient apiClient) {
        super(apiClient);
    }
    /**
     * Left empty because this class holds no fields that would need releasing.
     */
    @Override
    public void clear() {

    }

    /**
     * Nothing is held beyond the base class, so there is nothing to set up here.
     */
    @Override
    public void init() {

    }

    /**
     * 获取流程扭转人
     */
    public void getFlowNodeStaff(MutableLiveData<Resource<List<FlowNodeDTO>>> staffs, String newAuditId, String currentFlowNodeId, boolean isBefore) {
        // Only newAuditId is always set; currentFlowNodeId is sent only on the isBefore branch, so
        // with isBefore false that argument is ignored entirely.
        FlowNodeRangeStaffQO qo = new FlowNodeRangeStaffQO();
        qo.setNewAuditId(newAuditId);
        // isBefore picks the endpoint: true queries staff for the given node through
        // listFlowNodeStaffByNode, while false calls listFlowNodeStaff with just the audit id.
        if (isBefore) {
            qo.setCurrentFlowNodeId(currentFlowNodeId);
            request(staffs, createApi(OaAuditApi.class).listFlowNodeStaffByNode(qo));
        } else {
            request(staffs, createApi(OaAuditApi.class).listFlowNodeStaff(qo));
        }
    }

    /**
     * 查看当前待办数量
     */
    public void getAuditCount(MutableLiveData<Resource<Integer>> count) {
        BaseQO<String> qo = new BaseQO<>();
        // The result type is fixed at the literal "0" for this count, and no caller value reaches
        // the query object.
        qo.setResultType("0");
        request(count, createApi(OaAuditApi.class).countAudits(qo));
    }


    /**
     * 加载待办
     */
    public void listAudits(AuditQO qo, MutableLiveData data) {
        // The LiveData is raw, so its element type comes only from what listAudits in OaAuditApi
        // returns; nothing here checks that the caller's LiveData matches it.
        request(data, createApi(OaAuditApi.class).listAudits(qo));
    }


    /**
     * 查询页面详情
     */
    public void getDailyJobPage(String id, String queryType, MutableLiveData<Resource<OACommonPageDetail>> jobInfo) {
        // id and queryType pass through unchanged; the summary, record, info, detail and
        // common-page lookups build this same two-field query and differ only in the endpoint
        // called.
        OADailyJobInfoQO qo = new OADailyJobInfoQO();
        qo.setId(id);
        qo.setQueryType(queryType);
        request(jobInfo, createApi(OaAuditApi.class).getDailyJobPage(qo));
    }

    /**
     * 查询使用时间线
     */
    public void listUseTimeline(String id, String queryType, MutableLiveData<Resource<List<OAUseTimeline>>> jobInfo) {
        OAUseTimelineQO qo = new OAUseTimelineQO();
        // The parameter names do not match the fields they fill: id becomes the query's type and
        // queryType becomes its businessNumber, so callers must pass values in that order.
        qo.setType(id);
        qo.setBusinessNumber(queryType);
        // Asks for a list-shaped result via BaseQO.RESULT_TYPE_LIST, matching the List of
        // OAUseTimeline that the LiveData expects.
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        request(jobInfo, createApi(OaAuditApi.class).listUseTimeline(qo));
    }

    /**
     * 查询页面详情
     */
    public void getDailyJobSummary(String id, String queryType, MutableLiveData<Resource<OACommonPageDetail>> jobInfo) {
        // Same query as getDailyJobPage; only the getDailyJobSummary endpoint differs.
        OADailyJobInfoQO qo = new OADailyJobInfoQO();
        qo.setId(id);
        qo.setQueryType(queryType);
        request(jobInfo, createApi(OaAuditApi.class).getDailyJobSummary(qo));
    }

    /**
     * 查询页面详情
     */
    public void getDailyJobRecord(String id, String queryType, MutableLiveData<Resource<OACommonPageDetail>> jobInfo) {
        // Same query as getDailyJobPage, sent to getDailyJobRecord instead.
        OADailyJobInfoQO qo = new OADailyJobInfoQO();
        qo.setId(id);
        qo.setQueryType(queryType);
        request(jobInfo, createApi(OaAuditApi.class).getDailyJobRecord(qo));
    }

    /**
     * 当前待办数量列表
     */
    public void listTodoCounts(MutableLiveData<Resource<List<OaTodoCount>>> data) {
        // An empty BaseQO is sent, so no filter at all is set on this side before listTodoCounts
        // is called.
        BaseQO qo = new BaseQO();
        request(data, createApi(OaAuditApi.class).listTodoCounts(qo));
    }
    /**
     * 加载待办
     */
    public void fetchAudits(AuditQO qo, MutableLiveData data) {
        // Same raw-LiveData pattern as listAudits, but routed to fetchAudits; the caller-built
        // AuditQO is forwarded as is.
        request(data, createApi(OaAuditApi.class).fetchAudits(qo));
    }

    /**
     * 查询页面详情
     */
    public void getDailyJobInfo(String id, String queryType, MutableLiveData<Resource<OACommonPageDetail>> jobInfo) {
        // Same two-field query again, sent to getDailyJobInfo.
        OADailyJobInfoQO qo = new OADailyJobInfoQO();
        qo.setId(id);
        qo.setQueryType(queryType);
        request(jobInfo, createApi(OaAuditApi.class).getDailyJobInfo(qo));
    }

    /**
     * 查询页面详情
     */
    public void getDailyJobDetail(String id, String queryType, MutableLiveData<Resource<OACommonPageDetail>> jobInfo) {
        // Same two-field query again, sent to getDailyJobDetail.
        OADailyJobInfoQO qo = new OADailyJobInfoQO();
        qo.setId(id);
        qo.setQueryType(queryType);
        request(jobInfo, createApi(OaAuditApi.class).getDailyJobDetail(qo));
    }


    /**
     * 获取集合用户
     */
    public void getStaffMap(MutableLiveData<Resource<Map<String, String>>> staffs, String newAuditId) {
        // Reuses the flow-node staff query but fills only newAuditId, so no node is named and the
        // answer is typed as a string map rather than a list of FlowNodeDTO.
        FlowNodeRangeStaffQO qo = new FlowNodeRangeStaffQO();
        qo.setNewAuditId(newAuditId);
        request(staffs, createApi(OaAuditApi.class).getStaffMap(qo));
    }

    /**
     * 加载待办
     */
    public void listAuditTasks(AuditQO qo, MutableLiveData data) {
        // Third audit-list variant with a raw LiveData; the AuditQO goes unchanged to
        // listAuditTasks.
        request(data, createApi(OaAuditApi.class).listAuditTasks(qo));
    }

    /**
     * 提交申请
     */
    public void submitRequestDraft(String id, String type, String beginFlowNodeId, String businessBeginDate, String businessEndDate, String rentTypeAndPrice, String targetLocation, String businessRemark, String currentFlowNodeId, String currentExecuteBasicPersonIds,
                                   MutableLiveData<Resource<Object>> resultLiveData) {
        // Forwards to submitMeetingLeave with leaveType, contentWay, the three meeting fields and
        // userChoose set to null, so only dates, rent, location, remark and flow fields are
        // filled; an empty id still means create.
        submitMeetingLeave(id, type, beginFlowNodeId, null, businessBeginDate, businessEndDate, null, rentTypeAndPrice, targetLocation, null, null, null, businessRemark, currentFlowNodeId, currentExecuteBasicPersonIds, null, resultLiveData);
    }

    /**
     * 各类申请列表
     */
    public void getEntrance(MutableLiveData<Resource<OAEntrance>> data) {
        // No filter is set on the BaseQO, so the returned OAEntrance depends only on the server's
        // reply.
        BaseQO qo = new BaseQO();
        request(data, createApi(OaAuditApi.class).getEntrance(qo));
    }

    /**
     * 提交申请
     */
    public void submitLeaveDraft(String id, String type, String beginFlowNodeId, String businessBeginDate, String targetLocation, String businessRemark, String currentFlowNodeId, String currentExecuteBasicPersonIds,
                                 List<SafetyPatrolChooseOption> userChoose, MutableLiveData<Resource<Object>> resultLiveData) {
        // Unlike the other submit helpers, this one builds its own OACommonLeaveCreateQO and
        // always calls submitLeaveDraft, with no create-or-update branch on id.
        OACommonLeaveCreateQO qo = new OACommonLeaveCreateQO();
        qo.setId(id);
        qo.setType(type);
        qo.setBeginFlowNodeId(beginFlowNodeId);
        qo.setBusinessBeginDate(businessBeginDate);
        qo.setTargetLocation(targetLocation);
        qo.setBusinessRemark(businessRemark);
        qo.setCurrentFlowNodeId(currentFlowNodeId);
        qo.setCurrentExecuteBasicPersonIds(currentExecuteBasicPersonIds);
        qo.setUserChoose(userChoose);
        request(resultLiveData, createApi(OaAuditApi.class).submitLeaveDraft(qo));
    }

    /**
     * 工作日志分页
     */
    public void pageDailyJobs(String title, int pageNo, String gtCreateDate, String ltCreateDate, String queryType, MutableLiveData<Resource<Pagination<OADailyJobInfo>>> pageJobInfo) {
        OADailyJobInfoQO qo = new OADailyJobInfoQO();
        qo.setTitle(title);
        qo.setPageNo(pageNo);
        // The page size is fixed at 10 whatever the caller wants, so 25 matching records take
        // three pages, the last holding 5.
        qo.setPageSize(10);
        // The date bounds are strings here, whereas pageAudits takes Date objects; their format is
        // whatever the caller supplies.
        qo.setGtCreateDate(gtCreateDate);
        qo.setLtCreateDate(ltCreateDate);
        qo.setQueryType(queryType);
        request(pageJobInfo, createApi(OaAuditApi.class).pageDailyJobs(qo));
    }

    /**
     * 查询页面详情
     */
    public void getCommonPageDetail(String id, String pageQueryType, MutableLiveData<Resource<OACommonPageDetail>> data) {
        // pageQueryType fills the same queryType field that the other detail lookups use.
        OADailyJobInfoQO qo = new OADailyJobInfoQO();
        qo.setId(id);
        qo.setQueryType(pageQueryType);
        request(data, createApi(OaAuditApi.class).getCommonPageDetail(qo));
    }

    /**
     * 提交常见操作
     */
    public void submitCommonOperation(String id, String remark, String buttonKey, MutableLiveData<Resource<Object>> data) {
        // id, remark and buttonKey are forwarded untouched, and nothing here checks which button
        // keys are valid.
        CommonOperationsQO qo = new CommonOperationsQO();
        qo.setId(id);
        qo.setRemark(remark);
        qo.setButtonKey(buttonKey);
        request(data, createApi(OaAuditApi.class).submitCommonOperation(qo));
    }

    /**
     * 审核备注详情
     */
    public void getAuditRemark(String id, MutableLiveData<Resource<OAAuditRemarkInfo>> data) {
        // Only the id is set on a plain BaseQO before getAuditRemark is called.
        BaseQO qo = new BaseQO();
        qo.setId(id);
        request(data, createApi(OaAuditApi.class).getAuditRemark(qo));
    }

    /**
     * 保存申请：id 为空时新建，否则更新
     */
    public void submitMeetingLeave(String id, String type, String beginFlowNodeId, String leaveType, String businessBeginDate, String businessEndDate, String contentWay, String rentTypeAndPrice,
                                   String targetLocation, String meetingTypeOne, String meetingTypeTwo, String meetingName,
                                   String businessRemark, String currentFlowNodeId, String currentExecuteBasicPersonIds, List<SafetyPatrolChooseOption> userChoose, MutableLiveData<Resource<Object>> resultLiveData) {
        // All sixteen fields are copied, including the nulls the wrapper methods pass, so a field
        // a given form leaves out arrives as null on the query object.
        OACommonLeaveCreateQO qo = new OACommonLeaveCreateQO();
        qo.setId(id);
        qo.setType(type);
        qo.setBeginFlowNodeId(beginFlowNodeId);
        qo.setLeaveType(leaveType);
        qo.setBusinessBeginDate(businessBeginDate);
        qo.setBusinessEndDate(businessEndDate);
        qo.setContentWay(contentWay);
        qo.setBusinessRemark(businessRemark);
        qo.setCurrentFlowNodeId(currentFlowNodeId);
        qo.setCurrentExecuteBasicPersonIds(currentExecuteBasicPersonIds);
        qo.setRentTypeAndPrice(rentTypeAndPrice);
        qo.setTargetLocation(targetLocation);
        qo.setMeetingTypeOne(meetingTypeOne);
        qo.setMeetingTypeTwo(meetingTypeTwo);
        qo.setMeetingName(meetingName);
        qo.setUserChoose(userChoose);
        // TextUtils.isEmpty counts both a null and a zero-length id as new, sending them to
        // createCommonLeave; any other id goes to updateCommonLeave.
        if (TextUtils.isEmpty(id)) {
            request(resultLiveData, createApi(OaAuditApi.class).createCommonLeave(qo));
        } else {
            request(resultLiveData, createApi(OaAuditApi.class).updateCommonLeave(qo));
        }
    }

    /**
     * 提交申请
     */
    public void submitMeetingRequest(String id, String type, String beginFlowNodeId, String leaveType, String businessBeginDate, String businessEndDate, String contentWay,
                                     String businessRemark, String currentFlowNodeId, String currentExecuteBasicPersonIds, MutableLiveData<Resource<Object>> resultLiveData) {
        // Keeps leave type, both dates and content way, but sends rent, location, the meeting
        // fields and userChoose as null.
        submitMeetingLeave(id, type, beginFlowNodeId, leaveType, businessBeginDate, businessEndDate, contentWay, null, null, null, null, null, businessRemark, currentFlowNodeId, currentExecuteBasicPersonIds, null, resultLiveData);
    }


    /**
     * 提交申请
     */
    public void submitLeaveRequest(String id, String type, String beginFlowNodeId, String meetingTypeOne, String meetingTypeTwo, String meetingName, String businessRemark, String currentFlowNodeId, String currentExecuteBasicPersonIds, MutableLiveData<Resource<Object>> resultLiveData) {
        // Only the three meeting fields are filled by this wrapper; both dates, leave type,
        // content way, rent, location and userChoose are sent as null.
        submitMeetingLeave(id, type, beginFlowNodeId, null, null, null, null, null, null, meetingTypeOne, meetingTypeTwo, meetingName, businessRemark, currentFlowNodeId, currentExecuteBasicPersonIds, null, resultLiveData);
    }

    /**
     * 提交申请
     */
    public void submitTravelRequest(String id, String type, String beginFlowNodeId, String businessBeginDate, String targetLocation, String businessRemark, String currentFlowNodeId, String currentExecuteBasicPersonIds,
                                    List<SafetyPatrolChooseOption> userChoose, MutableLiveData<Resource<Object>> resultLiveData) {
        // Passes a begin date but no end date, plus targetLocation and userChoose; every other
        // optional field is null.
        submitMeetingLeave(id, type, beginFlowNodeId, null, businessBeginDate, null, null, null, targetLocation, null, null, null, businessRemark, currentFlowNodeId, currentExecuteBasicPersonIds, userChoose, resultLiveData);

    }

    /**
     * 保存用车申请：id 为 null 时新建，否则更新
     */
    public void createUseCarRequest(String id, String type, String beginFlowNodeId, String currentFlowNodeId, String currentExecuteBasicPersonIds, Date businessBeginDate, Date businessEndDate, String targetLocation,
                                    String businessRemark, String carsAndDriversChoose, MutableLiveData<Resource<Object>> resultLiveData) {
        // The dates stay Date objects here, unlike the string dates that submitMeetingLeave takes.
        OAUseCarCreateCommand qo = new OAUseCarCreateCommand();
        qo.setId(id);
        qo.setType(type);
        qo.setBeginFlowNodeId(beginFlowNodeId);
        qo.setCurrentFlowNodeId(currentFlowNodeId);
        qo.setCurrentExecuteBasicPersonIds(currentExecuteBasicPersonIds);
        qo.setBusinessBeginDate(businessBeginDate);
        qo.setBusinessEndDate(businessEndDate);
        qo.setTargetLocation(targetLocation);
        qo.setBusinessRemark(businessRemark);
        qo.setCarsAndDriversChoose(carsAndDriversChoose);
        // Only a null id creates; a zero-length id takes the update branch, which differs from the
        // isEmpty test in submitMeetingLeave.
        if (id == null) {
            request(resultLiveData, createApi(OaAuditApi.class).createUseCar(qo));
        } else {
            request(resultLiveData, createApi(OaAuditApi.class).updateUseCar(qo));
        }
    }

    /**
     * 保存会议室申请：id 为 null 时新建，否则更新
     */
    public void createConfRoomRequest(String id, String type, String beginFlowNodeId, String currentFlowNodeId, String currentExecuteBasicPersonIds, Date businessBeginDate, Date businessEndDate, String roomChoose,
                                      String businessRemark, MutableLiveData<Resource<Object>> resultLiveData) {
        // Builds the room command the same way as the car command, with roomChoose in place of
        // targetLocation and carsAndDriversChoose.
        OAConfRoomCreateCommand qo = new OAConfRoomCreateCommand();
        qo.setId(id);
        qo.setType(type);
        qo.setBeginFlowNodeId(beginFlowNodeId);
        qo.setCurrentFlowNodeId(currentFlowNodeId);
        qo.setCurrentExecuteBasicPersonIds(currentExecuteBasicPersonIds);
        qo.setBusinessBeginDate(businessBeginDate);
        qo.setBusinessEndDate(businessEndDate);
        qo.setRoomChoose(roomChoose);
        qo.setBusinessRemark(businessRemark);
        // Same null-only test as createUseCarRequest, so a zero-length id is sent to
        // updateConfRoom.
        if (id == null) {
            request(resultLiveData, createApi(OaAuditApi.class).createConfRoom(qo));
        } else {
            request(resultLiveData, createApi(OaAuditApi.class).updateConfRoom(qo));
        }
    }

    /**
     * 提交审核
     */
    public void submitCommonAuditing(String id, String currentFlowNodeId, String currentExecuteBasicPersonIds, String remark, MutableLiveData<Resource<Object>> resultLiveData) {
        // Sends the next node and its executors together with the remark for record id; nothing is
        // checked locally before sending.
        OACommonAuditingQO qo = new OACommonAuditingQO();
        qo.setId(id);
        qo.setCurrentFlowNodeId(currentFlowNodeId);
        qo.setCurrentExecuteBasicPersonIds(currentExecuteBasicPersonIds);
        qo.setRemark(remark);
        request(resultLiveData, createApi(OaAuditApi.class).submitCommonAuditing(qo));
    }

    /**
     * 待办列表分页
     */
    public void pageAudits(String title, int pageNo, Date gtCreateDate, Date ltCreateDate, String queryType, MutableLiveData<Resource<Pagination<AuditVO>>> pageJobInfo) {
        AuditQO qo = new AuditQO();
        qo.setTitle(title);
        qo.setPageNo(pageNo);
        // The page size is fixed at 10 as in pageDailyJobs, but the date bounds here are Date
        // objects and the result pages hold AuditVO.
        qo.setPageSize(10);
        qo.setGtCreateDate(gtCreateDate);
        qo.setLtCreateDate(ltCreateDate);
        qo.setQueryType(queryType);
        request(pageJobInfo, createApi(OaAuditApi.class).pageAudits(qo));
    }
}
