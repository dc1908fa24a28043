/*
 * Opens a web page whose URL is looked up by a key rather than passed in directly. handleIntent
 * reads the "key" extra and asks H5VM to fetch an H5Url. It observes the result, showing a loading
 * indicator while the lookup is pending and closing the activity on failure or when no URL comes
 * back. bindViewModel attaches the view model to the generated binding. It also configures the
 * WebView with JavaScript, DOM storage and a JsBridge exposed to page scripts. The back key walks
 * WebView history first, and the view model comes from a factory chosen by the "common" module
 * name and H5Repository.
 */
package com.calvera.baseresource.common.html.h5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.shared.base.data.model.Resource;
import base.util.ActivityStateHelper;
import base.core.module.common.H5Repository;
import base.core.module.common.web.JsBridge;
import base.core.module.common.web.client.H5WebViewClient;
import base.core.bind.mvvm.factory.ViewModelFactories;

import com.calvera.baselibrary.model.entry.H5Url;
import com.calvera.baseresource.R;
import com.calvera.baseresource.databinding.BaseActivityCommonH5Binding;
import com.calvera.bind.base.mvvm.BaseMvvmActivity;

public class H5Activity extends BaseMvvmActivity<BaseActivityCommonH5Binding, H5VM> {
    /**
     * Created in handleIntent and registered with the WebView in initWebView, which passes
     * whatever this field holds at that moment.
     */
    public JsBridge jsBridge;
    @Override
    public H5VM createViewModel() {
        return createViewModel(H5VM.class);
    }

    @Override
    public String getModuleName(){
        return "common";
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel){
        BaseActivityCommonH5Binding binding = (BaseActivityCommonH5Binding) viewDataBinding;
        H5VM h5VM = (H5VM) viewModel;
        initWebView();
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory(){
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), H5Repository.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_common_h5;
    }

    @Override
    public void handleIntent(Intent intent) {
        getToolbarVM().enabled.set(true);
        jsBridge = new JsBridge(getHostActivity());
        String key = intent.getStringExtra("key");
        viewModel.fetchUrl(key);
        // The observer is tied to this activity's lifecycle, so callbacks stop once the activity
        // is destroyed.
        viewModel.resultLiveData.observe(this, new Observer<Resource<H5Url>>() {
            @Override
            public void onChanged(Resource<H5Url> h5UrlResource) {
                if (h5UrlResource == null){
                    return;
                }
                // A failure dismisses loading, shows the resource's message and closes. Any state
                // that is neither failed nor succeeded counts as in progress and shows the loading
                // indicator.
                if (h5UrlResource.isFailed()) {
                    hideLoadingOnFail(getHostActivity());
                    showToast(h5UrlResource.getMessage());
                    finish();
                } else if (h5UrlResource.isSucceed()) {
                    hideLoadingOnSuccess(getHostActivity());
                    // A success with no data, or with a null or empty URL, closes the activity.
                    // When a URL is present, this callback does nothing more.
                    if (h5UrlResource.getData() == null || TextUtils.isEmpty(h5UrlResource.getData().getUrl())){
                        finish();
                        return;
                    }
                } else {
                    showLoading(getHostActivity());
                }
            }
        });
    }

    public void initWebView() {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.webView.setWebViewClient(new H5WebViewClient(getHostActivity()));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // exposes the bridge to the page's scripts as "calvera"
        binding.webView.addJavascriptInterface(jsBridge, "calvera");
        binding.webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityStateHelper.setup(getHostActivity(), null);
    }

    public H5Activity getHostActivity() {
        return H5Activity.this;
    }

    public static void showLoading(H5Activity activity) {
        activity.showLoading();
    }

    /**
     * The failure and success variants both just dismiss the loading indicator, as hideLoading
     * does.
     */
    public static void hideLoadingOnFail(H5Activity activity) {
        activity.dismissLoading();
    }

    public static void hideLoadingOnSuccess(H5Activity activity) {
        activity.dismissLoading();
    }

    public static void hideLoading(H5Activity activity) {
        activity.dismissLoading();
    }
}
