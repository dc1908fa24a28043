/*
 * Part of the server stand-in (StubServer): the exam application paths, on "examApply" of the
 * seed (the current exam, the roles, the users' applications). An application is submitted
 * (wait_pay), its fee ordered into "payOrders" (type exam_apply), and once that order is paid
 * (PayRoutes) it waits for review (wait_audit); it can be cancelled before review.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ExamApplyRoutes {
    private static final String[] FORM = {"name", "gender", "idNumber", "workUnit", "role", "school",
            "trainingBase", "startDate", "endDate", "imageId"};

    private ExamApplyRoutes() {
    }

    static void register(StubServer server) {
        server.routes.put("examapply/detail", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject exam = exam(server);
            JsonObject application = current(server, user);
            JsonObject detail = application == null ? new JsonObject() : application.deepCopy();
            if (application == null) {
                detail.addProperty("id", "");
                detail.addProperty("status", "new");
                detail.addProperty("name", user.get("name").getAsString());
            } else if (application.has("imageId")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", application.get("imageId").getAsString());
                JsonObject spec = new JsonObject();
                spec.addProperty("default", "http://" + headers.getFirst("Host") + "/files/" + application.get("imageId").getAsString());
                image.add("specImageMap", spec);
                detail.add("image", image);
            }
            detail.addProperty("examId", exam.get("id").getAsLong());
            detail.addProperty("examName", exam.get("name").getAsString());
            detail.addProperty("trainingRequired", exam.get("trainingRequired").getAsBoolean());
            JsonObject contact = new JsonObject();
            contact.addProperty("mobile", user.get("mobile").getAsString());
            JsonObject userInfo = new JsonObject();
            userInfo.add("contactInfo", contact);
            detail.add("userInfo", userInfo);
            return detail;
        });
        server.routes.put("examapply/role/list", (body, headers) -> {
            server.userOf(headers);
            return server.data.getAsJsonObject("examApply").get("roles");
        });
        server.routes.put("examapply/submit", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            if (current(server, user) != null) {
                throw new StubServer.Failure(400, "您已报名本次考试");
            }
            JsonArray applications = server.data.getAsJsonObject("examApply").getAsJsonArray("registrations");
            JsonObject application = new JsonObject();
            application.addProperty("id", "ea-" + (applications.size() + 1));
            application.addProperty("userId", user.get("id").getAsString());
            application.addProperty("examId", exam(server).get("id").getAsLong());
            fill(application, body);
            application.addProperty("status", "wait_pay");
            applications.add(application);
            return submission(application);
        });
        server.routes.put("examapply/confirm", (body, headers) -> {
            JsonObject application = own(server, server.userOf(headers), body);
            if (!"wait_pay".equals(status(server, application))) {
                throw new StubServer.Failure(400, "当前报名不能确认");
            }
            fill(application, body);
            return submission(application);
        });
        server.routes.put("examapply/cancel", (body, headers) -> {
            JsonObject application = own(server, server.userOf(headers), body);
            String status = status(server, application);
            if (!"wait_pay".equals(status) && !"wait_audit".equals(status)) {
                throw new StubServer.Failure(400, "当前报名不能取消");
            }
            application.addProperty("status", "cancelled");
            return JsonNull.INSTANCE;
        });
        // the application's fee, as an order to pay (one per application)
        server.routes.put("examapply/order", (body, headers) -> {
            JsonObject application = own(server, server.userOf(headers), body);
            if (!"wait_pay".equals(status(server, application))) {
                throw new StubServer.Failure(400, "当前报名无需支付");
            }
            JsonObject order = payOrder(server, application);
            if (order == null) {
                JsonObject exam = exam(server);
                order = new JsonObject();
                order.addProperty("businessOrderId", application.get("id").getAsString());
                order.addProperty("businessOrderType", "exam_apply");
                order.addProperty("amount", exam.get("fee").getAsDouble());
                order.addProperty("remark", exam.get("name").getAsString());
                order.addProperty("status", "unpaid");
                server.data.getAsJsonArray("payOrders").add(order);
            }
            JsonObject answer = order.deepCopy();
            answer.remove("status");
            return answer;
        });
        server.routes.put("examapply/examination/list", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject exam = exam(server);
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data.getAsJsonObject("examApply").getAsJsonArray("registrations")) {
                JsonObject application = element.getAsJsonObject();
                if (application.get("userId").getAsString().equals(user.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("examId", exam.get("id").getAsString());
                    row.addProperty("examName", exam.get("name").getAsString());
                    row.addProperty("examTime", exam.get("examTime").getAsString());
                    row.addProperty("place", exam.get("place").getAsString());
                    row.addProperty("status", statusText(status(server, application)));
                    list.add(row);
                }
            }
            return list;
        });
    }

    private static JsonObject exam(StubServer server) {
        return server.data.getAsJsonObject("examApply").getAsJsonObject("exam");
    }

    /** The user's application to the current exam that is not cancelled; null if none. */
    private static JsonObject current(StubServer server, JsonObject user) {
        for (JsonElement element : server.data.getAsJsonObject("examApply").getAsJsonArray("registrations")) {
            JsonObject application = element.getAsJsonObject();
            if (application.get("userId").getAsString().equals(user.get("id").getAsString())
                    && !"cancelled".equals(status(server, application))) {
                return application;
            }
        }
        return null;
    }

    private static JsonObject own(StubServer server, JsonObject user, JsonObject body) throws StubServer.Failure {
        String id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsString() : "";
        for (JsonElement element : server.data.getAsJsonObject("examApply").getAsJsonArray("registrations")) {
            JsonObject application = element.getAsJsonObject();
            if (application.get("id").getAsString().equals(id)
                    && application.get("userId").getAsString().equals(user.get("id").getAsString())) {
                return application;
            }
        }
        throw new StubServer.Failure(404, "报名不存在");
    }

    /** The state, moved on to wait_audit once the fee's order is paid. */
    private static String status(StubServer server, JsonObject application) {
        String status = application.get("status").getAsString();
        JsonObject order = payOrder(server, application);
        if ("wait_pay".equals(status) && order != null && "paid".equals(order.get("status").getAsString())) {
            status = "wait_audit";
            application.addProperty("status", status);
        }
        return status;
    }

    private static JsonObject payOrder(StubServer server, JsonObject application) {
        for (JsonElement element : server.data.getAsJsonArray("payOrders")) {
            JsonObject order = element.getAsJsonObject();
            if ("exam_apply".equals(order.get("businessOrderType").getAsString())
                    && order.get("businessOrderId").getAsString().equals(application.get("id").getAsString())) {
                return order;
            }
        }
        return null;
    }

    private static void fill(JsonObject application, JsonObject body) throws StubServer.Failure {
        for (String key : FORM) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                application.add(key, body.get(key));
            }
        }
        for (String key : new String[]{"name", "gender", "idNumber", "workUnit", "role", "school", "imageId"}) {
            if (!application.has(key)) {
                throw new StubServer.Failure(400, "报名信息不完整");
            }
        }
    }

    private static JsonObject submission(JsonObject application) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", application.get("id").getAsString());
        answer.addProperty("status", application.get("status").getAsString());
        return answer;
    }

    private static String statusText(String status) {
        switch (status) {
            case "wait_pay":
                return "待支付";
            case "wait_audit":
                return "等待审核";
            case "approved":
                return "报名成功";
            default:
                return "取消报名";
        }
    }
}
