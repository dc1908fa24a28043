/*
 * Centered data-bound dialog built from the dialog_common layout. initViewModel creates a
 * DialogCommonVM and sets it on the binding, and initListener hands the caller's
 * DialogCommonListener to the binding. initView sizes the root view to 80% of the screen width and
 * gives the window root a transparent background.
 */
package app.oa.view.common;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import app.platform.mvvm.base.dialog.BaseBindDialog;
import app.oa.common.util.ScreenMetrics;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.DialogCommonBinding;
import com.calvera.oa.hainan.vm.DialogCommonVM;

public class CommonDialog extends BaseBindDialog<DialogCommonBinding> {

    public DialogCommonVM.DialogCommonListener callback;
    public DialogCommonVM viewModel;

    public CommonDialog(Context context, DialogCommonVM.DialogCommonListener callback) {
        super(context, Gravity.CENTER, true, true);
        this.callback = callback;
        // Called here, after the callback field is assigned, so the binding receives the caller's
        // listener; a call made from the superclass constructor would still see the field as null.
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.setListener(callback);
    }

    @Override
    public void initViewModel() {
        viewModel = new DialogCommonVM();
        binding.setVm(viewModel);
    }

    @Override
    public void initView() {
        //设置宽度
        ViewGroup.LayoutParams params = binding.mRoot.getLayoutParams();
        // The cast truncates, so a 1080 px screen gives 864 px.
        params.width = (int) (ScreenMetrics.screenWidth * 0.8);
        binding.mRoot.setLayoutParams(params);
        binding.mRoot.getRootView().setBackgroundResource(R.drawable.transparent);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

}
