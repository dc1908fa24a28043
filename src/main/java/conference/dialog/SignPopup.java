/*
 * Popup that inflates a sign-in card layout over the activity and sizes itself from a Builder. The
 * constructor reads the builder once. It finds the activity's content view to take its current
 * width, wires the close text to dismiss the popup, and applies the builder's width, height, touch
 * and focus flags. Unless the scale is zero, it then overrides the width with content width times
 * scale. On dismiss, DismissListener restores the window alpha and forwards to the builder's
 * listener.
 */
package conference.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import core.app.view.finder.PaginationHelper;

import com.calvera.conferencework.R;

public class SignPopup extends PopupWindow {

    public Builder builder;
    public View rootView = null;
    public int rootWidth;
    public ImageView headImage;
    public TextView mobileText, closeText, organizationText, titleText, nameText;
    public float scale = 1f;

    public SignPopup(Builder builder, CloseListener listener) {
        super(builder.activity);
        this.builder = builder;
        rootView = PaginationHelper.findView(this.builder.activity, android.R.id.content);
        // getWidth returns 0 if the content view has not been laid out yet, which makes any scaled
        // width 0 as well.
        rootWidth = rootView.getWidth();
        View anchor = LayoutInflater.from(builder.activity).inflate(R.layout.dialog_conf_work_sign_show, null, false);
        headImage = (ImageView) anchor.findViewById(R.id.ima_sign_head);
        nameText = (TextView) anchor.findViewById(R.id.tv_sign_name);
        mobileText = (TextView) anchor.findViewById(R.id.tv_sign_mobile);
        organizationText = (TextView) anchor.findViewById(R.id.tv_sign_organization);
        titleText = (TextView) anchor.findViewById(R.id.tv_sign_title_name);
        closeText = (TextView) anchor.findViewById(R.id.tv_sign_close);
        closeText.setOnClickListener(new CloseListener(this));
        setContentView(anchor);
        // The default width -1 is the value of MATCH_PARENT, so it is applied; a width of 0 keeps
        // the PopupWindow default.
        if (Builder.getWidth(this.builder) != 0) {
            setWidth(Builder.getWidth(this.builder));
        }
        setHeight(this.builder.height);
        // Overridden below by builder.focusable, so the later call decides.
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setAlpha(204);
        setBackgroundDrawable(drawable);
        setOutsideTouchable(this.builder.outsideTouchable);
        setFocusable(this.builder.focusable);
        // The default scale 1 is non-zero, so with defaults the width always becomes rootWidth.
        // For example, rootWidth 1080 and scale 0.8 give 864.
        if (Builder.getScale(this.builder) != 0) {
            scale = Builder.getScale(this.builder);
            setWidth((int) (rootWidth * scale));
        }
        setOnDismissListener(new DismissListener(this));
    }

    public static class Builder {

        public int xOffset = 0;
        public int yOffset = 0;
        /**
         * -1 and -2 match the values of MATCH_PARENT and WRAP_CONTENT.
         */
        public int width = -1;
        public int height = -2;

        public Activity activity;
        public String name = "", mobile = "", organization = "", titleName = "", closeText = "";
        public boolean outsideTouchable = true;
        public boolean focusable = true;
        public PopupWindow.OnDismissListener dismissListener;
        public int gravity = Gravity.CENTER;
        public View view;
        /**
         * Multiplies the content view width; a value of 0 turns off the scaled width.
         */
        public float scale = 1;

        public Builder(Activity activity) {
            this.activity = activity;
            int textTitleColor = activity.getResources().getColor(R.color.text_global_light);
            int textItemColor = activity.getResources().getColor(R.color.text_global_light);
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getMobile(Builder builder) {
            return builder.mobile;
        }

        /**
         * These static accessors read the builder's public fields unchanged.
         */
        public static int getWidth(Builder builder) {
            return builder.width;
        }

        public static String getOrganization(Builder builder) {
            return builder.organization;
        }

        public static String getTitleName(Builder builder) {
            return builder.titleName;
        }

        public static String getCloseText(Builder builder) {
            return builder.closeText;
        }

        public static View getView(Builder builder) {
            return builder.view;
        }

        public static int getXOffset(Builder builder) {
            return builder.xOffset;
        }

        public static int getYOffset(Builder builder) {
            return builder.yOffset;
        }

        public static float getScale(Builder builder) {
            return builder.scale;
        }
    }
}
