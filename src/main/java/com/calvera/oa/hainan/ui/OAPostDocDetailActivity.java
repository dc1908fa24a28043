/*
 * Shows and acts on one document's audit detail. The launch intent seeds detailVm, initData loads
 * the detail into it, and the bound ActionHandler reacts to taps. Action buttons pass
 * checkSubmitState, then open one shared CommonDialog whose confirm sends the action code to a
 * single PostDocApi call. Each call's observer toasts the outcome and finishes the activity on a
 * true result. Picker screens started for a result write their choices back into detailVm through
 * onActivityResult, keyed by request code, and those fields feed the later submit.
 */
package com.calvera.oa.hainan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import lib.core.base.utils.ToastUtils;
import app.core.base.util.json.JsonUtils;
import app.common.oa.data.AuditorListUtils;
import oa.postdoc.flow.DocStage;
import oa.postdoc.flow.PostDocApi;
import app.oa.view.flownode.DismissDialogConsumer;
import app.oa.view.common.CommonDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.bind.view.toolbar.BaseBindToolbarActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostDetailBinding;
import com.calvera.oa.hainan.vm.DialogCommonVM;
import com.calvera.oa.hainan.vm.OAPostDocDetailVm;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

/**
 * 公文详情
 */

public class OAPostDocDetailActivity extends BaseBindToolbarActivity {

    public OaHainanActivityPostDetailBinding binding;
    /**
     * Serves as both the layout's click handler and the dialog listener, so taps and dialog
     * confirms reach the same object; showOperationDialog creates one if it is still null.
     */
    public ActionHandler actionHandler;
    public PostDocApi docService;
    /**
     * Holds the intent values, the loaded detail and every picker result; checkSubmitState and
     * onConfirm read all their inputs from it.
     */
    public OAPostDocDetailVm detailVm;
    /**
     * Created on the first showOperationDialog and reused afterwards, so each show rewrites its
     * action code, message and cancel visibility.
     */
    public CommonDialog actionDialog;

    @Override
    public BaseBindToolbarVm initToolbarVm() {
        BaseBindToolbarVm baseBindToolbarVm = super.initToolbarVm();
        baseBindToolbarVm.title.set("公文详情");
        return baseBindToolbarVm;
    }

    @Override
    public void initViews() {
        // handleIntent and initData write into detailVm and call docService, so both objects are
        // created here before binding and before those callbacks run.
        detailVm = new OAPostDocDetailVm();
        actionHandler = new ActionHandler();
        binding = (OaHainanActivityPostDetailBinding) bindContentView(R.layout.oa_hainan_activity_post_detail);
        binding.setVm(detailVm);
        binding.setHandler(actionHandler);
        docService = new PostDocApi();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The document id is kept as docSubject, the key passed to every PostDocApi call.
        detailVm.docSubject = intent.getStringExtra("DATA_ID");
        // Defaults to true when the extra is absent; startDetailActivity stores isCurrentPost
        // under this key and startEditActivity stores readOnly.
        detailVm.loading.set(intent.getBooleanExtra("DATA_IS_POST", true));
        detailVm.editEnabled.set(intent.getBooleanExtra("DATA_EDIT", false));
        // The stage arrives through putSerializable in both start methods; an intent launched
        // without extras makes getExtras() return null here.
        detailVm.auditFlow.set((DocStage) intent.getExtras().get("DATA_DOCHANDLERTYPE"));
    }

