package modules.shared.conference.net.service;

import app.platform.core.data.response.ApiResponse;

import com.calvera.conference.model.qo.ConferenceProveQO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * The certificate of a project: the personal data it is made out with, as rows of a label and its
 * value, for the user to confirm.
 */
public interface CertificateService {

    @POST("certificate/query")
    Observable<ApiResponse<List<List<String>>>> queryCertificate(@Body ConferenceProveQO qo);
}
