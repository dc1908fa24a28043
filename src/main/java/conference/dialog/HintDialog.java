/*
 * Shows a centered hint dialog built from a data-binding layout. The base dialog supplies the
 * binding, initViewModel attaches a fresh view model and initListener attaches the caller's
 * listener. initView narrows the content to 80 percent of the screen width on a transparent root.
 */
package conference.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import app.oa.common.util.ScreenMetrics;
import app.platform.mvvm.base.dialog.BaseBindDialog;

import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.DialogConfWorkHintBinding;
import com.calvera.conferencework.dialog.ConfWorkHintDialogVM;

public class HintDialog extends BaseBindDialog<DialogConfWorkHintBinding> {

    public ConfWorkHintDialogVM viewModel;
    public ConfWorkHintDialogVM.HintDialogListener listener;

    public HintDialog(Context context, ConfWorkHintDialogVM.HintDialogListener listener) {
        super(context, Gravity.CENTER, true, true);
        this.listener = listener;
        // bind the listener again now that it has been assigned
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_conf_work_hint;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initListener() {
        // Binds whatever listener is in the field, which is null until the constructor assigns it.
        binding.setListener(listener);
    }

    @Override
    public void initViewModel() {
        viewModel = new ConfWorkHintDialogVM();
        binding.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = ((DialogConfWorkHintBinding) binding).layoutContent.getLayoutParams();
        // Example: a screen width of 1080 px gives 1080 * 0.8 = 864, and the int cast truncates
        // any fraction toward zero.
        params.width = (int) ((double) ScreenMetrics.screenWidth * 0.8);
        ((DialogConfWorkHintBinding) binding).layoutContent.setLayoutParams(params);
        ((DialogConfWorkHintBinding) binding).layoutContent.getRootView().setBackgroundResource(R.drawable.transparent);
    }

    @Override
    public void initData() {

    }
}