    @Override
    public void initData() {
        // The stage from the intent goes with the id, and LoadDetailObserver copies the result
        // into detailVm.
        docService.fetchAuditDetail(new LoadDetailObserver(), detailVm.docSubject, detailVm.auditFlow.get());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves every field as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // 4097 is the request code openNextPoint uses, so this branch receives the next-node
            // choices.
            case 4097:
                // sendNumber must be non-empty for a submit when readOnly is set, and it is also
                // passed to submitAuditing.
                detailVm.sendNumber = data.getStringExtra("KEY_PROCESS_ID");
                detailVm.sendDate = data.getStringExtra("KEY_PROCESS");
                detailVm.pageCount = data.getIntExtra("KEY_PROCESS_PERSONCOUNT", -1);
                detailVm.needChooseNext.set(data.getBooleanExtra("AUDITOR_HANDLER_SHOW_KEY", false));
                detailVm.statusText.set(data.getStringExtra("intent_NextFlownodeId"));
                // A list is replaced only when its JSON extra is non-empty; a missing or empty
                // extra keeps the previous entries.
                if (!TextUtils.isEmpty(data.getStringExtra("AUDITOR_LIST_STR_KEY"))) {
                    detailVm.nextPoints.clear();
                    detailVm.nextPoints.addAll(AuditorListUtils.toNextPointVms(JsonUtils
                            .listFromJson(data.getStringExtra("AUDITOR_LIST_STR_KEY"), SignChiefVO.class)));
                }
                //选择的人员
                if (!TextUtils.isEmpty(data.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"))) {
                    detailVm.selectedNextPoints.clear();
                    detailVm.selectedNextPoints.addAll(AuditorListUtils.toNextPointVms(JsonUtils
                            .listFromJson(data.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"), SignChiefVO.class)));
                }
                break;
            // 8193 is writeOpinion's request code; the opinion lands in receiver, which submit and
            // reject both send.
            case 8193:
                detailVm.receiver.set(data.getStringExtra("KEY_OPINION"));
                break;
            // Uses the same keys as 4097 but stores them into securityLevel, urgency and
            // assignees, and sets no statusText or pageCount.
            case 4098:
                detailVm.securityLevel = data.getStringExtra("KEY_PROCESS_ID");
                detailVm.urgency = data.getStringExtra("KEY_PROCESS");
                detailVm.needChooseNext.set(data.getBooleanExtra("AUDITOR_HANDLER_SHOW_KEY", false));
                if (!TextUtils.isEmpty(data.getStringExtra("AUDITOR_LIST_STR_KEY"))) {
                    detailVm.assignees.clear();
                    detailVm.assignees.addAll(AuditorListUtils.toNextPointVms(JsonUtils
                            .listFromJson(data.getStringExtra("AUDITOR_LIST_STR_KEY"), SignChiefVO.class)));
                }
                //选择的人员
                if (!TextUtils.isEmpty(data.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"))) {
                    detailVm.selectedNextPoints.clear();
                    detailVm.selectedNextPoints.addAll(AuditorListUtils.toNextPointVms(JsonUtils
                            .listFromJson(data.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"), SignChiefVO.class)));
                }
                break;
            // These three values feed the showReject rule in checkSubmitState and are sent with a
            // submit.
            case 12289:
                detailVm.drafter.set(data.getStringExtra("KEY_NAME"));
                detailVm.draftDate.set(data.getStringExtra("KEY_YEAR"));
                detailVm.handler.set(data.getStringExtra("KEY_NUMBER"));
                break;
            // handleTime is sent by the archive and feedback calls and checked for them in
            // checkSubmitState.
            case 8194:
                detailVm.handleTime.set(data.getStringExtra("KEY_OPINION"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed is closed first, so its window
        // does not outlive the activity.
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * One object implements both the detail-screen callbacks and the dialog callbacks, so the
     * action chosen on screen and its confirmation meet here.
     */
    public class ActionHandler implements OAPostDocDetailVm.PostDocDetailCallback, DialogCommonVM.DialogCommonListener {

        @Override
        public void onConfirm(DialogCommonVM dialogCommonVM) {
            // iconResId carries the action code set by showOperationDialog; 4096 and 4098 both
            // submit, while 4101 and any unlisted code only close the dialog.
            switch (dialogCommonVM.iconResId.get()) {
                case 4096:
                case 4098:
                    // The two id strings are built by checkSubmitState, which operate always runs
                    // before the dialog opens; calling this without that step would send stale or
                    // empty strings.
                    docService.submitAuditing(
                            new SubmitObserver(),
                            detailVm.docSubject,
                            detailVm.sendNumber,
                            detailVm.nextPointIds.toString(),
                            detailVm.receiver.get(),
                            detailVm.drafter.get(),
                            detailVm.draftDate.get(),
                            detailVm.handler.get(),
                            detailVm.nextPointNames.toString(),
                            detailVm.handleTime.get(),
                            detailVm.auditFlow.get(),
                            detailVm.loading.get());
                    break;
                case 4097:
                    docService.rejectAudit(new RejectObserver(), detailVm.docSubject, detailVm.receiver.get());
                    break;
                case 4099:
                    docService.discardAudit(new DiscardObserver(), detailVm.docSubject);
                    break;
                case 4100:
                    docService.pigeonholeAudit(new ArchiveObserver(), detailVm.docSubject, detailVm.loading.get(), detailVm.handleTime.get());
                    break;
                case 4102:
                    docService.writeResult(new FeedbackToHandlerObserver(), detailVm.docSubject, detailVm.handleTime.get());
                    break;
                case 4103:
                    docService.rollbackBacklog(new WithdrawObserver(), detailVm.docSubject);
                    break;
                default:
                    break;
            }
            // Closes the dialog whatever the branch; the request is asynchronous and its observer
            // reports the result.
            actionDialog.dismiss();
        }

        @Override
        public void onCancel(DialogCommonVM dialogCommonVM) {
            actionDialog.dismiss();
        }

        @Override
        public void onDismiss(DialogCommonVM dialogCommonVM) {
        }

        @Override
        public void showAttachments() {
            // A tap before detailVm is marked initialized only shows a wait toast.
            if (!detailVm.initialized) {
                showToast("请稍后...");
                return;
            }
            // A null list and an empty list both give the no-files toast.
            if (detailVm.attachments == null || detailVm.attachments.size() <= 0) {
                showToast("没有可查看的文件！");
            } else {
                OAPostChooseFileDialog.showFiles(getSupportFragmentManager(), detailVm.attachments);
            }
        }

        /** 填写意见: the opinion comes back under 8193. */
        @Override
        public void writeOpinion(OAPostDocDetailVm vm) {
            // Passes the current opinion text so the editor can show it again; the result returns
            // under 8193.
            OAPostDocOpinionActivity.start(getHostActivity(), 8193, vm.receiver.get(), vm.loading.get(), true, null);
        }

        /** 审批记录: the leaders' and the countersigners' opinions. */
        @Override
        public void showProcess(OAPostDocDetailVm vm) {
            OAPostDocProcessActivity.start(getHostContext(), vm.subject.get(), vm.historyApprovedRecords, vm.historyPendingRecords, vm.loading.get());
        }

        /** An action button: its input checked, then confirmed in the dialog. */
        @Override
        public void operate(int actionCode) {
            // A failing check shows its own toast and the dialog is not opened.
            if (checkSubmitState(actionCode)) {
                showOperationDialog(OAPostDocDetailActivity.this, actionCode);
            }
        }

        @Override
        public void openNextPoint(OAPostDocDetailVm vm) {
            // Request code 4097 routes the result to the first case in onActivityResult, and the
            // current selections are passed so earlier choices appear again.
            OAPostDocNextPointActivity.start(
                    getHostActivity(),
                    4097,
                    vm.docSubject,
                    vm.editable,
                    vm.docNumber,
                    vm.securityLevel,
                    vm.urgency,
                    vm.pageCount,
                    vm.docTitle,
                    vm.docType,
                    vm.assignees,
                    vm.selectedNextPoints,
                    vm.loading.get(),
                    false,
                    vm.canSave.get(),
                    vm.canSubmit.get(),
                    vm.canPrint.get(),
                    vm.assigneeName.get(),
                    vm.docTypeText.get(),
                    vm.showHistory.get(),
                    vm.statusText.get());
        }
    }

    /**
     * 以只读方式打开公文详情
     *
     * @param context Context
     */
    public static void startDetailActivity(Context context, String dataId, boolean isCurrentPost, DocStage stage) {
        // The context parameter stays strongly reachable for the whole call, so both get() calls
        // return that same context.
        SoftReference<Context> reference = new SoftReference<>(context);
        Intent intent = new Intent(reference.get(), OAPostDocDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_ID", dataId);
        // The two start methods differ only in this flag and in the parameter they store under
        // DATA_IS_POST.
        bundle.putBoolean("DATA_EDIT", false);
        bundle.putBoolean("DATA_IS_POST", isCurrentPost);
        bundle.putSerializable("DATA_DOCHANDLERTYPE", stage);
        intent.putExtras(bundle);
        reference.get().startActivity(intent);
    }

    /**
     * 以可编辑方式打开公文详情
     *
     * @param context Context
     */
    public static void startEditActivity(Context context, String dataId, boolean readOnly, DocStage stage) {
        SoftReference<Context> reference = new SoftReference<>(context);
        Intent intent = new Intent(reference.get(), OAPostDocDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_ID", dataId);
        bundle.putBoolean("DATA_EDIT", true);
        // The readOnly argument ends up in detailVm.loading through handleIntent.
        bundle.putBoolean("DATA_IS_POST", readOnly);
        bundle.putSerializable("DATA_DOCHANDLERTYPE", stage);
        intent.putExtras(bundle);
        reference.get().startActivity(intent);
    }

    /**
     * Static but bound to one activity; it creates the handler and the dialog on first use, then
     * updates the shared dialog.
     */
    public static void showOperationDialog(OAPostDocDetailActivity activity, int actionCode) {
        if (activity.actionHandler == null) {
            activity.actionHandler = activity.new ActionHandler();
        }
        if (activity.actionDialog == null) {
            activity.actionDialog = new CommonDialog(activity.getHostContext(), activity.actionHandler);
        }
        activity.actionDialog.viewModel.iconResId.set(actionCode);
        // 4101 is a notice with no cancel button. Its message depends on copyText being "reject"
        // or "rollback"; any other value keeps the message the reused dialog already had.
        if (actionCode == 4101) {
            if (TextUtils.equals(activity.detailVm.copyText.get(), "reject")) {
                activity.actionDialog.viewModel.message.set("该稿件被审核人驳回，请至后台修改后重新提交！");
            } else if (TextUtils.equals(activity.detailVm.copyText.get(), "rollback")) {
                activity.actionDialog.viewModel.message.set("该稿件被撤回，请至后台修改后重新提交！");
            }
            activity.actionDialog.viewModel.cancelVisible.set(false);
        } else {
            activity.actionDialog.viewModel.message.set("您是否确定当前操作？");
            activity.actionDialog.viewModel.cancelVisible.set(true);
        }
        // When the dialog is already visible, only its content changes and it is not shown twice.
        if (!activity.actionDialog.isShowing()) {
            activity.actionDialog.show();
        }
    }

    /**
     * Returns false after toasting the first rule that fails, and true for any code without rules,
     * such as 4099 and 4103.
     */
    public final boolean checkSubmitState(int actionCode) {
        switch (actionCode) {
            case 4097:
                // A reject needs an opinion whenever showNextPoints is set.
                if (detailVm.showNextPoints.get() && TextUtils.isEmpty(detailVm.receiver.get())) {
                    showToastRes(R.string.oa_post_doc_detail_opinion_empty);
                    return false;
                }
                break;

            case 4096:
            case 4098:
                // The two id strings are rebuilt only when one of these four flags is set;
                // otherwise they keep the values from the last build.
                if ((detailVm.showHistory.get() || detailVm.canSave.get() || detailVm.canSubmit.get() || detailVm.canPrint.get())) {
                    // Cleared first so that repeated taps do not append the same ids again.
                    detailVm.nextPointNames.setLength(0);
                    if (detailVm.editable || detailVm.canSave.get()) {
                        if (detailVm.nextPoints != null && detailVm.nextPoints.size() > 0) {
                            for (OAPostDocItemNextPointVm nextPointVm : detailVm.nextPoints) {
                                detailVm.nextPointNames.append(nextPointVm.id.get());
                                detailVm.nextPointNames.append(",");
                            }
                            // Drops the trailing comma; for ids "a" and "b" the buffer goes from
                            // "a,b," to "a,b".
                            if (detailVm.nextPointNames.length() > 1) {
                                detailVm.nextPointNames.deleteCharAt(detailVm.nextPointNames.length() - 1);
                            }
                        }
                    }
                    detailVm.nextPointIds.setLength(0);
                    if (detailVm.selectedNextPoints != null && detailVm.selectedNextPoints.size() > 0) {
                        for (OAPostDocItemNextPointVm nextPointVm : detailVm.selectedNextPoints) {
                            detailVm.nextPointIds.append(nextPointVm.uploadId.get());
                            detailVm.nextPointIds.append(",");
                        }
                        if (detailVm.nextPointIds.length() > 1) {
                            detailVm.nextPointIds.deleteCharAt(detailVm.nextPointIds.length() - 1);
                        }
                    }
                    // When readOnly is set, a submit needs sendNumber and at least one of the two
                    // id strings; two empty strings stop it.
                    if (detailVm.readOnly.get()) {
                        if (TextUtils.isEmpty(detailVm.sendNumber)) {
                            showToast("请选择下一节点的流程");
                            return false;
                        }
                        if (TextUtils.isEmpty(detailVm.nextPointIds) && TextUtils.isEmpty(detailVm.nextPointNames)) {
                            showToast("请选择下一办理");
                            return false;
                        }
                    }
                }

                if (detailVm.showNextPoints.get() && TextUtils.isEmpty(detailVm.receiver.get())) {
                    showToastRes(R.string.oa_post_doc_detail_opinion_empty);
                    return false;
                }

                // A drafter of "无" skips the rule; otherwise drafter, draftDate and handler,
                // filled by the 12289 result, must all be non-empty.
                if (detailVm.showReject.get() && !TextUtils.equals("无", detailVm.drafter.get())
                        && (TextUtils.isEmpty(detailVm.drafter.get())
                        || TextUtils.isEmpty(detailVm.draftDate.get())
                        || TextUtils.isEmpty(detailVm.handler.get()))) {
                    showToastRes(R.string.oa_post_doc_detail_get_doc_empty);
                    return false;
                }
                break;

            case 4100:
                // An archive needs handleTime only when loading is false.
                if (!detailVm.loading.get() && TextUtils.isEmpty(detailVm.handleTime.get())) {
                    showToastRes(R.string.oa_post_doc_detail_write_result_empty);
                    return false;
                }
                break;
            // 反馈给主办人
            case 4102:
                // Feedback needs handleTime only when canForward is set.
                if (detailVm.canForward.get() && TextUtils.isEmpty(detailVm.handleTime.get())) {
                    showToastRes(R.string.oa_post_doc_detail_write_result_empty);
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Receives submitAuditing's result as a Boolean; true closes the screen, while false keeps it
     * open for another try.
     */
    public class SubmitObserver extends BaseDataObserver {

        @Override
        public void onNext(Object value) {
            if ((Boolean) value) {
                showToast("提交成功");
                finish();
            } else {
                showToast("提交失败");
            }
        }

        @Override
        public void onDataError(DataException e) {
            // Data errors show their message and leave the screen open.
            showToast(e.getMessage());
        }
    }

    /**
     * Same pattern as SubmitObserver for rejectAudit, which sends the opinion in receiver.
     */
    public class RejectObserver extends BaseDataObserver {

        @Override
        public void onNext(Object value) {
            if ((Boolean) value) {
                showToast("驳回成功");
                finish();
            } else {
                showToast("驳回失败");
            }
        }

        @Override
        public void onDataError(DataException e) {
            showToast(e.getMessage());
        }
    }

    /**
     * Handles discardAudit's Boolean result and finishes on success.
     */
    public class DiscardObserver extends BaseDataObserver {

        @Override
        public void onNext(Object value) {
            if ((Boolean) value) {
                showToast("文号废弃成功");
                finish();
            } else {
                showToast("文号废弃失败");
            }
        }

        @Override
        public void onDataError(DataException e) {
            showToast(e.getMessage());
        }
    }

    /**
     * Handles pigeonholeAudit's Boolean result and finishes on success.
     */
    public class ArchiveObserver extends BaseDataObserver {

        @Override
        public void onNext(Object value) {
            if ((Boolean) value) {
                showToast("文号归档成功");
                finish();
            } else {
                showToast("文号归档失败");
            }

        }

        @Override
        public void onDataError(DataException e) {
            showToast(e.getMessage());
        }
    }

    /**
     * Handles writeResult's Boolean result and finishes on success.
     */
    public class FeedbackToHandlerObserver extends BaseDataObserver {

        @Override
        public void onNext(Object value) {
            if ((Boolean) value) {
                showToast("反馈给主办人成功");
                finish();
            } else {
                showToast("反馈给主办人失败");
            }
        }

        @Override
        public void onDataError(DataException e) {
            showToast(e.getMessage());
        }
    }

    /**
     * Receives the loaded detail as an OAPostDocDetailVm, not as a Boolean like the other
     * observers.
     */
    public class LoadDetailObserver extends BaseDataObserver {
        public final OAPostDocDetailActivity activity = OAPostDocDetailActivity.this;

        @Override
        public void onNext(Object value) {
            final OAPostDocDetailVm vm = (OAPostDocDetailVm) value;
            // Copies into the existing detailVm so the binding keeps pointing at the same object.
            detailVm.copyFrom(vm);
            // For the stage with ordinal 0, a document with attachments shows the 4101 notice,
            // then a one-shot 3-second timer on the main thread runs DismissDialogConsumer with
            // this observer.
            if (detailVm.auditFlow.get().ordinal() == 0 && vm.hasAttachments) {
                showOperationDialog(OAPostDocDetailActivity.this, 4101);
                Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .doOnNext(new DismissDialogConsumer(this)).subscribe();
            }
        }

        @Override
        public void onDataError(DataException e) {
            // Shows the error's getMsg text.
            showToast(e.getMsg());
        }
    }

    public class WithdrawObserver extends BaseDataObserver {
        @Override
        public void onNext(Object value) {
            // Unboxes to a primitive boolean; success finishes the screen and failure leaves it
            // open.
            if ((boolean) value) {
                ToastUtils.show(OAPostDocDetailActivity.this, "撤回成功", 1);
                finish();
            } else {
                ToastUtils.show(OAPostDocDetailActivity.this, "撤回失败", 1);
            }
        }

        /**
         * Errors are shown as a toast, so a failed withdraw is reported.
         */
        @Override
        public void onDataError(DataException e) {
            showToast(e.getMessage());
        }
    }

}
