package lib.app.base.client;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Any path of the API, answered with its data left as JSON.
 */
public interface CommonService {

    @POST
    Observable<JSONResultO> request(@Url String path, @Body Object command);
}
