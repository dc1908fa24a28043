/*
 * Shows the management page for one conference. It reads the id from the arguments, stores it in
 * the view model and starts the load. It then maps the loading, failure and success states of the
 * view model's result LiveData onto the loading indicator, a toast, or the view model's display
 * fields. It also implements the navigator bound into the layout: each open method builds a router
 * request for its target page and passes the id currently held in conferenceIdLiveData.
 */
package com.calvera.conferencework.ui.fragement.confmanager;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;

import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkManagerBinding;
import com.calvera.conferencework.model.entity.WorkConfManageInfoDTO;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;
import com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeFragment;
import com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerFragment;
import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListFragment;
import com.calvera.conferencework.ui.record.ConfWorkRecordContainerActivity;
import com.calvera.conferencework.ui.scan.ConfWorkScanQRCodeActivity;

import router.FragmentRequest;
import router.FragmentRouter;

/**
 * 办会管理页
 *
 */
public class ConfWorkManagerFragment extends BaseConferenceWorkFragment<FragmentConfWorkManagerBinding, ConfWorkManagerVM> implements ConfWorkManagerVM.ConfWorkManagerNavigator {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_manager;
    }

    /**
     * Generic hook from the base class; the cast assumes the view model is the ConfWorkManagerVM
     * produced by createViewModel.
     */
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModel((ConfWorkManagerVM) viewModel);
    }

    /**
     * The navigator variable gives the layout access to the open methods below, and the lifecycle
     * owner lets the layout's LiveData bindings refresh while this fragment is active.
     */
    public void bindViewModel(ConfWorkManagerVM viewModel) {
        // 绑定 viewModel
        binding.setViewModel(viewModel);

        // 设置 LifecycleOwner 来订阅LiveData 数据更新
        binding.setLifecycleOwner(this);

        // 设置 Navigation 监听
        binding.setNavigator(this);
    }

    @Override
    public ConfWorkManagerVM createViewModel() {
        return createViewModel(ConfWorkManagerVM.class);
    }

    @Override
    public void initData(Bundle args) {
        getToolbarVM().title.set(getString(R.string.work_conf_manager_title));

        // args is used without a null check, so this page must always be opened with an argument
        // Bundle.
        String workConferenceId = args.getString("workConferenceId");
        if (TextUtils.isEmpty(workConferenceId)) {
            showToast("未获取到id");
            closePage();
        } else {
            // The id has to be set before loadInfo, because the view model reads it from this
            // LiveData when it issues the request.
            viewModel.conferenceIdLiveData.setValue(workConferenceId);
            viewModel.loadInfo();
            // Registered after loadInfo. LiveData delivers its latest value to a newly active
            // observer, so a state set before this line is still seen, though only the most recent
            // one.
            viewModel.resultLiveData.observe(this, new Observer<Resource<WorkConfManageInfoDTO>>() {

                @Override
                public void onChanged(Resource<WorkConfManageInfoDTO> resource) {
                    // A null resource means nothing has been posted, and it is ignored.
                    if (resource != null) {
                        if (resource.isFailed()) {
                            // 请求网络失败
                            hideLoadingOnFailure(ConfWorkManagerFragment.this);
                            showToast(resource.getMessage());
                        } else if (resource.isLoading()) {
                            // 请求网络中
                            showLoading(ConfWorkManagerFragment.this);
                        } else if (resource.isSucceed()) {
                            // 请求网络成功
                            hideLoadingOnSuccess(ConfWorkManagerFragment.this);
                            // A success without data leaves the displayed fields at their previous
                            // values.
                            WorkConfManageInfoDTO infoDTO = resource.getData();
                            if (infoDTO != null) {
                                viewModel.bindInfo(infoDTO);
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public void openVoteManager(ConfWorkManagerVM viewModel) {
        // Each open method passes the id under the key workConferenceId, the same key this page
        // reads its own id from.
        FragmentRequest request = FragmentRouter.build(ConfWorkVoteManagerFragment.class.getCanonicalName());
        String value = viewModel.conferenceIdLiveData.getValue();
        request.extras.putString("workConferenceId", value);
        request.navigate(getContext());
    }

    @Override
    public void openRecordPage(ConfWorkManagerVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkRecordContainerActivity.class.getCanonicalName());
        String value = viewModel.conferenceIdLiveData.getValue();
        request.extras.putString("workConferenceId", value);
        request.navigate(getContext());
    }

    @Override
    public void openEnactSignTime(ConfWorkManagerVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkEnactSignTimeFragment.class.getCanonicalName());
        String value = viewModel.conferenceIdLiveData.getValue();
        request.extras.putString("workConferenceId", value);
        request.navigate(getContext());
    }

    @Override
    public void openScanQrCode(ConfWorkManagerVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkScanQRCodeActivity.class.getCanonicalName());
        String value = viewModel.conferenceIdLiveData.getValue();
        request.extras.putString("workConferenceId", value);
        request.navigate(getContext());
    }

    @Override
    public void openVoteResult(ConfWorkManagerVM viewModel) {
        FragmentRequest request = FragmentRouter.build(ConfWorkVoteResultListFragment.class.getCanonicalName());
        String value = viewModel.conferenceIdLiveData.getValue();
        request.extras.putString("workConferenceId", value);
        // Only the result page gets this flag, set to true here.
        request.extras.putBoolean("isToolbarShow", true);
        request.navigate(getContext());
    }

    /**
     * These static helpers only forward to the instance methods. The failure and success paths
     * both end in hideLoading; the separate names only mark which state ended the loading.
     */
    public static void showLoading(ConfWorkManagerFragment fragment) {
        fragment.showLoading();
    }

    public static void hideLoadingOnFailure(ConfWorkManagerFragment fragment) {
        fragment.hideLoading();
    }

    public static void hideLoadingOnSuccess(ConfWorkManagerFragment fragment) {
        fragment.hideLoading();
    }

}
