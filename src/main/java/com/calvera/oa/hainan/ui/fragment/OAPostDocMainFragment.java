/*
 * Shows a document count on the shared post-main layout, with a view model created with true.
 * onCreateView runs initViewModel before loadData, so the view model, handler and PostDocApi exist
 * when the count is requested. loadData asks PostDocApi for the count, or opens login when logged
 * out. DocCountObserver copies non-null results into vm.count for the binding and shows errors as
 * a toast. onResume skips its first call and reloads on every later one.
 */
package com.calvera.oa.hainan.ui.fragment;

import lib.core.base.utils.ToastUtils;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostMainBinding;
import com.calvera.oa.hainan.vm.OAPostDocMainVm;

import oa.postdoc.flow.PostDocApi;

public class OAPostDocMainFragment extends BaseBindFragment<OaHainanActivityPostMainBinding> {

    public PostDocApi presenter;
    public OAPostDocMainVm vm;
    public VmListener listener;
    /**
     * True until the first onResume. That resume is skipped because onCreateView has just loaded
     * the count.
     */
    private boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_activity_post_main;
    }

    @Override
    public void initViewModel() {
        vm = new OAPostDocMainVm(true);
        listener = new VmListener();
        binding.setLifecycleOwner(this);
        binding.setHandler(listener);
        binding.setVm(vm);

        presenter = new PostDocApi();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {
        // Runs on view creation and on each later resume, so the count refreshes when the user
        // comes back; when logged out, each such call opens the login route instead.
        if (isLoggedIn()) {
            DocCountObserver observer = new DocCountObserver();
            // Passes vm.isPost's current value, so the request follows the view model's state
            // rather than a stored copy of the constructor flag.
            presenter.countAudits(observer, vm.isPost.get());
        } else {
            navigateToLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: opening the page gives one load from onCreateView and none from the first
        // resume. Each return afterwards triggers one more load.
        if (firstResume) {
            firstResume = false;
        } else {
            loadData();
        }
    }

    public class VmListener implements OAPostDocMainVm.Listener {

        @Override
        public void onVmAttached(OAPostDocMainVm vm) {

        }

        @Override
        public void onVmDetached(OAPostDocMainVm vm) {

        }
    }

    public class DocCountObserver extends BaseDataObserver<Integer> {

        @Override
        public void onDataError(DataException e) {
            // The error message is toasted against the host activity. The displayed count is not
            // reset.
            ToastUtils.show(getActivity(), e.getMessage(), 1);
        }

        @Override
        public void onNext(Integer integer) {
            // Null results are ignored, so the previous count stays on screen.
            if (integer != null) {
                vm.count.set(integer);
            }
        }
    }
}
