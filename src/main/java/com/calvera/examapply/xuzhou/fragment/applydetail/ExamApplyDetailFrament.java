/*
 * Drives an exam registration screen: it loads registration details through ExamApplyDetailVM,
 * fills the form, and lets the user edit fields, pick dates and a photo, submit, pay or cancel.
 * initObservers subscribes to the view model's resources. The detail load sets the form and the
 * button state, the order resource fills the picker items, and the submission and order results
 * show or hide loading, show toasts, refresh the detail and start payment. The binding calls the
 * handler methods with this fragment as its handler, so each tap opens a dialog or picker whose
 * result is written back into a view model LiveData. Photo captures and payment both come back
 * through onActivityResult, which tells them apart by request code. onPause saves a draft.
 */
package com.calvera.examapply.xuzhou.fragment.applydetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.oa.common.util.ScreenMetrics;
import app.shared.base.data.model.Resource;
import lib.app.base.engine.image.ImageLoader;
import shared.base.core.utils.AppUtils;
import shared.common.base.util.FileUtils;
import lib.core.base.utils.ToastUtils;
import app.core.base.ui.picker.time.TimePickerBuilder;
import shared.common.exam.apply.fragment.detail.ItemPickListener;
import shared.common.exam.apply.fragment.detail.PhotoPickerListener;
import shared.common.exam.apply.fragment.detail.SexPickerDialogListener;
import shared.common.exam.apply.fragment.detail.UploadResultListener;
import shared.common.exam.apply.widget.ItemPickerPopup;
import shared.common.mvvm.ui.fragment.callback.BindingCallback;
import support.modules.resource.common.pay.helper.PayResultHelper;
import app.dialog.SexPickerDialog;
import app.dialog.SexPickerPopup;
import shared.common.resource.view.dialog.input.InputDialog;
import shared.common.resource.view.dialog.input.InputDialogs;

import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baseresource.common.activity.PhotoCaptureActivity;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.baseresource.view.dialog.SimpleDialogFragment;
import com.calvera.examapply.xuzhou.R;
import com.calvera.examapply.xuzhou.base.BaseExamApplyFragment;
import com.calvera.examapply.xuzhou.data.model.vo.CheckDownExamDetailVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamInformationSubmissionVO;
import com.calvera.examapply.xuzhou.databinding.ExamapplyFragmentExamApplyDetailBinding;
import com.calvera.examapply.xuzhou.fragment.examination.ExaminationListFragment;

import router.FragmentRouter;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts both as the view model's Callback and as the binding handler, so UI events from the layout
 * land on the prompt, pick, photo and submit methods below.
 */
public class ExamApplyDetailFrament extends BaseExamApplyFragment<ExamapplyFragmentExamApplyDetailBinding, ExamApplyDetailVM> implements ExamApplyDetailVM.Callback, BindingCallback<ExamapplyFragmentExamApplyDetailBinding, ExamApplyDetailVM> {

    /**
     * onActivityResult uses this request code to pick out results from PhotoCaptureActivity, for
     * both album and camera capture.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 8737;
    /**
     * This request code is passed to PayResultHelper.startPay, so the payment result comes back to
     * onActivityResult and triggers a refresh.
     */
    private static final int REQUEST_CODE_GET_EXAMINATION = 4371;

    @Override
    public int getLayoutId() {
        return R.layout.examapply_fragment_exam_apply_detail;
    }

    @Override
    public ExamApplyDetailVM createViewModel() {
        return (ExamApplyDetailVM) getViewModel(ExamApplyDetailVM.class);
    }

    @Override
    public void onBindingReady(ExamapplyFragmentExamApplyDetailBinding binding, ExamApplyDetailVM vm) {
        // Wiring has to wait for the binding, since bindViewModelToBinding writes to binding and
        // registers with eventHelper.
        bindViewModelToBinding();
    }

