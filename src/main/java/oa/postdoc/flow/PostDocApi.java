/*
 * Wraps the document-flow HTTP endpoints as calls whose results arrive only through a
 * caller-supplied observer. Every public method builds a query or command object from its
 * arguments and posts it through PostEngine.getNetPOSTResultObservable. It converts the response
 * with a dedicated mapper, in some calls adds a second inline step that builds view models, and
 * hands the stream and observer to PaginationHelper.subscribe. The class has no fields, so calls
 * share no state and need no particular order. A DocStage value or an isPostDoc flag picks which
 * endpoint a call reaches.
 */
package oa.postdoc.flow;

import android.text.TextUtils;

import app.common.net.rx.PaginationHelper;
import app.common.oa.data.AuditorListUtils;

import io.reactivex.functions.Function;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.model.base.entity.AttachFile;
import com.calvera.baselibrary.model.base.entity.Media;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.bind.model.Page;
import com.calvera.oa.hainan.data.model.AuditCommand;
import com.calvera.oa.hainan.data.model.AuditQO;
import com.calvera.oa.hainan.data.model.AuditVO;
import com.calvera.oa.hainan.data.model.BacklogCommand;
import com.calvera.oa.hainan.data.model.FlowNodeRangeStaffQO;
import com.calvera.oa.hainan.data.model.NodeProcessQO;
import com.calvera.oa.hainan.data.model.RemarkVO;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.data.model.SimpleVO;
import com.calvera.oa.hainan.vm.OAPostDocDetailVm;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.vm.OAPostDocItemOpinionVm;
import com.calvera.oa.hainan.vm.OAPostDocItemVm;
import com.calvera.oa.hainan.vm.OAPostDocVm;

