/*
 * Declares the HTTP call that fetches the recommendation behind a VIP invite code.
 */
package lib.app.res.common.vip;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baseresource.common.viprecommend.VipRecommendQO;
import com.calvera.baseresource.common.viprecommend.entry.VipRecommend;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The recommendation behind a VIP invite code.
 */
public interface VipRecommendService {

    /**
     * A POST to this path relative to the client's base URL, with the query object as the body.
     */
    @POST("vip/getVipRecommend")
    Observable<ApiResponse<VipRecommend>> getVipRecommend(@Body VipRecommendQO qo);
}
