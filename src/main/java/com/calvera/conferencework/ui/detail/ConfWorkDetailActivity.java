/*
 * Shows the detail screen of one work conference. It takes a conference id from the launching
 * intent, has the view model load the detail, and, once the LiveData result succeeds, fills the
 * sign-in time list and builds the action buttons. Each button keeps its DTO in the view tag, and
 * a click on it either opens a hint dialog or starts sign-in through a QR code screen or the
 * camera. On the camera path, openCamera, onActivityResult and uploadImage share tempPhotoFile.
 * The photo is rotated on an IO thread, checked against the network type, uploaded, and its image
 * id is passed to viewModel.signIn. A successful sign-in record, or an OK result for request code
 * 1, reloads the detail, and that rebuilds the buttons and the list.
 */
package com.calvera.conferencework.ui.detail;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.core.base.util.json.JsonUtils;
import app.oa.common.util.ScreenMetrics;
import app.shared.base.data.model.Resource;
import base.util.ActivityStateHelper;
import conference.dialog.HintDialog;
import conference.work.detail.ConfWorkAppBarListener;
import conference.work.detail.ConfWorkSignChoiceDialog;
import core.common.ui.widget.base.BasePopup;
import shared.base.core.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.ActivityConfWorkDetailBinding;
import com.calvera.conferencework.databinding.ActivityConfWorkDetailSigntimeItemBinding;
import com.calvera.conferencework.dialog.ConfWorkHintDialogVM;
import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.model.entity.WorkConfDetailButtonDTO;
import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;
import com.calvera.conferencework.model.entity.WorkConfSignInRecord;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkActivity;
import com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogActiivity;
import com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryFragment;
import com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerFragment;
import com.calvera.conferencework.ui.fragement.qrcode.ConfWorkQRCodeShowFragment;
import com.calvera.conferencework.ui.live.ConfWorkLiveActivity;
import com.calvera.conferencework.ui.record.ConfWorkRecordContainerActivity;

import router.FragmentRequest;
import router.FragmentRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议详情Activity
 *
 */
