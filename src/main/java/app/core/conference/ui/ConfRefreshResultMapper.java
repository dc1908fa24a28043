package app.core.conference.ui;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import io.reactivex.functions.Function;

/**
 * The conference's live info (its live state and video addresses) from the refresh's answer; a
 * refusal becomes a DataException with the server's message.
 */
public class ConfRefreshResultMapper implements Function<JSONResultO, Conference.BaseInfo> {
    public final ConfLiveVideoActivity activity;

    public ConfRefreshResultMapper(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Conference.BaseInfo apply(JSONResultO result) throws Exception {
        Conference.BaseInfo info = result.isSuccess() ? result.getObject(Conference.BaseInfo.class) : null;
        if (info == null) {
            throw new DataException(result.getMessage());
        }
        return info;
    }
}