    @Override
    public void initObservers(@Nullable Bundle savedInstanceState) {
        getToolbarVM().title.set("报名信息");
        // Handles the detail load: loading shows the spinner, failure hides it and toasts the
        // message, and success with data casts the payload to CheckDownExamDetailVO and updates
        // the form and button state.
        viewModel.getDetailResource().observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> data) {
                if (data != null) {
                    if (data.isLoading()) {
                        showLoading();
                    }
                    if (data.isFailed()) {
                        hideLoading();
                        showToast(data.getMessage());
                    }
                    if (data.isSucceed() && data.getData() != null) {
                        CheckDownExamDetailVO result = (CheckDownExamDetailVO) data.getData();
                        hideLoading();
                        viewModel.bindDetail(result);
                        String image = null;
                        // Any missing link in the image chain throws, and the catch swallows it,
                        // so image stays null and no photo is loaded; the form still binds because
                        // bindDetail already ran.
                        try {
                            image = result.getImage().getSpecImageMap().get("default");
                            String fileId = result.getImage().getId();
                        }catch (Exception e) {
                            //ignore
                        }
                        if (!TextUtils.isEmpty(image)) {
                            ImageLoader.getInstance().load(image, binding.photoView, null);
                        }

                        // The ticket entry appears only when both the ticket URL and the ticket
                        // code are present; the URL is stored for openBrowser, and the action
                        // button is hidden and disabled.
                        if (!AppUtils.isEmpty(result.getTicketCodeUrl())
                                && !AppUtils.isEmpty(result.getTicketCode())) {
                            getToolbarVM().rightText.set("我的准考证");
                            viewModel.setTicketCodeUrl(result.getTicketCodeUrl());
                            viewModel.setTicketCode(result.getTicketCode());
                            viewModel.buttonVisible.setValue(false);
                            viewModel.buttonEnabled.setValue(false);
                        }

                        if (!AppUtils.isEmpty(result.getImageId())) {
                            viewModel.photoUploaded.setValue(true);
                        }
                        // Hides the ticket section when any of three things holds: the exam id is
                        // zero or negative, the registration id is empty, or this is a new
                        // registration. For example, an examId of 0 hides it even when an id is
                        // present.
                        if (result.getExamId() <= 0
                                || AppUtils.isEmpty(result.getId())
                                || viewModel.isNewRegistration()) {
                            viewModel.ticketVisible.setValue(false);
                        }else {
                            viewModel.ticketVisible.setValue(true);
                        }

                        // Branches are checked in order and the first match wins. Because this
                        // runs after the ticket block, a new registration turns the button back on
                        // even when the ticket block hid it. A cancellable registration gets its
                        // text set while the button stays hidden.
                        if (viewModel.isNewRegistration()) {
                            viewModel.buttonText.setValue("提交并支付");
                            viewModel.buttonVisible.setValue(true);
                            viewModel.buttonEnabled.setValue(true);
                        }else if (viewModel.isCancellable()) {
                            viewModel.buttonText.setValue("取消报名");
                            viewModel.buttonVisible.setValue(false);
                            viewModel.buttonEnabled.setValue(false);
                        }else if (viewModel.isConfirmable()) {
                            viewModel.buttonText.setValue("确认提交");
                            viewModel.buttonVisible.setValue(true);
                            viewModel.buttonEnabled.setValue(true);
                        }else {
                            // No action applies, so the whole action area is hidden rather than
                            // only the button.
                            viewModel.actionVisible.setValue(false);
                            viewModel.buttonEnabled.setValue(false);
                        }
                    }
                }
            }
        });
        // On success, the order resource's payload is written into pickerItems, which
        // showItemPicker reads later. The raw MutableLiveData cast lets the untyped payload be
        // set. Failure only shows a toast, with no loading state.
        viewModel.getOrderResource().observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> data) {
                if (data != null) {
                    if (data.isFailed()) {
                        showToast(data.getMessage());
                    }
                    if (data.isSucceed() && data.getData() != null) {
                        ((MutableLiveData) viewModel.pickerItems).setValue(data.getData());
                    }
                }
            }
        });

        // On a successful submission the result is bound into the view model and onSubmitSuccess
        // runs. Failure only hides the spinner and shows no message.
        viewModel.submitResult.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> data) {
                if (data != null) {
                    if (data.isLoading()) {
                        showLoading();
                    }
                    if (data.isFailed()) {
                        hideLoading();
                    }
                    if (data.isSucceed() && data.getData() != null) {
                        hideLoading();
                        ExamInformationSubmissionVO result = (ExamInformationSubmissionVO) data.getData();
                        viewModel.bindSubmission(result);
                        viewModel.onSubmitSuccess();
                    }
                }
            }
        });
        // Success shows the server message even when the payload is empty, then refresh reloads
        // the detail so the new state reaches the detail observer.
        viewModel.submitResource.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> data) {
                if (data != null) {
                    if (data.isLoading()) {
                        showLoading();
                    }
                    if (data.isFailed()) {
                        hideLoading();
                        showToast(data.getMessage());
                    }
                    if (data.isSucceed()) {
                        hideLoading();
                        showToast(data.getMessage());
                        viewModel.refresh();
                    }
                }
            }
        });
        // On success the payload is cast to an order and validated before payment starts. A null
        // order fails validation without a toast, so the user sees only the success message.
        viewModel.orderResource.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> data) {
                if (data != null) {
                    if (data.isLoading()) {
                        showLoading();
                    }
                    if (data.isFailed()) {
                        hideLoading();
                        showToast(data.getMessage());
                    }
                    if (data.isSucceed()) {
                        hideLoading();
                        showToast(data.getMessage());
                        SingleBusinessOrderDTO order = (SingleBusinessOrderDTO) data.getData();
                        if (validateOrder(order)) {
                            PayResultHelper.startPay(ExamApplyDetailFrament.this, order, REQUEST_CODE_GET_EXAMINATION);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void openBrowser() {
        Context context = this.context;
        String url = viewModel.getTicketUrl();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.show(context.getApplicationContext(), "请下载浏览器", 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the user's input when the screen is left or backgrounded,
        // for example while the photo capture or payment activity is in front.
        viewModel.saveDraft();
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: amount, business order
     * id, order type, then remark. An amount of 0.0 is rejected, and a null order returns false
     * silently.
     */
    public final boolean validateOrder(SingleBusinessOrderDTO order) {
        if (order == null) {
            return false;
        }
        if (order.getAmount() <= 0d) {
            showToast("支付金额出错");
            return false;
        }
        if (AppUtils.isEmpty(order.getBusinessOrderId())) {
            showToast("业务订单不存在");
            return false;
        }
        if (AppUtils.isEmpty(order.getBusinessOrderType())) {
            showToast("业务订单类型不存在");
            return false;
        }
        if (AppUtils.isEmpty(order.getRemark())) {
            showToast("当前业务说明不存在");
            return false;
        }
        return true;
    }

    public void bindViewModelToBinding() {
        binding.setViewModel(viewModel);
        binding.setHandler(this);
        // Registering with eventHelper here, and not earlier, keeps event delivery in step with a
        // ready binding.
        eventHelper.register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK photo results are handled. The returned URI is resolved to a file path,
        // and the upload goes ahead only if that path is non-empty and the file exists.
        if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
            if(resultCode==Activity.RESULT_OK){
                Uri originalUri = data.getData();//直接获得图片的URI
                String originalPath = FileUtils.getPath(getContext(),originalUri);
                if (originalPath != null && !"".equals(originalPath) && new File(originalPath).exists()) {
                    File fromFile = new File(originalPath);
                    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                    builder.showImageOnLoading(R.drawable.exam_apply_tianjia);
                    builder.showImageForEmptyUri(R.drawable.exam_apply_tianjia);
                    builder.showImageOnFail(R.drawable.exam_apply_tianjia);
                    builder.cacheInMemory(false);
                    builder.cacheOnDisk(false);
                    final DisplayImageOptions options = builder.build();

                    if (fromFile.exists()) {
                        //裁剪完成回调
                        String picMsg = "tem crop==" + fromFile.getAbsolutePath();
                        File compressFile = new File(fromFile.getAbsolutePath());
                        // The whole file is decoded for the preview. photoUploaded is set true
                        // before the upload finishes, so the flag reflects a selected photo, not a
                        // confirmed upload.
                        Bitmap bm = BitmapFactory.decodeFile(fromFile.getAbsoluteFile().toString());
                        binding.photoView.setImageBitmap(bm);
                        viewModel.photoUploaded.setValue(true);
                        String msg = "path==" + compressFile.getAbsolutePath();
                        // The upload is queued with limits set to the screen size, and its result
                        // goes to UploadResultListener with this fragment. The spinner shown here
                        // is left to the listener side to dismiss.
                        showLoading();
                        UploadImageTask mUploadImageTask = new UploadImageTask.Builder()
                                .setFile(compressFile)
                                .setMaxWidth(ScreenMetrics.screenWidth)
                                .setMaxHeight(ScreenMetrics.screenHeight)
                                .setNetResponseListener(new UploadResultListener(this))
                                .build();
                        UploadImageManager.getInstance().addUploadImageTask(mUploadImageTask);
                    }
                }
            }
        }else if (requestCode == REQUEST_CODE_GET_EXAMINATION) {
            // Any return from the payment screen refreshes the detail, whatever the resultCode, so
            // the status shown follows the server and not the payment UI.
            viewModel.refresh();
        }
    }

    /**
     * The album and camera pickers share one request code and differ only in capture mode, so
     * onActivityResult handles both the same way.
     */
    public final void openAlbumPicker() {
        PhotoCaptureActivity.start(this, PhotoCaptureActivity.CaptureMode.ZOOM_AFTER_PICTURE_RECT_CAPTURE, REQUEST_CODE_SELECT_PHOTO);
    }

    public final void openCameraPicker() {
        PhotoCaptureActivity.start(this, PhotoCaptureActivity.CaptureMode.ZOOM_AFTER_TAKE_RECT_PHOTO, REQUEST_CODE_SELECT_PHOTO);
    }

    public final void showPhotoPickerDialog() {
        // The bottom dialog is reused for photo source selection, and PhotoPickerListener receives
        // the user's choice.
        SexPickerDialog dialog = new SexPickerDialog(getActivity(), new PhotoPickerListener(this));
        dialog.showAtBottom();
    }

    @Override
    public void showSelectionDialog(ExamApplyDetailVM viewModel) {
        SexPickerPopup dialog = new SexPickerPopup(getActivity(), new SexPickerDialogListener(this));
        dialog.showAtBottom();
    }

    @Override
    public void openExaminationList(ExamApplyDetailVM viewModel) {
        // Navigation goes by the target fragment's canonical class name through FragmentRouter.
        FragmentRouter.build(ExaminationListFragment.class.getCanonicalName()).navigate(context);
    }

    @Override
    public void onPhotoClick(ExamApplyDetailVM viewModel) {
        showPhotoPickerDialog();
    }

    @Override
    public void clearPhoto(ExamApplyDetailVM vm) {
        // Restores the placeholder and clears both photo and photoUploaded, so submitRegistration
        // asks for a photo again.
        binding.photoView.setImageResource(R.drawable.exam_apply_tianjia);
        viewModel.photo.setValue(null);
        viewModel.photoUploaded.setValue(false);
    }

    @Override
    public void showItemPicker(ExamApplyDetailVM viewModel) {
        // Fills the popup from the current pickerItems value, which stays empty until the order
        // resource has delivered data. ItemPickListener gets the popup so it can act on the
        // selection.
        ItemPickerPopup popup = new ItemPickerPopup(getActivity());
        popup.setData(viewModel.pickerItems.getValue());
        popup.setOnItemClickListener(new ItemPickListener(this, viewModel, popup));
        popup.showAtGravity(Gravity.BOTTOM);
        popup.setBackgroundAlpha(0.2f);
    }

    @Override
    public void promptName(ExamApplyDetailVM viewModel) {
        // Each text prompt uses showEditDialog with the field's current value as prefill and its
        // LiveData as the target. The value 291 is passed through unchanged as the input type.
        showEditDialog("请输入姓名", 291, viewModel.name.getValue(), viewModel.name);
    }
    @Override
    public void promptWorkUnit(ExamApplyDetailVM viewModel) {
        showEditDialog("请输入工作单位", 291, viewModel.workUnit.getValue(), viewModel.workUnit);
    }
    @Override
    public void promptGraduateSchool(ExamApplyDetailVM viewModel) {
        showEditDialog("请输入毕业院校", 291, viewModel.school.getValue(), viewModel.school);
    }
    @Override
    public void promptTrainingBase(ExamApplyDetailVM viewModel) {
        showEditDialog("请输入培训基地", 291, viewModel.trainingBase.getValue(), viewModel.trainingBase);
    }
    @Override
    public void promptIdNumber(ExamApplyDetailVM viewModel) {
        showEditDialog("请输入身份证号", 291, viewModel.idNumber.getValue(), viewModel.idNumber);
    }

    @Override
    public void pickStartDate(ExamApplyDetailVM viewModel) {
        // Start and end date share one picker, and the flag chooses which field is read and
        // written.
        showDatePicker(true);
    }
    @Override
    public void pickEndDate(ExamApplyDetailVM viewModel) {
        showDatePicker(false);
    }

    @Override
    public void submitRegistration(ExamApplyDetailVM vm) {
        // For a new registration, fields are checked in a fixed order, and only the first missing
        // one is reported. For example, with the name filled and the gender empty, the user sees
        // just the gender toast. The photo is checked last in both branches.
        if (viewModel.isNewRegistration()) {
            boolean canSubmit = false;
            if (AppUtils.isEmpty(viewModel.name.getValue())) {
                showToast("请填写姓名!");
            }else if (AppUtils.isEmpty(viewModel.gender.getValue())) {
                showToast("请选择性别!");
            }else if (AppUtils.isEmpty(viewModel.idNumber.getValue())) {
                showToast("请填写身份证号!");
            }else if (!viewModel.isValidIdNumber()) {
                showToast("请填写有效的身份证号!");
            }else if (AppUtils.isEmpty(viewModel.userInfo.getContactInfo().getMobile())) {
                showToast("您的身份信息不全!");
            }else if (AppUtils.isEmpty(viewModel.workUnit.getValue())) {
                showToast("请填写工作单位!");
            }else if (AppUtils.isEmpty(viewModel.role.getValue())) {
                showToast("请填写角色!");
            }else if (AppUtils.isEmpty(viewModel.school.getValue())) {
                showToast("请填写毕业院校!");
            }else {
                // A null trainingRequired counts as false, so the training base and both dates are
                // required only when it is explicitly true.
                Boolean trainingRequired = viewModel.trainingRequired.getValue();
                if (trainingRequired != null && trainingRequired) {
                    if (AppUtils.isEmpty(viewModel.trainingBase.getValue())) {
                        showToast("请填写培训基地!");
                    }else if (viewModel.startDate.getValue() == null) {
                        showToast("请选择培训开始时间!");
                    }else if (viewModel.endDate.getValue() == null) {
                        showToast("请选择培训结束时间!");
                    }else if (AppUtils.isEmpty(viewModel.photo.getValue())) {
                        showToast("请上传头像!");
                    }else {
                        canSubmit = true;
                    }
                }else {
                    if (AppUtils.isEmpty(viewModel.photo.getValue())) {
                        showToast("请上传头像!");
                    }else {
                        canSubmit = true;
                    }
                }
            }
            if (canSubmit) {
                // Submission needs an extra confirmation. On confirm, the LiveData returned by
                // confirmRegistration is stored in submitResult.
                AppUtils.showDialog(getActivity(), "是否确认报名", new SimpleDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.submitResult = viewModel.confirmRegistration();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }else if (viewModel.isCancellable()) {
            // Cancelling goes straight to the view model, with no confirmation dialog.
            viewModel.cancelRegistration();
        }else if (viewModel.isConfirmable()) {
            // A confirmable registration gets the same confirmation prompt before
            // confirmRegistration is called.
            AppUtils.showDialog(getActivity(), "是否确认报名", new SimpleDialogFragment.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    viewModel.confirmRegistration();
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    /**
     * The picker opens on the field's current value, or on now if it is unset. The upper bound is
     * today's calendar with only the year changed to 2100.
     */
    public final void showDatePicker(final boolean isStart) {
        Date selectDate = isStart ? viewModel.startDate.getValue() : viewModel.endDate.getValue();
        if (selectDate == null) {
            selectDate = new Date();
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(selectDate);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, 2100);
        TimePickerBuilder.DatePickerBuilder builder = new TimePickerBuilder.DatePickerBuilder(getActivity(), new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date date) {
                // keep the start date not later than the end date
                if (isStart) {
                    viewModel.startDate.setValue(date);
                    Date endDate = viewModel.endDate.getValue();
                    // For example, picking a start two days after the current end moves the end to
                    // that same day, so the range never inverts.
                    if (endDate != null && endDate.getTime() < date.getTime()) {
                        viewModel.endDate.setValue(date);
                    }
                }else {
                    viewModel.endDate.setValue(date);
                    Date startDate = viewModel.startDate.getValue();
                    // The end branch mirrors this: an end picked before the current start pulls
                    // the start back to it.
                    if (startDate != null && startDate.getTime() > date.getTime()) {
                        viewModel.startDate.setValue(date);
                    }
                }
            }
        });
        builder.selectedDate = selectedDate;
        builder.endDate = endDate;
        builder.build().show();
    }

    /**
     * The title also serves as the hint, and the current value prefills the input. Only confirm
     * writes the entered text into data; closing the dialog any other way leaves the field
     * unchanged.
     */
    public final void showEditDialog(String title, int inputTypes, String editText, MutableLiveData<String> data) {
        String msg = "editText==" + editText;
        InputDialog.Builder builder = new InputDialog.Builder(getActivity());
        builder.title = title;
        builder.confirmText = "确定";
        builder.content = editText;
        builder.hint = title;
        builder.inputType = inputTypes;
        builder.callback = new InputDialogs.ConfirmListener() {
            @Override
            public void onConfirm(String text) {
                data.setValue(text);
            }
        };
        InputDialog dialog = new InputDialog(builder);
        dialog.show();
    }
}
