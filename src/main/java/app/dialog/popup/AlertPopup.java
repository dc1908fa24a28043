/*
 * Shows a message popup with optional title, message and two buttons, configured through a
 * Builder. The popup keeps a reference to that Builder rather than a copy: the constructor applies
 * size and outside-touch settings, while showPopup reads text, colors and visibility from the
 * builder each time it runs. Button clicks go through PositiveClickForwarder and
 * NegativeClickForwarder, dismissal through DismissForwarder, and HeightLimiter caps the scroll
 * area after layout. showPopup dims the host window and DismissForwarder restores it.
 */
package app.dialog.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import core.app.view.finder.PaginationHelper;
import shared.base.core.utils.AppUtils;

import com.calvera.baseresource.R;

/**
 * 提示框
 */
public class AlertPopup extends PopupWindow {
    public Builder builder;

    public TextView titleText;
    public TextView messageText;
    public TextView positiveButton;
    public TextView negativeButton;
    public View dividerView;
    public View buttonContainer;
    public ScrollView contentScroll;

    /**
     * Default anchor, the activity's content view, used whenever the builder has no anchor of its
     * own.
     */
    public View anchorView = null;

    /**
     * this.builder must be assigned before setOutsideTouchable, because the override below writes
     * back into the builder.
     */
    private AlertPopup(Builder builder) {
        super(builder.context);
        this.builder = builder;

        this.anchorView =  PaginationHelper.findView(this.builder.context, android.R.id.content);

        View contentView = LayoutInflater.from(builder.context).inflate(R.layout.base_dialog_alert, null, false);

        // 控件绑定
        titleText = (TextView) contentView.findViewById(R.id.base_alert_title);
        messageText = (TextView) contentView.findViewById(R.id.base_alert_content);
        positiveButton = (TextView) contentView.findViewById(R.id.base_alert_btn_positive);
        negativeButton = (TextView) contentView.findViewById(R.id.base_alert_btn_negative);
        dividerView = contentView.findViewById(R.id.base_alert_line);
        buttonContainer = contentView.findViewById(R.id.base_alert_btn_container);
        contentScroll = (ScrollView) contentView.findViewById(R.id.base_alert_content_container);

        // 对popup进行初始化
        setContentView(contentView);
        setWidth(this.builder.width);
        setHeight(this.builder.height);
        setAnimationStyle(R.style.PopupAnimation);
        setOutsideTouchable(this.builder.outsideTouchable);
        setOnDismissListener(new DismissForwarder(this));

        // A zero color is fully transparent, so lowering its alpha to 204 still leaves the
        // background invisible.
        ColorDrawable dw = new ColorDrawable(0);
        dw.setAlpha(204);
        setBackgroundDrawable(dw);
    }

    public static class Builder {
        public Activity context;

        public View anchorView = null;
        public int xOffset = 0;
        public int yOffset = 0;
        public int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        public int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        public boolean outsideTouchable = true;

        public int gravity = Gravity.CENTER;

        public PopupWindow.OnDismissListener dismissListener;

        public String title = "请输入文本";
        public SpannableString message;
        public int messageGravity = Gravity.START;

        public String positiveText;
        public ButtonClickListener positiveListener;
        public int positiveBackground = R.drawable.bg_corner_4dp_primary_color_selector;
        public int positiveTextColor;

        public String negativeText;
        public ButtonClickListener negativeListener;
        public int negativeBackground = R.drawable.bg_corner_4dp_grey_unable;
        public int negativeTextColor;

        /**
         * Both button text colors start as the same resource color; the button setters without
         * color arguments keep whatever is stored here.
         */
        public Builder(Activity context) {
            this.context = context;
            this.positiveTextColor = this.context.getResources().getColor(R.color.text_global_light);
            this.negativeTextColor = this.context.getResources().getColor(R.color.text_global_light);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = new SpannableString(message);
            return this;
        }

