/*
 * Part of the server stand-in (StubServer): the pay paths. The pay rules of a business type
 * ("payRules" of the seed, by businessOrderType); the orders that the business paths put into
 * "payOrders"; the pay parameters of an order for Alipay or WeChat; an order paid from the
 * account (balance, points, offline); an order's state; its pay page. Like a payment service it
 * answers UNPAID (the account pay is refused, a third-party pay is never confirmed), unless a
 * test's own call to setPaying(true) has set it to pay. Each new server starts unpaid.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class PayRoutes {
    private static volatile boolean paying;

    private PayRoutes() {
    }

    /** Only tests call this. */
    public static void setPaying(boolean pays) {
        paying = pays;
    }

    static void register(StubServer server) {
        paying = false;
        server.routes.put("pay/rule/list", (body, headers) -> {
            server.userOf(headers);
            JsonObject rules = server.data.getAsJsonObject("payRules");
            String type = text(body, "businessOrderType");
            if (type == null || !rules.has(type)) {
                throw new StubServer.Failure(404, "未配置支付规则: " + type);
            }
            return rules.get(type);
        });
        server.routes.put("pay/order/prepay", (body, headers) -> {
            server.userOf(headers);
            JsonObject order = unpaidOrder(server, body);
            String channel = text(body, "payChannel");
            order.addProperty("payChannel", channel);
            JsonObject params = new JsonObject();
            if ("alipay".equals(channel)) {
                params.addProperty("orderInfo", "app_id=stub&out_trade_no=" + order.get("businessOrderId").getAsString()
                        + "&total_amount=" + order.get("amount").getAsString());
            } else if ("wxpay".equals(channel)) {
                params.addProperty("appId", "wx_pay_app");
                params.addProperty("partnerId", "stub");
                params.addProperty("prepayId", "wx" + order.get("businessOrderId").getAsString());
                params.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
                params.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                params.addProperty("packageValue", "Sign=WXPay");
                params.addProperty("sign", "stub");
            } else {
                throw new StubServer.Failure(400, "不支持的支付渠道: " + channel);
            }
            return params;
        });
        server.routes.put("pay/order/pay", (body, headers) -> {
            server.userOf(headers);
            JsonObject order = unpaidOrder(server, body);
            String channel = text(body, "payChannel");
            if (!paying) {
                throw new StubServer.Failure(400, "balance".equals(channel) ? "余额不足"
                        : "marks".equals(channel) ? "积分不足" : "订单未支付");
            }
            order.addProperty("payChannel", channel);
            order.addProperty("status", "paid");
            return JsonNull.INSTANCE;
        });
        // a third-party pay is paid once the channel has told the server, which here happens only
        // when a test has set the stand-in to pay
        server.routes.put("pay/order/query", (body, headers) -> {
            server.userOf(headers);
            JsonObject order = order(server, body);
            if (paying && order.has("payChannel") && "unpaid".equals(order.get("status").getAsString())) {
                order.addProperty("status", "paid");
            }
            return order.get("status");
        });
        server.routes.put("pay/order/page", (body, headers) -> {
            server.userOf(headers);
            JsonObject order = unpaidOrder(server, body);
            return new JsonPrimitive("http://" + headers.getFirst("Host") + "/pages/pay.html?businessOrderId="
                    + order.get("businessOrderId").getAsString());
        });
    }

    private static JsonObject order(StubServer server, JsonObject body) throws StubServer.Failure {
        String id = text(body, "businessOrderId");
        String type = text(body, "businessOrderType");
        for (JsonElement element : server.data.getAsJsonArray("payOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("businessOrderId").getAsString().equals(id) && order.get("businessOrderType").getAsString().equals(type)) {
                return order;
            }
        }
        throw new StubServer.Failure(404, "订单不存在");
    }

    private static JsonObject unpaidOrder(StubServer server, JsonObject body) throws StubServer.Failure {
        JsonObject order = order(server, body);
        if (!"unpaid".equals(order.get("status").getAsString())) {
            throw new StubServer.Failure(400, "订单已支付");
        }
        return order;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
