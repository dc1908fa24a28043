/*
 * Holds the state of a posted-document detail screen: document fields, attachment lists, history
 * records, next-step choices and the observable flags that show or enable each button. Plain
 * fields are read directly, while the Observable fields drive data binding. copyFrom seeds one
 * instance from another, carrying over the button flags, attachments and history, and marks the
 * target initialized. PostDocDetailCallback is how the bound view hands user actions back to its
 * host.
 */
package com.calvera.oa.hainan.vm;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import oa.postdoc.flow.DocStage;

import com.calvera.oa.hainan.data.model.AuditBaseInfo;
import com.calvera.oa.hainan.data.model.HistoryAuditRecords;

import java.util.ArrayList;
import java.util.List;

public class OAPostDocDetailVm extends BaseObservable {

    /**
     * These plain fields send no change notice to bindings, so a screen showing them must be
     * rebound after they change.
     */
    public String docTitle;
    public String docSubject;
    public String docType;
    public int pageCount;
    public String securityLevel;
    public String urgency;
    public String sendDate;
    public String sendNumber;

    public List<OAPostDocVm> attachments;
    public List<OAPostDocVm> signedAttachments;

    public boolean initialized;
    public boolean canRevoke;
    public boolean canSign;
    public boolean hasAttachments;

    public String docNumber;
    public boolean editable;

    public AuditBaseInfo auditBaseInfo;
    /**
     * Fields marked final cannot be replaced, so bindings keep pointing at the same object; change
     * their contents with set.
     */
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableField<DocStage> auditFlow = new ObservableField<>();
    public ObservableField<String> subject = new ObservableField<>();
    public ObservableField<String> sender = new ObservableField<>();
    public ObservableField<String> receiver = new ObservableField<>();
    public ObservableField<String> drafter = new ObservableField<>();
    public ObservableField<String> draftDate = new ObservableField<>();
    public ObservableField<String> handler = new ObservableField<>();
    public ObservableField<String> handleTime = new ObservableField<>();
    public ObservableField<String> opinion = new ObservableField<>();
    public ObservableField<String> secret = new ObservableField<>();
    public ObservableField<String> urgencyText = new ObservableField<>();
    public ObservableField<String> docTypeText = new ObservableField<>();
    public ObservableField<String> remarkText = new ObservableField<>();
    public ObservableInt statusCode = new ObservableInt();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableBoolean readOnly = new ObservableBoolean();
    public ObservableField<String> copyText = new ObservableField<>();
    //打印
    public ObservableBoolean printable = new ObservableBoolean();
    //附件
    public ObservableBoolean showAttachments = new ObservableBoolean(true);
    //提示
    public ObservableField<String> hint = new ObservableField<>("");
    //历史记录
    public ObservableBoolean showHistory = new ObservableBoolean(false);
    //下一步选择
    public ObservableBoolean showNextPoints = new ObservableBoolean(false);
    //显示签发按钮
    public ObservableBoolean showSignButton = new ObservableBoolean();
    //显示撤回按钮
    public ObservableBoolean showRevoke = new ObservableBoolean(false);
    //显示退回按钮
    public ObservableBoolean showReject = new ObservableBoolean(false);
    /**
     * The three history lists start empty, and copyFrom appends to them.
     */
    public List<HistoryAuditRecords> historyRecords = new ArrayList<>();
    public List<HistoryAuditRecords> historyApprovedRecords = new ArrayList<>();
    public List<HistoryAuditRecords> historyPendingRecords = new ArrayList<>();

    public final ObservableBoolean showFlowChart = new ObservableBoolean();

