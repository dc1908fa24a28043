package app.platform.mvvm.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog drawn by a data-bound layout (getLayoutId), placed by gravity. The constructor binds
 * the layout, then runs initViewModel, initListener, initView and initData.
 */
public abstract class BaseBindDialog<VDB extends ViewDataBinding> extends Dialog {

    public VDB binding;

    public BaseBindDialog(Context context, int gravity, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initViewModel();
        initListener();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    /** True: the dialog fills the screen; false: it wraps its content. */
    public abstract boolean isFullScreen();

    public abstract void initListener();

    public abstract void initViewModel();

    public abstract void initView();

    public abstract void initData();
}
