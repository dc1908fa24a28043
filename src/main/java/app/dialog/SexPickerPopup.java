/*
 * Inflates a three-row popup and turns the tapped row into an int code for a SexSelectCallback.
 * showAtBottom sizes and shows it at the bottom of the screen, and onClick dismisses it first,
 * then reports 0 for the male row, 1 for the female row and 2 for anything else.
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
public class SexPickerPopup  extends BasePopup implements View.OnClickListener {
    public TextView maleText;
    public TextView femaleText;
    public TextView cancelText;
    public SexSelectCallback listener;

    public SexPickerPopup(Activity activity, SexSelectCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public View createView() {
        // The null root means the layout's root parameters are ignored; showAtBottom supplies the
        // size.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.base_dialog_sex_select, null);

        maleText = (TextView) popupView.findViewById(R.id.base_tv_sex_male);
        femaleText = (TextView) popupView.findViewById(R.id.base_tv_sex_female);
        cancelText = (TextView) popupView.findViewById(R.id.base_tv_sex_cancel);

        // One shared listener serves all three rows; onClick tells them apart by view id.
        maleText.setOnClickListener(this);
        femaleText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        return popupView;
    }

    /**
     * 显示在底部
     */
    public void showAtBottom() {
        // Size is fixed before showAtGravity so the popup spans the full width at its content
        // height.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        showAtGravity(Gravity.BOTTOM);
        setBackgroundAlpha(0.2f);
    }

    @Override
    public void onClick(View view) {
        // Closing happens before the null check, so a popup without a callback still closes on any
        // tap.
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
            // The cancel row, or any other view routed here, yields 2.
            listener.onSexSelected(2);
        }
    }

    /**
     * 定义性别选择回调接口
     */
    public interface SexSelectCallback {
        /**
         * 性别选择回调
         *
         * @param sex 0：男；1：女；2：取消
         */
        void onSexSelected(int sex);
    }
}
