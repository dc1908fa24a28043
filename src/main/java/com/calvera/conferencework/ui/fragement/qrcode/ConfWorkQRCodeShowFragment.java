/*
 * Shows the sign-in QR code for one work conference and requests a fresh code every five minutes
 * while the fragment exists. initData reads the conference id from the bundle and stores it in the
 * view model. It then schedules the repeating request, asks for the first code and observes
 * signResult. Each successful result updates the view model's sign fields and renders qrCodeImage
 * as a bitmap in the image view. onDestroy removes the pending callback so the cycle ends with the
 * fragment.
 */
package com.calvera.conferencework.ui.fragement.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import shared.base.core.utils.AppUtils;

import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkQrcoeShowBinding;
import com.calvera.conferencework.model.entity.WorkConfSignQRCode;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;

/**
 * 工作会议签到二维码展示
 */
public class ConfWorkQRCodeShowFragment extends BaseConferenceWorkFragment {

    /**
     * A no-argument Handler is bound to the Looper of the thread that constructs the fragment, so
     * the refresh runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before requesting, so the next run comes 1000 * 5 * 60 = 300000 ms
            // (five minutes) later whatever the request's outcome.
            handler.postDelayed(this, 1000 * 5 * 60);
            ((ConfWorkQRCodeShowVM) viewModel).requestSignQRCode();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_qrcoe_show;
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops the self-reposting cycle; without it the runnable would keep
        // requesting after the fragment is gone.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel vm) {
        FragmentConfWorkQrcoeShowBinding qrBinding = (FragmentConfWorkQrcoeShowBinding) binding;
        ConfWorkQRCodeShowVM viewModel = (ConfWorkQRCodeShowVM) vm;
        bindBinding(viewModel);
    }

    @Override
    public ConfWorkQRCodeShowVM createViewModel() {
        return (ConfWorkQRCodeShowVM) createViewModel(ConfWorkQRCodeShowVM.class);
    }

    @Override
    public void initData(Bundle bundle) {
        getToolbarVM().title.set(getResources().getString(R.string.work_conf_sign_in_title));
        // The key the list fragment uses when it opens the detail screen.
        String id = bundle.getString("workConferenceId");
        // An empty id shows a toast, closes the page and returns before anything is scheduled or
        // observed.
        if (TextUtils.isEmpty(id)) {
            showToast("未获取到id");
            closePage();
            return;
        } else {
            ((ConfWorkQRCodeShowVM) viewModel).workConferenceId.setValue(id);
            // The first scheduled run is five minutes out, because the immediate request comes on
            // the next line.
            handler.postDelayed(refreshRunnable, 1000 * 5 * 60);
            ((ConfWorkQRCodeShowVM) viewModel).requestSignQRCode();
        }
        ((ConfWorkQRCodeShowVM) viewModel).signResult.observe(this, new Observer<Resource<WorkConfSignQRCode>>() {
            @Override
            public void onChanged(@Nullable Resource<WorkConfSignQRCode> resource) {
                if (resource != null) {
                    // The observer is registered after the first request, but LiveData delivers
                    // its latest value to a new observer, so that result still arrives.
                    if (resource.isLoading()) {
                        showLoading();
                    } else if (resource.isFailed()) {
                        hideLoading();
                        showToast(resource.getMessage());
                    } else {
                        hideLoading();
                        // A success without data leaves the previous QR image and sign fields as
                        // they were.
                        if (resource.getData() != null) {
                            ((ConfWorkQRCodeShowVM) viewModel).updateSignInfo(resource.getData());
                            Bitmap qrcode = null;
                            // If createQrCode throws, qrcode stays null and the image view is
                            // given null.
                            try {
                                qrcode = AppUtils.createQrCode(((ConfWorkQRCodeShowVM) viewModel).qrCodeImage.getValue(), 400);
                            } catch (Exception e) {
                            }
                            ((FragmentConfWorkQrcoeShowBinding) binding).ivQrcode.setImageBitmap(qrcode);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean handleBackPressed() {
        // Sets RESULT_OK on the host activity when one is attached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        return true;
    }

    /**
     * Binds the view model and this fragment as lifecycle owner so the LiveData-bound fields
     * update.
     */
    public void bindBinding(ConfWorkQRCodeShowVM vm) {
        ((FragmentConfWorkQrcoeShowBinding) binding).setModel(vm);
        ((FragmentConfWorkQrcoeShowBinding) binding).setLifecycleOwner(this);
    }
}
