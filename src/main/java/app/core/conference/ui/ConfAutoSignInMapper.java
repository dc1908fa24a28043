package app.core.conference.ui;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import io.reactivex.functions.Function;

/**
 * The answer to the live's automatic sign-in: true once signed in; a refusal becomes a
 * DataException with the server's message.
 */
public class ConfAutoSignInMapper implements Function<JSONResultO, Boolean> {
    public final ConfLiveVideoActivity activity;

    public ConfAutoSignInMapper(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(JSONResultO result) throws Exception {
        if (!result.isSuccess()) {
            throw new DataException(result.getMessage());
        }
        return true;
    }
}
