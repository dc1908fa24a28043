package com.calvera.cmpt.pay.data;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baselibrary.model.operating.entity.PayTypeRule;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import pay.channel.PayChannelLoader;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The pay paths: the pay rules of a business type, an order's pay parameters for a third-party
 * channel, an order paid from the account (balance, points, offline), and an order's pay state, and
 * its pay page.
 */
public interface PayService {

    @POST("pay/rule/list")
    Observable<ApiResponse<List<PayTypeRule>>> loadPayRules(@Body PayChannelLoader.LoadTask task);

    @POST("pay/order/prepay")
    Observable<ApiResponse<Map<String, String>>> prepay(@Body PayCommand command);

    @POST("pay/order/pay")
    Observable<ApiResponse<Object>> pay(@Body PayCommand command);

    @POST("pay/order/page")
    Observable<ApiResponse<String>> payPage(@Body PayCommand command);

    @POST("pay/order/query")
    Observable<ApiResponse<String>> queryStatus(@Body PayCommand command);
}