public class ConfWorkDetailActivity extends BaseConferenceWorkActivity<ActivityConfWorkDetailBinding, ConfWorkDetailVM>
        implements ConfWorkDetailVM.ConfWorkDetailListener, View.OnClickListener {


    /**
     * Created on the first "show" button click in onClick and reused after that; a later click
     * dismisses it before filling it again.
     */
    public HintDialog hintDialog;

    /**
     * Only confirm does anything here, and it closes hintDialog; cancel and shown are no-ops.
     */
    public ConfWorkHintDialogVM.HintDialogListener hintDialogListener = new ConfWorkHintDialogVM.HintDialogListener() {
        @Override
        public void onCancel(ConfWorkHintDialogVM confWorkHintDialogVM) {
        }

        @Override
        public void onShown(ConfWorkHintDialogVM confWorkHintDialogVM) {

        }

        @Override
        public void onConfirm(ConfWorkHintDialogVM confWorkHintDialogVM) {
            hintDialog.dismiss();
        }
    };

    /**
     * Built in handleIntent and filled by updateSignInTimes each time a detail load succeeds;
     * every row binds one ConfWorkSignTimeItemVM with this activity as lifecycle owner.
     */
    public BaseBindAdapter<ConfWorkSignTimeItemVM> signTimeAdapter;

    /**
     * 签到模式
     */
    public BasePopup signModePopup;

    /**
     * 签到模式点击事件
     */
    public View.OnClickListener signModeClickListener = new View.OnClickListener() {
        // Either choice closes the popup afterwards. The live choice opens the QR code screen with
        // request code 1, so an OK result reloads the detail in onActivityResult. The other choice
        // goes to the camera flow, which comes back with request code 4098.
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.id_dialog_sign_mode_live) {
                FragmentRequest request = FragmentRouter.build(ConfWorkQRCodeShowFragment.class.getCanonicalName());
                String workConferenceId = viewModel.workConferenceId.getValue();
                request.extras.putString("workConferenceId",workConferenceId);
                request.setRequestCode(1);
                request.startForResult(ConfWorkDetailActivity.this);
            } else if (id == R.id.id_dialog_sign_mode_scence) {
                openCamera();
            }
            signModePopup.dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_conf_work_detail;
    }

    public boolean showTitleBar() {
        return false;
    }

    @Override
    public ConfWorkDetailVM createViewModel() {
        return this.createViewModel(ConfWorkDetailVM.class);
    }

    @Override
    public void handleIntent(Intent intent) {
         // An empty or missing id ends the activity at once, so the loads and observers below are
         // never set up for it.
         String workConferenceId = intent.getStringExtra("workConferenceId");
         if (TextUtils.isEmpty(workConferenceId)){
             toast("\u672a\u83b7\u53d6\u5230id");
             finish();
             return;
         }
        // The margin is set before loadDetail, because updateButtons reads buttonMargin for its
        // padding and margins when the result arrives.
        viewModel.workConferenceId.setValue(workConferenceId);
        //初始化按钮的边距
        viewModel.buttonMargin.set((int) getResources().getDimension(R.dimen.conf_ten_dp));
        viewModel.loadDetail();
        signTimeAdapter = new BaseBindAdapter<ConfWorkSignTimeItemVM>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.activity_conf_work_detail_signtime_item;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkSignTimeItemVM confWorkSignTimeItemVM) {
                if (holder.getBinding() instanceof ActivityConfWorkDetailSigntimeItemBinding) {
                    ((ActivityConfWorkDetailSigntimeItemBinding) holder.getBinding()).setViewModel(confWorkSignTimeItemVM);
                    ((ActivityConfWorkDetailSigntimeItemBinding) holder.getBinding()).setLifecycleOwner(ConfWorkDetailActivity.this);
                }
            }
        };
        // Null resources are ignored. Loading shows the progress view, and failure hides it and
        // toasts the server message. Success with data stores the detail in the view model and
        // then rebuilds the sign-in list and the buttons from it.
        viewModel.detailResult.observe(this, new Observer<Resource<WorkConfDetail>>() {
            @Override
            public void onChanged(Resource<WorkConfDetail> detailResource) {
                if (detailResource == null) {
                    return;
                } else if (detailResource.isFailed()) {
                    hideLoading();
                    toast(detailResource.getMessage());
                } else if (detailResource.isLoading()) {
                    showLoading();
                } else if (detailResource.isSucceed()) {
                    hideLoading();
                    if (detailResource.getData() == null) {
                        toast("\u672a\u83b7\u53d6\u5230\u6570\u636e");
                    } else {
                        viewModel.setDetail(detailResource.getData());
                        updateSignInTimes(detailResource.getData());
                        updateButtons(detailResource.getData());
                    }
                }
            }
        });
        // Sets the first toggle label from the current expanded flag; onExpandClick keeps it in
        // step after that.
        if (viewModel.introduceExpanded.get()) {
            viewModel.expandText.setValue(getString(R.string.work_conf_detail_shrink));
        } else {
            viewModel.expandText.setValue(getString(R.string.work_conf_detail_extend));
        }

        // Fires after viewModel.signIn, which uploadImage calls. A non-null result triggers
        // loadDetail, so the buttons and sign-in times show the new sign-in state.
        viewModel.signInRecordResult.observe(this, new Observer<Resource<WorkConfSignInRecord>>() {
            @Override
            public void onChanged(Resource<WorkConfSignInRecord> stringResource) {
                if (stringResource == null) {
                    return;
                } else if (stringResource.isFailed()) {
                    hideLoading();
                    toast(stringResource.getMessage());
                } else if (stringResource.isLoading()) {
                    showLoading();
                } else if (stringResource.isSucceed()) {
                    hideLoading();
                    if (stringResource.getData() == null) {
                        toast("\u672a\u83b7\u53d6\u5230\u6570\u636e");
                    } else {
                        viewModel.loadDetail();

                        toast("\u7b7e\u5230\u6210\u529f");
                    }
                }
            }
        });
    }

    /**
     * Hands the adapter built in handleIntent to the recycler and routes app bar offset changes to
     * ConfWorkAppBarListener.
     */
    public void bindViewModel(ConfWorkDetailVM viewModel) {
        ((ActivityConfWorkDetailBinding) binding).setViewModel(viewModel);
        ((ActivityConfWorkDetailBinding) binding).setLifecycleOwner(this);
        ((ActivityConfWorkDetailBinding) binding).setListener(this);
        ((ActivityConfWorkDetailBinding) binding).signTimeRecycler.setAdapter(signTimeAdapter);

        ((ActivityConfWorkDetailBinding) binding).appBarLayout.addOnOffsetChangedListener(new ConfWorkAppBarListener(this));
    }

    /**
     * Generic base-class hook; it casts the view model and delegates to the typed overload.
     */
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModel((ConfWorkDetailVM) viewModel);
    }


    /**
     * A null list leaves the adapter empty and sets hasSignInTime to false; so does an empty list.
     * Otherwise each DTO becomes one item view model, in order.
     */
    public final void updateSignInTimes(WorkConfDetail detail) {
        List<WorkConfDetailSignInTimeDTO> signInTimeList = detail.getSignInTimeList();
        List<ConfWorkSignTimeItemVM> dataVMs = new ArrayList<>();
        if (signInTimeList != null) {
            for (WorkConfDetailSignInTimeDTO dto : signInTimeList) {
                dataVMs.add(new ConfWorkSignTimeItemVM(dto));
            }
        }
        signTimeAdapter.setData(dataVMs);
        if (signInTimeList != null && signInTimeList.size() > 0) {
            viewModel.hasSignInTime.set(true);
        } else {
            viewModel.hasSignInTime.set(false);
        }
    }

    /**
     * Rebuilds the button row from the detail's DTO list. The row is cleared first, so an empty or
     * null list leaves no buttons.
     */
    public final void updateButtons(WorkConfDetail detail) {
        List<WorkConfDetailButtonDTO> buttonDTOList = detail.getButtonDTOList();
        //先clear，后添加，避免重复添加
        ((ActivityConfWorkDetailBinding) binding).buttonLayout.removeAllViews();
        if (buttonDTOList == null || buttonDTOList.size() == 0) {
            return;
        }
        for (int i = 0; i < buttonDTOList.size(); i++) {
            WorkConfDetailButtonDTO buttonDTO = buttonDTOList.get(i);
            // Vertical padding is added to the row only when at least one button exists.
            if (i == 0) {
                ((ActivityConfWorkDetailBinding) binding).buttonLayout.setPadding(0, viewModel.buttonMargin.get(), 0, viewModel.buttonMargin.get());
            }
            int size = buttonDTOList.size();
            //创建TextVeiw
            TextView buttonItem = new TextView(this);
            buttonItem.setTag(buttonDTO);
            //设置lp
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            //weight为1
            lp.weight = 1;
            // Each button gets a left margin, and only the last one, or a lone one, also gets a
            // right margin. With three buttons and margin m, buttons 0 and 1 get (m,0), button 2
            // gets (m,m), so there are equal gaps of m at both edges and between buttons.
            if (size == 1) {
                //左右均有边距
                lp.setMargins(viewModel.buttonMargin.get(), 0, viewModel.buttonMargin.get(), 0);
            } else if ((size - 1) == i) {
                lp.setMargins(viewModel.buttonMargin.get(), 0, viewModel.buttonMargin.get(), 0);
            } else {
                lp.setMargins(viewModel.buttonMargin.get(), 0, 0, 0);
            }
            buttonItem.setBackgroundResource(getButtonBackground());
            buttonItem.setLayoutParams(lp);
            buttonItem.setPadding(0, viewModel.buttonMargin.get(), 0, viewModel.buttonMargin.get());
            buttonItem.setText(buttonDTO.getButtonName());
            buttonItem.setMaxLines(1);
            buttonItem.setGravity(Gravity.CENTER);
            buttonItem.setTextColor(ContextCompat.getColor(this, R.color.text_global_title));
            buttonItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.conference_sisteen_sp));
            // Any clickType other than "disabled" gets a click listener. Disabled buttons stay
            // unclickable, and only a lone disabled button has its blue background swapped for the
            // hint color.
            if (!TextUtils.equals("disabled", buttonDTO.getClickType())) {
                buttonItem.setOnClickListener(this);
                buttonItem.setEnabled(true);
            } else {
                if (size == 1) {
                    buttonItem.setBackgroundResource(R.color.text_global_hint);
                }
                buttonItem.setEnabled(false);
            }
            ((ActivityConfWorkDetailBinding) binding).buttonLayout.addView(buttonItem);
        }
    }

    /**
     * Wraps the drawable so the tint applies to the wrapped copy returned here.
     */
    @SuppressLint("ResourceAsColor")
    public Drawable getTintedDrawable(@DrawableRes int drawableId, int color) {
        Drawable wrapped = DrawableCompat.wrap(ContextCompat.getDrawable(this, drawableId));
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public final int getButtonBackground() {
        int resId = R.drawable.bg_corner_blue;
        return resId;
    }

    /**
     * Flips the expanded flag, forces the app bar fully open when collapsing, and then updates the
     * toggle label to match the new state.
     */
    @Override
    public void onExpandClick(ConfWorkDetailVM viewModel) {
        //在这里进行按钮状态的修改
        ObservableBoolean isExpanded = viewModel.introduceExpanded;
        isExpanded.set(!isExpanded.get());
        if (!viewModel.introduceExpanded.get()) {
            //如果点击收起，强制滑动到正常高度，param二传给定的值即可。
            ((ActivityConfWorkDetailBinding) binding).appBarLayout.setExpanded(true, true);
        }
        if (viewModel.introduceExpanded.get()) {
            viewModel.expandText.setValue(getString(R.string.work_conf_detail_shrink));
        } else {
            viewModel.expandText.setValue(getString(R.string.work_conf_detail_extend));
        }
    }

    /**
     * Uses request code 1, so an OK result from the live screen reloads the detail just as a QR
     * sign-in does.
     */
    @Override
    public void onWatchLive(ConfWorkDetailVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkLiveActivity.class.getCanonicalName());
        String workConferenceId = this.viewModel.workConferenceId.getValue();
        request.extras.putString("workConferenceId",workConferenceId);
        request.setRequestCode(1);
        request.startForResult(this);
    }

    /**
     * Opens the manager screen only when isManager is set; otherwise it only shows a toast.
     */
    @Override
    public void onManage(ConfWorkDetailVM viewModel) {
        //在这里进行会议管理的跳转
        if (viewModel.isManager.get()) {
            FragmentRequest request = FragmentRouter.build(ConfWorkManagerFragment.class.getCanonicalName());
            String workConferenceId = this.viewModel.workConferenceId.getValue();
            request.extras.putString("workConferenceId",workConferenceId);
            request.start(this);
        } else {
            toast("\u4e0d\u662f\u7ba1\u7406\u5458");
        }
    }


    @Override
    public void onBackClick(ConfWorkDetailVM viewModel) {
        this.onBackPressed();
    }

    @Override
    public void onVote(ConfWorkDetailVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkDetailBottomDialogActiivity.class.getCanonicalName());
        String workConferenceId = this.viewModel.workConferenceId.getValue();
        request.extras.putString("workConferenceId",workConferenceId);
        request.start(this);
    }

    @Override
    public void onSignInRecords(ConfWorkDetailVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkRecordContainerActivity.class.getCanonicalName());
        request.extras.putString("workConferenceId", this.viewModel.workConferenceId.getValue());
        request.start(this);
    }

    /**
     * Passes the media list to the accessory screen as one JSON string extra rather than as
     * objects.
     */
    @Override
    public void onAccessoryClick(ConfWorkDetailVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkAccessoryFragment.class.getCanonicalName());
        String json = JsonUtils.toJson(viewModel.mediaList) ;
        request.extras.putString("mediaList", json);
        request.start(this);
    }


    /**
     * Posting to the decor view runs the check on a later main-thread message, after onResume has
     * returned.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ActivityStateHelper.checkFragmentState(ConfWorkDetailActivity.this, null);
            }
        });
    }

    /**
     * Handles the generated buttons: their tag holds the WorkConfDetailButtonDTO set in
     * updateButtons. super.onClick runs first for any click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        WorkConfDetailButtonDTO buttonDTO = null;
        String clickType = null;
        String buttonType = null;
        String message = null;
        // A missing tag or a tag of another type throws here. The exception is caught, all four
        // values stay null, and neither the "show" check nor the switch below matches, so the
        // click does nothing further.
        try {
            buttonDTO = (WorkConfDetailButtonDTO) v.getTag();
            clickType = buttonDTO.getClickType();
            buttonType = buttonDTO.getButtonType();
            message = buttonDTO.getMessage();
            buttonDTO.getButtonName();
        } catch (Exception e) {

        }
        // clickType "show" returns after showing the dialog, so buttonType is not checked for
        // these buttons.
        if (TextUtils.equals(clickType, "show")) {
            // hintType is fixed to APPROVE, so the switch always fills in the message, hides
            // cancel and sets the confirm text.
            ConfWorkHintDialogVM.HintType hintType = ConfWorkHintDialogVM.HintType.APPROVE;
            if (hintDialog == null) {
                hintDialog = new HintDialog(this, hintDialogListener);
            } else {
                hintDialog.dismiss();
            }
            switch (hintType){
                case APPROVE:
                    hintDialog.viewModel.message.set(message);
                    hintDialog.viewModel.showCancel.set(false);
                    hintDialog.viewModel.confirmText.set(getString(R.string.work_conf_roger));
            break;
                    default:
            }
            hintDialog.viewModel.type.set(hintType);
            hintDialog.show();
            return;
        }
        // A null buttonType is mapped to "" because a switch on a null String throws
        // NullPointerException.
        switch (buttonType == null ? "" : buttonType) {
            case "type_sign":
                // If showSignModeChoice is set, the choice popup appears at 80% width over a
                // half-transparent background. Otherwise the QR code screen opens directly with
                // request code 1.
                if (viewModel.showSignModeChoice.get()) {
                    signModePopup = new ConfWorkSignChoiceDialog(this, this);
                    signModePopup.setSize(0.8f, 0);
                    signModePopup.showAtGravity(Gravity.CENTER);
                    signModePopup.setBackgroundAlpha(0.5f);
                } else {
                    FragmentRequest request = FragmentRouter.build(ConfWorkQRCodeShowFragment.class.getCanonicalName());
                    String workConferenceId = viewModel.workConferenceId.getValue();
                    request.extras.putString("workConferenceId",workConferenceId);
                    request.setRequestCode(1);
                    request.startForResult(this);
                }
                break;
            default:
        }
    }

    /**
     * 打开摄像头拍照
     */
    public void openCamera() {
        // Nothing happens if AppUtils.canUseCamera returns false.
        if (!AppUtils.canUseCamera(this)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String cachePath;
        // The output file is attached only while external storage is mounted. Any earlier photo at
        // the same path is deleted first, so after the camera returns, the exists() check in
        // onActivityResult only finds a file the camera wrote.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //保存图片
            cachePath = ScreenMetrics.getCachePath(this, "tempCache");
            tempPhotoFile = new File(cachePath, "sign_live_tem.jpg");
            File tempImgFile = tempPhotoFile;
            if (tempImgFile != null && tempImgFile.exists()) {
                try {
                    tempImgFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // the camera app writes the photo through a content address it is granted
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempPhotoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // 4098 is the request code that onActivityResult matches to start rotation and upload.
        startActivityForResult(intent, 4098);
    }

    /**
     * Written by openCamera, read in onActivityResult, and deleted by either upload callback once
     * the upload ends.
     */
    public File tempPhotoFile;

    /**
     * A null file returns at once, which ends the flow without an upload. Otherwise the rotation
     * runs on the IO scheduler, and the rotated file reaches checkNetworkBeforeUpload on the main
     * thread.
     */
    public final void compressImage(File file) {
        if (file == null) {
            return;
        }
        Observable.just(file)
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        String rotateFile = AppUtils.rotateImage(file.getPath(), ConfWorkDetailActivity.this, true);
                        return new File(rotateFile);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File endFile) {
                        //检查网络状态，如果非wifi弹出提醒,否则直接上传
                        checkNetworkBeforeUpload(endFile);

                    }

                    // Any failure while rotating ends in a toast, and no upload happens.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        toast("\u56fe\u7247\u5904\u7406\u5931\u8d25");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Network type 0 stops with a toast, and 1 uploads at once. Any value above 1 asks first:
     * confirm uploads, and cancel calls compressImage(null), which returns immediately, so nothing
     * is uploaded.
     */
    public final void checkNetworkBeforeUpload(final File endFile) {
        int networkStatus = AppUtils.getNetworkType(this);
        if (networkStatus == 0) {
            toast("\u5f53\u524d\u65e0\u7f51\u7edc!");
            return;
        } else if (networkStatus > 1) {
            //非wifi环境，弹出提醒
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("\u7f51\u7edc\u7c7b\u578b").setMessage("\u73b0\u5728\u662f\u975ewifi\u73af\u5883\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u4f20\u7167\u7247\uff01")
                    .setPositiveButton("\u7ee7\u7eed\u4e0a\u4f20", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            uploadImage(endFile);
                        }
                    }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            compressImage(null);
                        }
                    }).create();
            dialog.show();
        } else {
            uploadImage(endFile);
        }
    }
    /**
     * Queues an upload limited to 640x640 pixels and 512000 bytes, with the loading dialog shown
     * before the task is added. Both callbacks hide loading and delete the temp photo. On success
     * the returned Image id goes to viewModel.signIn, whose result comes back through
     * signInRecordResult.
     */
    public final void uploadImage(File endFile) {
        UploadImageTask uploadImageTask = new UploadImageTask.Builder()
                .setFile(endFile)
                .setMaxWidth(640)
                .setMaxHeight(640)
                .setMaxByteSize(512000)
                .setNetResponseListener(new NetResponseListener() {
                    @Override
                    public void onSuccess(JSONResultO resultO) {
                        hideLoading();
                        if (tempPhotoFile != null && tempPhotoFile.exists()) {
                            tempPhotoFile.delete();
                        }
                        Image image = resultO.getObject(Image.class);
                        String imageId = image.getId();
                        viewModel.signIn(imageId);
                    }

                    @Override
                    public void onFailed(JSONResultO resultO) {
                        hideLoading();
                        if (tempPhotoFile != null && tempPhotoFile.exists()) {
                            tempPhotoFile.delete();
                        }
                        toast(resultO.getMessage());
                    }
                }).build();
        showLoadingDialog("\u56fe\u7247\u4e0a\u4f20\u4e2d...");
        UploadImageManager.getInstance().addUploadImageTask(uploadImageTask);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the QR code and live screens and reloads on OK. Request code
        // 4098 is the camera.
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            //扫码签到回来，需要刷新界面
            viewModel.loadDetail();
        }else     if (requestCode == 4098) {
            // A cancelled capture does nothing. An unmounted storage toasts. If the temp file was
            // not written, compressImage(null) ends the flow quietly.
            if (resultCode == RESULT_OK) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (tempPhotoFile != null && tempPhotoFile.exists()) {
                        //转化照片
                        compressImage(tempPhotoFile);
                    } else {
                        compressImage(null);
                    }
                } else {
                    toast("\u672a\u627e\u5230\u5b58\u50a8\u5361\uff0c\u65e0\u6cd5\u5b58\u50a8\u7167\u7247\uff01");
                }
            }
        }
    }
}