import app.module.oa.postdoc.flow.mapper.AuditDetailMapper;
import app.module.oa.postdoc.flow.mapper.AuditPageMapper;
import app.module.oa.postdoc.flow.mapper.CountMapper;
import app.module.oa.postdoc.flow.mapper.DiscardMapper;
import app.module.oa.postdoc.flow.mapper.NextPointMapper;
import app.module.oa.postdoc.flow.mapper.NumberByAuditMapper;
import app.module.oa.postdoc.flow.mapper.NumberByOneMapper;
import app.module.oa.postdoc.flow.mapper.NumberByTwoMapper;
import app.module.oa.postdoc.flow.mapper.PigeonholeMapper;
import app.module.oa.postdoc.flow.mapper.RangeStaffMapper;
import app.module.oa.postdoc.flow.mapper.RejectMapper;
import app.module.oa.postdoc.flow.mapper.RemarkMapper;
import app.module.oa.postdoc.flow.mapper.RollbackMapper;
import app.module.oa.postdoc.flow.mapper.SubmitMapper;
import app.module.oa.postdoc.flow.mapper.WriteResultMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostDocApi {


    public void countAudits(BaseDataObserver<Integer> observer, boolean isPostDoc) {
        // Counts executable audits by asking for result type "0" with canExecute set, and lets
        // CountMapper reduce the response to an Integer; isPostDoc switches between the audit and
        // incoming query endpoints.
        AuditQO qo = new AuditQO();
        qo.setResultType("0");
        qo.setCanExecute(true);
        String url = isPostDoc ? "/oa/audit/query" : "/oa/InComing/query";
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable(url, qo)
                .map(new CountMapper()), observer);
    }

    /**
     * The endpoint comes from the caller, so this works for any endpoint that accepts a
     * FlowNodeRangeStaffQO. NextPointMapper yields a raw List, which AuditorListUtils.toNextPoints
     * then turns into selectable next-point view models.
     */
    public void fetchNextPoints(BaseDataObserver<List<OAPostDocItemNextPointVm>> observer, String url, String auditId, String flowNodeId) {
        FlowNodeRangeStaffQO qo = new FlowNodeRangeStaffQO();
        qo.setNewAuditId(auditId);
        qo.setCurrentFlowNodeId(flowNodeId);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable(url, qo)
                .map(new NextPointMapper())
                .map(new Function<List, List<OAPostDocItemNextPointVm>>() {
                    @Override
                    public List<OAPostDocItemNextPointVm> apply(List list) throws Exception {
                        return AuditorListUtils.toNextPoints(list);
                    }
                }), observer);
    }

    public void writeResult(BaseDataObserver<Boolean> observer, String auditId, String data) {
        // The text in data travels as the command's writeResult field to the receipt endpoint;
        // WriteResultMapper reduces the reply to a Boolean.
        AuditCommand command = new AuditCommand(auditId);
        command.setWriteResult(data);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/receipt/writeResult", command)
                .map(new WriteResultMapper()), observer);
    }

    public void fetchNumbersByOneId(BaseDataObserver<List<SimpleVO>> observer, String oneId) {
        // Second level of the document-number lookup: get_one is keyed by audit id, this get_two
        // call by oneId, and get_three by both oneId and twoId.
        NodeProcessQO qo = new NodeProcessQO();
        qo.setOneId(oneId);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/newDocumentNumber/get_two", qo)
                .map(new NumberByOneMapper()), observer);
    }

    /**
     * 查编号
     */
    public void fetchNumbersByAuditId(BaseDataObserver<List<SimpleVO>> observer, String auditId) {
        // First level of the number lookup, keyed only by the audit id.
        NodeProcessQO qo = new NodeProcessQO();
        qo.setAuditId(auditId);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/newDocumentNumber/get_one", qo)
                .map(new NumberByAuditMapper()), observer);
    }

    /**
     * 查意见
     */
    public void fetchRemarks(BaseDataObserver<List<OAPostDocItemOpinionVm>> observer, boolean isPostDoc, String documentNumberId) {
        AuditQO qo = new AuditQO();
        // TextUtils.isEmpty treats null and "" alike. For example, isPostDoc true with
        // documentNumberId "" sends type "in", isPostDoc false sends "out", and documentNumberId
        // "abc" sends type "abc" whatever the flag.
        if (TextUtils.isEmpty(documentNumberId)) {
            qo.setType(isPostDoc ? "in" : "out");
        } else {
            qo.setType(documentNumberId);
        }
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/newAudit/getRemark", qo)
                .map(new RemarkMapper())
                .map(new Function<List<RemarkVO>, List<OAPostDocItemOpinionVm>>() {
                    @Override
                    public List<OAPostDocItemOpinionVm> apply(List<RemarkVO> yjList) throws Exception {
                        // Only the remark text of each record is carried over, in response order;
                        // a null list from RemarkMapper would make the for-each throw and fail the
                        // stream.
                        List<OAPostDocItemOpinionVm> vms = new ArrayList<>();
                        for (RemarkVO vo : yjList) {
                            OAPostDocItemOpinionVm vm = new OAPostDocItemOpinionVm();
                            vm.opinion.set(vo.getRemark());
                            vms.add(vm);
                        }
                        return vms;
                    }
                }), observer);

    }

    /**
     * 扭转退回
     */
    public void rollbackBacklog(BaseDataObserver<Boolean> observer, String auditId) {
        // BacklogCommand is filled through setId instead of a constructor argument, and the id
        // sent is the audit id passed in.
        BacklogCommand command = new BacklogCommand();
        command.setId(auditId);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/backlog/rollback", command)
                .map(new RollbackMapper()), observer);
    }

    /**
     * 查编号
     */
    public void fetchNumbersByOneAndTwo(BaseDataObserver<List<SimpleVO>> observer, String oneId, String twoId) {
        NodeProcessQO qo = new NodeProcessQO();
        qo.setOneId(oneId);
        qo.setTwoId(twoId);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/newDocumentNumber/get_three", qo)
                .map(new NumberByTwoMapper()), observer);
    }


    public void rejectAudit(BaseDataObserver<Boolean> observer, String auditId, String remark) {
        // The id is passed to the constructor and also set explicitly through setId before the
        // remark is attached.
        AuditCommand command = new AuditCommand(auditId);
        command.setId(auditId);
        command.setRemark(remark);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/newAudit/reject", command)
                .map(new RejectMapper()), observer);
    }

    public void discardAudit(BaseDataObserver<Boolean> observer, String auditId) {
        // Only the audit id is sent; DiscardMapper turns the reply into the observer's Boolean.
        AuditCommand command = new AuditCommand(auditId);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/newAudit/discard", command)
                .map(new DiscardMapper()), observer);
    }

    public void pigeonholeAudit(BaseDataObserver<Boolean> observer, String auditId, boolean isPostDoc, String data) {
        // The caller's data is sent as writeResult, and isPostDoc picks the newAudit or receipt
        // archive endpoint.
        AuditCommand command = new AuditCommand(auditId);
        command.setWriteResult(data);
        String url = isPostDoc ? "/oa/newAudit/pigeonhole" : "/oa/receipt/pigeonhole";
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable(url, command)
                .map(new PigeonholeMapper()), observer);
    }

    public void fetchRangeStaff(BaseDataObserver<List<OAPostDocItemNextPointVm>> observer, String auditId, String flowNodeId, String organizationId) {
        // The organization id is sent as the range, narrowing the staff list to that organization
        // for the given audit and current flow node.
        FlowNodeRangeStaffQO qo = new FlowNodeRangeStaffQO();
        qo.setNewAuditId(auditId);
        qo.setCurrentFlowNodeId(flowNodeId);
        qo.setRange(organizationId);
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable("/oa/flowNode/rangeStaff", qo)
                .map(new RangeStaffMapper())
                .map(new Function<List<SignChiefVO>, List<OAPostDocItemNextPointVm>>() {
                    @Override
                    public List<OAPostDocItemNextPointVm> apply(List<SignChiefVO> chiefVOS) throws Exception {
                        List<OAPostDocItemNextPointVm> vms = new ArrayList<>();
                        for (SignChiefVO vo : chiefVOS) {
                            OAPostDocItemNextPointVm vm = new OAPostDocItemNextPointVm();
                            vm.id.set(vo.getId());
                            vm.name.set(vo.getName());
                            // Every returned staff member starts checked, so all of them are
                            // selected until the user unticks some.
                            vm.check.set(true);
                            vms.add(vm);
                        }
                        return vms;
                    }
                }), observer);
    }

    /**
     * 待办查询 or 已办查询
     */
    public void fetchAuditPage(BaseDataObserver<Page<OAPostDocItemVm>> observer, String number, Date startDate, Date endDate, long pageNo, long pageSize, DocStage docStage) {
        AuditQO qo = new AuditQO();
        // number must not be null, because trim() runs first. A whitespace-only value such as "  "
        // sends no title filter, while " 12 " is sent untrimmed as the title.
        if (!TextUtils.isEmpty(number.trim())) {
            qo.setTitle(number);
        }
        // The creation-date range applies only when both bounds are given; a single bound is
        // ignored.
        if (startDate != null && endDate != null) {
            qo.setGtCreateDate(startDate);
            qo.setLtCreateDate(endDate);
        }
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        // The long page values are narrowed to int, so values beyond the int range wrap around.
        qo.setPageNo((int) pageNo);
        qo.setPageSize((int) pageSize);
        String url = "";
        // gatherDoc reads receipts, makeDraft reads newAudit records and pending reads the
        // backlog. A null docStage throws NullPointerException at the switch, before any request
        // is made.
        switch (docStage) {
            case gatherDoc:
                url = "/oa/receipt/query";
                break;
            case makeDraft:
                url = "/oa/newAudit/query";
                break;
            case pending:
                url = "/oa/backlog/query";
                break;
        }
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable(url, qo)
                .map(new AuditPageMapper())
                .map(new Function<Page<AuditVO>, Page<OAPostDocItemVm>>() {
                    @Override
                    public Page<OAPostDocItemVm> apply(Page<AuditVO> auditVOPage) throws Exception {
                        // A single mapper instance converts every item. The new page copies index,
                        // next, first and hasMore from the response and replaces only the list, so
                        // paging state is kept; a null item list would throw in the loop.
                        AuditToDocItemMapper auditToDocItemMapper = new AuditToDocItemMapper();
                        Page<OAPostDocItemVm> page = new Page<>(auditVOPage.getIndex(), auditVOPage.getNext(), auditVOPage.isFirst(), auditVOPage.isHasMore());
                        List<OAPostDocItemVm> vmList = new ArrayList<OAPostDocItemVm>();
                        for (AuditVO vo : auditVOPage.getList()) {
                            vmList.add((OAPostDocItemVm) auditToDocItemMapper.apply(vo));
                        }
                        page.setList(vmList);
                        return page;
                    }
                }), observer);
    }


    /**
     * 扭转详情
     */
    public void fetchAuditDetail(BaseDataObserver<OAPostDocDetailVm> observer, String auditId, DocStage docStage) {
        AuditQO qo = new AuditQO();
        // Asks for one record by id (RESULT_TYPE_UNIQUE), using the same stage-to-endpoint choice
        // as fetchAuditPage.
        qo.setId(auditId);
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        String url = "";
        switch (docStage) {
            case gatherDoc:
                url = "/oa/receipt/query";
                break;
            case makeDraft:
                url = "/oa/newAudit/query";
                break;
            case pending:
                url = "/oa/backlog/query";
                break;
        }
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable(url, qo)
                .map(new AuditDetailMapper())
                .map(new Function<AuditVO, OAPostDocDetailVm>() {
                    @Override
                    public OAPostDocDetailVm apply(AuditVO vo) throws Exception {
                        // View-model fields are filled from source fields with different names,
                        // for example docSubject from the id, hasAttachments from isReject and
                        // canSign from getCountersign. Follow these pairs, not the names, when
                        // changing the screen.
                        OAPostDocDetailVm vm = new OAPostDocDetailVm();
                        vm.docSubject = vo.getId();
                        vm.showRevoke.set(vo.isCanRollback());
                        vm.canSign = vo.getCountersign();
                        vm.lastAudit = vo.getLastAudit();
                        vm.hasAttachments = vo.isReject();
                        if (vo.getAuditBaseInfo() != null) {
                            vm.subject.set(vo.getAuditBaseInfo().getTitle());
                            vm.auditBaseInfo = vo.getAuditBaseInfo();
                        }
                        // Medias become signedAttachments and the attach-file list becomes
                        // attachments. A null source list gives an empty list, so both fields are
                        // never null after this step.
                        List<Media> docs = vo.getMedias();
                        List<OAPostDocVm> docVms = new ArrayList<>();
                        if (docs != null) {
                            for (Media doc : docs) {
                                OAPostDocVm docVm = new OAPostDocVm();
                                docVm.id = doc.getId();
                                docVm.title.set(doc.getTitle());
                                docVm.url = doc.getUrl();
                                docVms.add(docVm);
                            }
                        }
                        vm.signedAttachments = docVms;

                        List<AttachFile> files = vo.getAttachFileList();
                        List<OAPostDocVm> fileVms = new ArrayList<>();
                        if (files != null) {
                            for (AttachFile file : files) {
                                OAPostDocVm docVm = new OAPostDocVm();
                                docVm.id = file.getId();
                                docVm.title.set(file.getTitle());
                                docVm.url = file.getUrl();
                                fileVms.add(docVm);
                            }
                        }
                        vm.attachments = fileVms;
                        // The flow-node permissions are copied only when a flow node is present.
                        // Each flag lands on a differently named view-model field, and
                        // showFlowChart is true when either writing a result or archiving is
                        // allowed. Without a node, all these fields keep their initial values.
                        if (vo.getFlowNode() != null) {
                            vm.docNumber = vo.getFlowNode().getId();
                            vm.editable = vo.getFlowNode().isCanCountersign();
                            vm.showHistory.set(vo.getFlowNode().isCanChooseNext());
                            vm.showNextPoints.set(vo.getFlowNode().isCanRemark());
                            vm.showSignButton.set(vo.getFlowNode().isCanAudit());
                            vm.printable.set(vo.getFlowNode().isCanReject());
                            vm.showReject.set(vo.getFlowNode().isCanGetDocument());
                            vm.canCopy.set(vo.getFlowNode().isCanPigeonhole());
                            vm.canSave.set(vo.getFlowNode().isCanCirculate());
                            vm.canSubmit.set(vo.getFlowNode().isCanCooperate());
                            vm.canPrint.set(vo.getFlowNode().isCanChooseNextWithCooperation());
                            vm.canForward.set(vo.getFlowNode().isCanWriteResult());
                            vm.showFlowChart.set(vo.getFlowNode().isCanWriteResult() || vo.getFlowNode().isCanPigeonhole());
                            vm.assigneeName.set(vo.getFlowNode().getTip());
                            vm.docTypeText.set(vo.getFlowNode().getOrganizationType());
                        }
                        // The remark records are grouped by type key. The "type_leaders",
                        // "type_countersign" and "type_feedback" groups go to three history lists
                        // through unchecked raw List casts, and a missing key leaves the matching
                        // list untouched.
                        if (vo.getAuditRemarkRecordGroupByType() != null) {
                            if (vo.getAuditRemarkRecordGroupByType().get("type_leaders") != null) {
                                vm.historyApprovedRecords = (List) vo.getAuditRemarkRecordGroupByType().get("type_leaders");
                            }
                            if (vo.getAuditRemarkRecordGroupByType().get("type_countersign") != null) {
                                vm.historyPendingRecords = (List) vo.getAuditRemarkRecordGroupByType().get("type_countersign");
                            }
                            if (vo.getAuditRemarkRecordGroupByType().get("type_feedback") != null) {
                                vm.historyRecords = (List) vo.getAuditRemarkRecordGroupByType().get("type_feedback");
                            }
                        }
                        // These fields are copied unconditionally, with no null checks on the
                        // source values.
                        vm.canSeeBasicPersonIds.set(vo.getCanSeeBasicPersonIds());
                        vm.hint.set(vo.getCurrentExecuteBasicPersonNames());
                        vm.lastExecuteStaffId.set(vo.getLastExecuteStaffId());
                        vm.operatingAgencyId.set(vo.getOperatingAgencyId());
                        vm.rollbackBasicPersonId.set(vo.getRollbackBasicPersonId());
                        vm.step.set(vo.getStep());
                        vm.readOnly.set(vo.isCheckNext());
                        vm.copyText.set(vo.getRejectType());
                        return vm;
                    }
                }), observer);
    }

    /**
     * 提交审核
     */
    public void submitAuditing(BaseDataObserver<Boolean> observer, String auditId, String nextFlowId, String organizationId
            , String remark, String deskNumberStr, String years, String numbers, String countersignBasicPersonIds
            , String writeResult, DocStage docStage, boolean poseDoc) {
        // nextFlowId is sent as the current flow node id and organizationId as the
        // executing-person ids, and deskNumberStr becomes the document name next to year and
        // number.
        AuditCommand command = new AuditCommand(auditId);
        command.setCurrentFlowNodeId(nextFlowId);
        command.setCurrentExecuteBasicPersonIds(organizationId);
        command.setRemark(remark);

        command.setDocumentName(deskNumberStr);
        command.setYear(years);
        command.setNumber(numbers);
        command.setCountersignBasicPersonIds(countersignBasicPersonIds);
        command.setWriteResult(writeResult);
        String url = "";
        // Only the pending stage consults poseDoc. For example, pending with poseDoc false posts
        // to /oa/receipt/auditing, whereas makeDraft always posts to the newAudit endpoint and
        // gatherDoc always to the receipt endpoint, whatever the flag. A null docStage throws at
        // this switch.
        switch (docStage) {
            case pending:
                if (poseDoc) {
                    url = "/oa/newAudit/auditing";
                } else {
                    url = "/oa/receipt/auditing";
                }
                break;
            case gatherDoc:
                url = "/oa/receipt/auditing";
                break;
            case makeDraft:
                url = "/oa/newAudit/auditing";
                break;
        }
        PaginationHelper.subscribe(PostEngine.getNetPOSTResultObservable(url, command)
                .map(new SubmitMapper()), observer);
    }


}
