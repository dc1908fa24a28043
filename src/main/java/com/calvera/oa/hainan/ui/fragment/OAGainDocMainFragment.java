/*
 * Shows a document count on the shared post-main layout, with a view model created with false.
 * initViewModel builds the view model, click handler and PostDocApi before loadData runs, because
 * onCreateView calls the hooks in that order. loadData requests the count, or routes a logged-out
 * user to login. DocCountObserver writes each non-null result into vm.count, which the layout
 * displays, and shows a toast on error.
 */
package com.calvera.oa.hainan.ui.fragment;

import lib.core.base.utils.ToastUtils;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostMainBinding;
import com.calvera.oa.hainan.vm.OAPostDocMainVm;

import oa.postdoc.flow.PostDocApi;

public class OAGainDocMainFragment extends BaseBindFragment<OaHainanActivityPostMainBinding> {

    public PostDocApi presenter;
    public OAPostDocMainVm vm;
    public VmListener listener;
    /**
     * Marks the first onResume, which follows the load already made in onCreateView, so that
     * resume does not request the count twice.
     */
    private boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_activity_post_main;
    }

    @Override
    public void initViewModel() {
        vm = new OAPostDocMainVm(false);
        listener = new VmListener();
        binding.setLifecycleOwner(this);
        binding.setVm(vm);
        binding.setHandler(listener);

        presenter = new PostDocApi();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {
        // Called from onCreateView and again from each later onResume, so a logged-out user is
        // sent to login each time the page resumes.
        if (isLoggedIn()) {
            DocCountObserver observer = new DocCountObserver();
            // The second argument is read from vm.isPost at call time rather than from the
            // constructor argument.
            presenter.countAudits(observer, vm.isPost.get());
        } else {
            navigateToLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on opening, onCreateView loads once and the first onResume only clears the
        // flag. On returning from another screen, the second onResume calls loadData again.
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
            // Only a toast is shown, and vm.count keeps its last value.
            ToastUtils.show(getActivity(), e.getMessage(), 1);
        }

        @Override
        public void onNext(Integer integer) {
            // A null result leaves vm.count unchanged rather than overwriting it.
            if (integer != null) {
                vm.count.set(integer);
            }
        }
    }
}
