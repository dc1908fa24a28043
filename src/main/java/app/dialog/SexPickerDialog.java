/*
 * Inflates a three-row popup whose taps are turned into an int code for a SexSelectListener.
 * showAtBottom sizes and shows it at the screen bottom, and onClick dismisses it before reporting
 * 0, 1 or 2.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import core.common.ui.widget.base.BasePopup;

import com.calvera.baseresource.R;

/**
 * 性别选择控件
 */
public class SexPickerDialog  extends BasePopup implements View.OnClickListener {
    /**
     * These row views are assigned only inside createView, so they stay null until that method has
     * run.
     */
    public TextView maleText;
    public TextView femaleText;
    public TextView cancelText;
    public SexSelectListener listener;

    public SexPickerDialog(Activity activity, SexSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public View createView() {
        // Inflating with a null root drops any layout parameters on the layout's root element, so
        // the popup's size comes from setWidth and setHeight in showAtBottom instead.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.base_dialog_sex_select, null);

        maleText = (TextView) popupView.findViewById(R.id.base_tv_sex_male);
        femaleText = (TextView) popupView.findViewById(R.id.base_tv_sex_female);
        cancelText = (TextView) popupView.findViewById(R.id.base_tv_sex_cancel);

        maleText.setOnClickListener(this);
        femaleText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // 设置文字
        maleText.setText("拍照");
        // The two upper rows get fixed label texts here, replacing any text the layout itself sets
        // on them.
        femaleText.setText("相册");
        cancelText.setText("取消");

        return popupView;
    }

    /**
     * 显示在底部
     */
    public void showAtBottom() {
        // Width and height are set before showAtGravity so the popup opens full-width and only as
        // tall as its content.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        showAtGravity(Gravity.BOTTOM);
        setBackgroundAlpha(0.2f);
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so every tap closes the popup even when no listener was given.
        dismiss();
        if (listener == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.base_tv_sex_male) {
            listener.onSexSelected(0);
        } else if (id == R.id.base_tv_sex_female) {
            listener.onSexSelected(1);
        } else {
            // Any view other than the two sex rows, the cancel row included, is reported as 2.
            listener.onSexSelected(2);
        }
    }

    /**
     * 定义性别选择回调接口
     */
    public interface SexSelectListener {
        /**
         * 性别选择回调
         *
         * @param sex 0：男；1：女；2：取消
         */
        void onSexSelected(int sex);
    }
}
