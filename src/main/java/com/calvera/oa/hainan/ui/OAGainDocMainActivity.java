package com.calvera.oa.hainan.ui;

import lib.app.base.engine.image.ImageLoader;
import oa.postdoc.flow.PostDocApi;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.bind.view.toolbar.BaseBindToolbarActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostMainBinding;
import com.calvera.oa.hainan.vm.OAPostDocMainVm;

/**
 * Incoming-document main screen, showing the audit count and banner for the incoming side.
 */
public class OAGainDocMainActivity extends BaseBindToolbarActivity {

    /**
     * 收文实例
     */
    public PostDocApi docPresenter;

    public OAPostDocMainVm postDocVm;

    public OaHainanActivityPostMainBinding binding;

    public DocMainListener docMainListener;
    public BaseBindToolbarVm toolbarVm;


    @Override
    public void initViews() {
        // false selects the incoming side. It decides both the flag passed to countAudits and
        // which banner is shown.
        postDocVm = new OAPostDocMainVm(false);
        docMainListener = new DocMainListener();
        binding = (OaHainanActivityPostMainBinding) bindContentView(R.layout.oa_hainan_activity_post_main);
        binding.setVm(postDocVm);
        binding.setHandler(docMainListener);
        docPresenter = new PostDocApi();
    }


    @Override
    public void initData() {
        if (isLoggedIn()) {
            docPresenter.countAudits(new DataObserver(), postDocVm.isPost.get());
        } else {
            navigateToLogin();
        }
        // The banner is loaded even when the user is not logged in, since it sits outside the
        // login check.
        ImageLoader.getInstance().displayImage(postDocVm.isPost.get() ? "oa_hainan_ic_banner.png" : "oa_hainan_ic_banner_incoming.png", binding.imgBanner);
    }

    @Override
    public BaseBindToolbarVm initToolbarVm() {
        toolbarVm = super.initToolbarVm();
        toolbarVm.title.set("收文");
        return toolbarVm;
    }

    @Override
    public void onResume() {
        // Counts are refreshed on resume only when getScopeKey() equals this exact value;
        // otherwise the last count stays on screen.
        if (getScopeKey() == -1862270973) {
            initData();
        }
        super.onResume();

    }

    public class DocMainListener implements OAPostDocMainVm.Listener {

        @Override
        public void onVmAttached(OAPostDocMainVm flag) {

        }

        @Override
        public void onVmDetached(OAPostDocMainVm flag) {

        }
    }

    public class DataObserver extends BaseDataObserver {

        @Override
        public void onDataError(DataException dataException) {
            // An error only shows the message; the previous count stays.
            showToast(dataException.getMessage());
        }

        @Override
        public void onNext(Object object) {
            Integer integer = (Integer) object;
            // A null count leaves the previous value shown.
            if (integer != null) {
                postDocVm.count.set(integer);
            }
        }
    }

}
