/*
 * Opens the loaded conference's questionnaire url in the web page screen through
 * AppUtils.openPage, under the questionnaire's own title.
 */
package modules.shared.conference.detail;

import android.view.View;

import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.ui.ConferenceDetailActivity;

import shared.base.core.utils.AppUtils;

/**
 * The questionnaire icon of the detail: opens the conference's questionnaire page.
 */
public class QuestionnaireClickListener implements View.OnClickListener {
    public final ConferenceDetailActivity activity;

    public QuestionnaireClickListener(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Null before the conference has loaded or when it carries no questionnaire; either way,
        // as with a null url, the tap does nothing.
        Conference.QuestionnaireInfo info = activity.conference == null ? null : activity.conference.getQuestionnaireInfo();
        if (info != null && info.getUrl() != null) {
            AppUtils.openPage(activity, info.getUrl(), info.getTitle());
        }
    }
}
