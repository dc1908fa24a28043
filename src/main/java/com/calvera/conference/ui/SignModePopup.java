/*
 * Builds the chooser popup that lists the live sign-in modes, one clickable row per mode, and
 * forwards a choice back to ConfLiveVideoActivity. Choosing face mode starts one-to-one face
 * detection with request code 0x1003, which the activity's onActivityResult handles, and choosing
 * photo mode opens the activity's photo prompt. In both cases the popup closes itself through the
 * activity's signModePopup field, so it relies on the activity having stored this instance there.
 */
package com.calvera.conference.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import core.common.ui.widget.base.BasePopup;

import com.calvera.conference.R;
import com.calvera.conference.model.entity.SignModeVO;

import router.FragmentRequest;
import router.FragmentRouter;

import java.util.List;

public class SignModePopup extends BasePopup {

    final private ConfLiveVideoActivity mActivity;
    final private String joinType;
    final private List<SignModeVO> signModes;

    /**
     * The activity supplies the layout inflater, resources and the sign actions; the modes and the
     * join type are kept as given.
     */
    public SignModePopup(ConfLiveVideoActivity activity, Activity context, List<SignModeVO> signModes, String joinType) {
        super(context);
        this.mActivity = activity;
        this.signModes = signModes;
        this.joinType = joinType;
    }

    @Override
    public View createView() {
        View shareView = mActivity.getLayoutInflater().inflate(R.layout.dialog_conference_sign_mode, null);
        LinearLayout signModeContainer = (LinearLayout) shareView.findViewById(R.id.conference_dialog_sign_mode_container);
        int dpSize = (int)mActivity.getResources().getDimension(R.dimen.conf_ten_dp);
        // Builds one row per mode in list order; each text view holds its SignModeVO as its tag,
        // so the click handler reads the mode from the clicked view.
        for (SignModeVO signModeVO : signModes) {

            LinearLayout signModeLayout = new LinearLayout(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView signModeTextView = new TextView(activity);
            signModeTextView.setText(signModeVO.getName());
            signModeTextView.setTag(signModeVO);
            signModeTextView.setTextColor(mActivity.getResources().getColor(R.color.text_global_light));
            signModeTextView.setGravity(Gravity.CENTER);
            signModeTextView.setPadding(0, dpSize, 0, dpSize);
            signModeTextView.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_corner_primary_color_selector));
            signModeLayout.addView(signModeTextView, params);
            LinearLayout.LayoutParams tParams = (LinearLayout.LayoutParams) signModeTextView.getLayoutParams();
            // The margins are set after addView, because the text view's layout parameters exist
            // only once it has been added; each row gets a top gap of the ten-dp dimension.
            tParams.setMargins(0, dpSize, 0, 0);
            signModeTextView.setLayoutParams(tParams);
            signModeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SignModeVO curSignMode = (SignModeVO) (v.getTag());
                    String key = curSignMode.getKey();
                    switch (key) {
                        case "face": //  人脸签到
                            if(TextUtils.equals(curSignMode.getType(), "live")) {
                                FragmentRequest request = FragmentRouter.build("calvera://biz/face/detection?face_type=one2one");
                                // This value matches REQUEST_FACE_DETECT_ONE2ONE in
                                // ConfLiveVideoActivity, so the face sign-in result is routed
                                // there.
                                request.requestCode(0x1003);
                                request.extras.putString("conference_id", mActivity.conferenceId);
                                request.navigate(activity);
                            }
                            mActivity.signModePopup.dismiss();
                            break;
                        case "photo":
                            // 照片签到
                            mActivity.showPhotoSignPrompt(joinType);
                            mActivity.signModePopup.dismiss();
                            break;
                    }
                }
            });

            ViewGroup parentView = (ViewGroup) signModeLayout.getParent();
            if(parentView != null) {
                parentView.removeView(signModeLayout);
            }
            signModeContainer.addView(signModeLayout);

        }

        return shareView;
    }

}