        public Builder setMessageSpans(SpannableString message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public Builder setPositiveButton(String positiveText, ButtonClickListener listener) {
            // Reuses the currently stored background and text color, so colors set earlier through
            // setPositiveColors survive this call.
            return setPositiveButton(positiveText, this.positiveBackground, this.positiveTextColor, listener);
        }

        public Builder setPositiveButton(String positiveText, int background, int textColor, ButtonClickListener listener) {
            this.positiveText = positiveText;
            this.positiveBackground = background;
            this.positiveTextColor = textColor;
            this.positiveListener = listener;
            return this;
        }

        /**
         * A textColor of -1 keeps the current color; since -1 is also opaque white as an ARGB int
         * (0xFFFFFFFF), white can only be set through the four-argument setter.
         */
        public Builder setPositiveColors(int background, int textColor) {
            this.positiveBackground = background;
            if (textColor != -1) {
                this.positiveTextColor = textColor;
            }
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeButton(String negativeText, ButtonClickListener listener) {
            return setNegativeButton(negativeText, this.negativeBackground, this.negativeTextColor, listener);
        }

        public Builder setNegativeButton(String negativeText, int background, int textColor, ButtonClickListener listener) {
            this.negativeText = negativeText;
            this.negativeBackground = background;
            this.negativeTextColor = textColor;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Same rule as setPositiveColors: -1 leaves the negative text color unchanged.
         */
        public Builder setNegativeColors(int background, int textColor) {
            this.negativeBackground = background;
            if (textColor != -1) {
                this.negativeTextColor = textColor;
            }
            return this;
        }

        /**
         * Returns void, so it cannot sit inside a setter chain.
         */
        public void setDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
        }

        public Builder setOutsideTouchableFlag(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * The builder is shared, not copied, so field changes made after create still appear in
         * the next showPopup.
         */
        public AlertPopup create() {
            return new AlertPopup(this);
        }
    }


    /**
     * Opens the popup at the builder's gravity over the content view, or below builder.anchorView
     * when one is set, shifted in both cases by the builder's offsets.
     */
    public void showPopup() {
        if (this.builder.anchorView == null) {
            showAtLocation(this.anchorView, this.builder.gravity, this.builder.xOffset, this.builder.yOffset);
        } else {
            showAsDropDown(this.builder.anchorView, this.builder.xOffset, this.builder.yOffset);
        }
        AppUtils.setWindowAlpha(0.2f, this.builder.context);

        // 参数加载
        this.titleText.setText(this.builder.title);
        if (this.builder.message != null) {
            this.messageText.setText(this.builder.message);
            // ClickableSpans only receive taps when the TextView has LinkMovementMethod; the
            // transparent highlight hides the tint that would otherwise flash over a tapped span.
            ClickableSpan[] spans = this.builder.message.getSpans(0, this.builder.message.toString().length(), ClickableSpan.class);
            if (spans != null && spans.length > 0) {
                this.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                this.messageText.setHighlightColor(Color.TRANSPARENT);
            }
        }
        this.messageText.setGravity(this.builder.messageGravity);
        this.positiveButton.setText(this.builder.positiveText);
        this.negativeButton.setText(this.builder.negativeText);
        this.positiveButton.setBackgroundResource(this.builder.positiveBackground);
        this.positiveButton.setTextColor(this.builder.positiveTextColor);
        this.negativeButton.setBackgroundResource(this.builder.negativeBackground);
        this.negativeButton.setTextColor(this.builder.negativeTextColor);

        this.positiveButton.setOnClickListener(new PositiveClickForwarder(this));
        this.negativeButton.setOnClickListener(new NegativeClickForwarder(this));

        // The title defaults to a non-null string, so it stays visible unless setTitle(null) is
        // called.
        if (this.builder.title != null) {
            this.titleText.setVisibility(View.VISIBLE);
        } else {
            this.titleText.setVisibility(View.GONE);
        }

        if (this.builder.message != null) {
            this.messageText.setVisibility(View.VISIBLE);
        } else {
            this.messageText.setVisibility(View.GONE);
        }

        if (this.builder.positiveText != null) {
            this.positiveButton.setVisibility(View.VISIBLE);
        } else {
            this.positiveButton.setVisibility(View.GONE);
        }

        if (this.builder.negativeText != null) {
            this.negativeButton.setVisibility(View.VISIBLE);
        } else {
            this.negativeButton.setVisibility(View.GONE);
        }

        // The divider needs both a title and a message; for example, a message-only popup hides
        // it.
        if (this.builder.title != null && this.builder.message != null) {
            this.dividerView.setVisibility(View.VISIBLE);
        } else {
            this.dividerView.setVisibility(View.GONE);
        }

        // The button row disappears only when both button texts are null.
        if (this.builder.negativeText != null || this.builder.positiveText != null) {
            this.buttonContainer.setVisibility(View.VISIBLE);
        } else {
            this.buttonContainer.setVisibility(View.GONE);
        }

        // Posting to the message view delays the check until after layout, when getHeight returns
        // the measured height instead of 0.
        this.messageText.post(new HeightLimiter(this));
    }

    public void showAsync() {
        // Posting to the decor view defers the show to a later message-loop pass, so it can be
        // called from lifecycle callbacks before the window is attached, where an immediate show
        // can fail.
        this.builder.context.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                AlertPopup.this.showPopup();
            }
        });
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        // Focusability always follows the outside-touch flag, and the flag is mirrored into the
        // builder.
        if (touchable) {
            setFocusable(true);
        } else {
            setFocusable(false);
        }
        this.builder.setOutsideTouchableFlag(touchable);
        super.setOutsideTouchable(touchable);
    }

    public interface ButtonClickListener {
        /**
         * Receives the popup, already dismissed by the forwarder, and the button view that was
         * tapped.
         */
        void onClick(AlertPopup popup, View button);
    }
}
