package lib.app.base.client;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.command.ShareApiCommand;
import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.baselibrary.model.common.CommonMapQO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.List;

/**
 * Any path of the API, answered with its data left as JSON.
 */
public interface CommonService {

    @POST
    Observable<JSONResultO> request(@Url String path, @Body Object command);

    /** The entries of one dictionary type (e.g. "political"). */
    @POST("common/common_map/query_list")
    Observable<ApiResponse<List<CommonMap>>> getCommonMaps(@Body CommonMapQO qo);

    /** The share content (ShareInfo) of an item. */
    @POST("common/share")
    Observable<JSONResultO> share(@Body ShareApiCommand command);
}
