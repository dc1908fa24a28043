package modules.shared.conference.detail;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.conference.ui.ConferenceDetailActivity;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The certificate answer to the rows of personal data it is made out with; a refused query
 * becomes a DataException with the server's message.
 */
public class CertificateMapper implements Function<ApiResponse<List<List<String>>>, List<List<String>>> {
    public final ConferenceDetailActivity activity;

    public CertificateMapper(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<List<String>> apply(ApiResponse<List<List<String>>> response) throws Exception {
        if (!response.isSuccessful() || response.getData() == null) {
            throw new DataException(response.getMessage());
        }
        return response.getData();
    }
}