    /*
     * 下一步处理
     * */
    /*按钮状态*/
    public final ObservableBoolean canSave = new ObservableBoolean();
    public final ObservableBoolean canSubmit = new ObservableBoolean();
    public final ObservableBoolean canPrint = new ObservableBoolean();
    public final ObservableBoolean canCopy = new ObservableBoolean();
    public final ObservableBoolean canForward = new ObservableBoolean();
    //获取下一节点列表
    public ObservableList<OAPostDocItemNextPointVm> nextPoints = new ObservableArrayList<>();
    /**
     * nextPointNames and nextPointIds start empty and are built by appending. Nothing here clears
     * them, so a caller that rebuilds them must empty them first.
     */
    public StringBuffer nextPointNames = new StringBuffer();
    //用户选择的下一节点列表
    public ObservableList<OAPostDocItemNextPointVm> selectedNextPoints = new ObservableArrayList<>();
    public StringBuffer nextPointIds = new StringBuffer();
    //判断是否需要选择下一步
    public ObservableBoolean needChooseNext = new ObservableBoolean();
    //下一节点上的人员列表
    public ObservableList<OAPostDocItemNextPointVm> assignees = new ObservableArrayList<>();
    public ObservableField<String> assigneeName = new ObservableField<>();

    /*
     * 服务器流转信息
     * */
    public boolean lastAudit;
    public final ObservableBoolean editEnabled = new ObservableBoolean();
    public final ObservableField<String> canSeeBasicPersonIds = new ObservableField<>();
    public final ObservableField<String> lastExecuteStaffId = new ObservableField<>();
    public final ObservableField<String> operatingAgencyId = new ObservableField<>();
    public final ObservableField<String> rollbackBasicPersonId = new ObservableField<>();
    public final ObservableInt step = new ObservableInt();


    /**
     * Copies a chosen subset of fields one by one, and vm must be non-null. Lists and
     * auditBaseInfo are copied by reference, so both instances share them. Observable fields are
     * set from the other's current values and stay separate objects. initialized becomes true
     * whatever the source held. Fields not named here, such as docTitle, statusText, nextPoints
     * and step, keep this instance's values.
     */
    public void copyFrom(@NonNull OAPostDocDetailVm vm) {
        docSubject = vm.docSubject;
        canSign = vm.canSign;
        canRevoke = vm.canRevoke;
        hasAttachments = vm.hasAttachments;
        docNumber = vm.docNumber;

        hint.set(vm.hint.get());
        auditBaseInfo = vm.auditBaseInfo;
        editable = vm.editable;

        showHistory.set(vm.showHistory.get()); //历史记录
        showNextPoints.set(vm.showNextPoints.get());//是否显示下一步
        showSignButton.set(vm.showSignButton.get()); //签发按钮
        showRevoke.set(vm.showRevoke.get());//撤回按钮
        showReject.set(vm.showReject.get()); //退回按钮
        showFlowChart.set(vm.showFlowChart.get()); //流程图

        canSave.set(vm.canSave.get()); //保存按钮
        canSubmit.set(vm.canSubmit.get()); //提交按钮
        canPrint.set(vm.canPrint.get()); //打印按钮
        canCopy.set(vm.canCopy.get()); //分发按钮
        canForward.set(vm.canForward.get());//转发按钮


        attachments = vm.attachments;
        signedAttachments = vm.signedAttachments;

        initialized = true;

        // Appends rather than replaces, so records already present stay, and copying twice from
        // the same source lists them twice.
        historyRecords.addAll(vm.historyRecords);
        historyApprovedRecords.addAll(vm.historyApprovedRecords);
        historyPendingRecords.addAll(vm.historyPendingRecords);

        docTypeText.set(vm.docTypeText.get());
        loading.set(loading.get());
        subject.set(vm.subject.get());
        printable.set(vm.printable.get());
        assigneeName.set(vm.assigneeName.get());
        readOnly.set(vm.readOnly.get());
        copyText.set(vm.copyText.get());
    }

    /**
     * Callbacks from the detail view. Most pass this model so the host can read the current state,
     * while showAttachments takes nothing and operate takes an int action code.
     */
    public interface PostDocDetailCallback {

        void showAttachments();

        void openNextPoint(OAPostDocDetailVm vm);

        void writeOpinion(OAPostDocDetailVm vm);

        void showProcess(OAPostDocDetailVm vm);

        void operate(int actionCode);
    }
}
