/*
 * Part of the server stand-in (StubServer): the paths of the academic conferences, on the
 * "conferences" of the seed (stubs/seed/conference.json) and the records kept beside them: the
 * users' sign-ups, sign-ins, watch times and credit records (a paid sign-up's order goes
 * among the pay paths' "payOrders"), the study files, rooms, experts, on-site payers and proxy
 * sign-ups of each conference, and the users' medical worker data. A conference holds its base
 * info (title, place, dates, live or on site, live state and addresses), its sign-in ways and
 * windows, its buttons and the ids of the users who manage it; asked for one with a login user,
 * the answer carries that user's own state.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

final class ConferenceRoutes {
    private ConferenceRoutes() {
    }

    static void register(StubServer server) {
        // one conference (UNIQUE; with the login user's state when asked), or a page of those
        // whose title holds the filter, of the kind ("live" / "scene") and type asked for
        // (PAGINATION, LIST)
        server.routes.put("conference/query", (body, headers) -> {
            if ("unique".equals(str(body, "resultType"))) {
                JsonObject conference = conference(server, str(body, "id")).deepCopy();
                String userId = str(body, "loginUserId");
                if (userId != null && Boolean.TRUE.equals(bool(body, "fetchJoinStatus"))) {
                    withUserState(server, conference, userId);
                }
                return conference;
            }
            return list(server, body, null);
        });
        // the conferences that the logged-in user manages
        server.routes.put("conference/manage/query", (body, headers) ->
                list(server, body, server.userOf(headers).get("id").getAsString()));

        // study files of a conference (lessonQO.conferenceQO.id)
        server.routes.put("conference/study_file/query", (body, headers) -> {
            String id = str(body.getAsJsonObject("lessonQO").getAsJsonObject("conferenceQO"), "id");
            return select(server, "conferenceStudyFiles", r -> id != null && id.equals(str(r, "conferenceId")));
        });
        // the user's credit application of a conference
        server.routes.put("conference/apply_credit_record/query", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            JsonArray found = select(server, "conferenceCreditRecords",
                    r -> str(body, "conferenceId").equals(str(r, "conferenceId")) && userId.equals(str(r, "userId")));
            return found.size() == 0 ? JsonNull.INSTANCE : found.get(0);
        });
        // the personal data a certificate of a conference is made out with: rows of label, value
        server.routes.put("certificate/query", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            conference(server, str(body, "projectId"));
            JsonObject worker = medicalWorker(server, user.get("id").getAsString());
            JsonArray rows = new JsonArray();
            rows.add(row("姓名", str(worker.getAsJsonObject("baseInfo"), "name")));
            rows.add(row("单位", str(worker, "hospitalName")));
            rows.add(row("科室", str(worker, "administrativeOfficeName")));
            rows.add(row("证件号码", str(worker, "creditCardNo")));
            return rows;
        });
        // the address a conference's certificate opens
        server.routes.put("common/redirect_url", (body, headers) -> {
            server.userOf(headers);
            String url = str(conference(server, str(body, "id")), "certificateUrl");
            if (url == null) {
                throw new StubServer.Failure(404, "证书尚未开放");
            }
            return new JsonPrimitive(url);
        });
        // what sharing a conference sends
        server.routes.put("common/share", (body, headers) -> {
            if (!"conference".equals(str(body, "domainType"))) {
                throw new StubServer.Failure(400, "不支持分享: " + str(body, "domainType"));
            }
            JsonElement share = conference(server, str(body, "domainId")).get("shareInfo");
            return share == null ? JsonNull.INSTANCE : share;
        });

        // may the user sign up (live / scene)?
        server.routes.put("conference/join/check", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            JsonObject conference = conference(server, str(body, "id"));
            joinCheck(server, conference, userId, str(body, "businessType"));
            return JsonNull.INSTANCE;
        });
        // a sign-up: it waits for the audit
        server.routes.put("conference/apply/join", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            JsonObject conference = conference(server, str(body, "conferenceId"));
            String joinType = str(body, "joinType");
            joinCheck(server, conference, userId, joinType);
            JsonObject record = new JsonObject();
            record.addProperty("id", "ar-" + UUID.randomUUID());
            record.addProperty("conferenceId", str(conference, "id"));
            record.addProperty("userId", userId);
            record.addProperty("joinType", joinType);
            record.addProperty("staySituation", str(body, "staySituation"));
            record.addProperty("userRemark", str(body, "userRemark"));
            if (str(body, "arrivalDate") != null) {
                record.addProperty("arrivalDate", str(body, "arrivalDate") + ":00");
                record.addProperty("checkOutDate", str(body, "checkOutDate") + ":00");
            }
            record.addProperty("status", "wait");
            record.addProperty("createDate", System.currentTimeMillis());
            server.data.getAsJsonArray("conferenceApplyRecords").add(record);
            JsonObject applyInfo = conference.getAsJsonObject("applyInfo");
            String count = "live".equals(joinType) ? "liveNum" : "sceneNum";
            applyInfo.addProperty(count, applyInfo.get(count).getAsInt() + 1);
            return JsonNull.INSTANCE;
        });
        // the order of a paid sign-up, put among the pay paths' orders; once it is paid the
        // conference's pay state for that way of joining is pay_success
        server.routes.put("conference/order/create", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            JsonObject conference = conference(server, str(body, "conferenceId"));
            joinCheck(server, conference, userId, str(body, "businessType"));
            JsonObject order = new JsonObject();
            order.addProperty("businessOrderId", "co-" + UUID.randomUUID());
            order.addProperty("businessOrderType", "conference");
            order.addProperty("amount", conference.has("fee") ? conference.get("fee").getAsDouble() : 0.0);
            order.addProperty("remark", conference.getAsJsonObject("baseInfo").get("title").getAsString());
            order.addProperty("userId", userId);
            order.addProperty("conferenceId", str(conference, "id"));
            order.addProperty("businessType", str(body, "businessType"));
            order.addProperty("status", "unpaid");
            server.data.getAsJsonArray("payOrders").add(order);
            return order;
        });
        // cancels the user's open sign-up
        server.routes.put("conference/apply/cancel", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            JsonObject open = openRecord(server, str(body, "conferenceId"), userId);
            if (open == null) {
                throw new StubServer.Failure(400, "没有可取消的报名");
            }
            open.addProperty("status", "cancel");
            return JsonNull.INSTANCE;
        });
        // the user's sign-ups to a conference, the newest first
        server.routes.put("conference/apply_record/query", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            return newestFirst(select(server, "conferenceApplyRecords",
                    r -> str(body, "conferenceId").equals(str(r, "conferenceId")) && userId.equals(str(r, "userId"))));
        });

        // the user's total watch time of the live; the demanded time makes it count for credit
        server.routes.put("conference/watch/time", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            JsonObject conference = conference(server, str(body, "conferenceId"));
            int seconds = body.get("liveWatchTime").getAsInt();
            JsonObject record = null;
            for (JsonElement e : server.data.getAsJsonArray("conferenceWatchTimes")) {
                JsonObject r = e.getAsJsonObject();
                if (str(conference, "id").equals(str(r, "conferenceId")) && userId.equals(str(r, "userId"))) {
                    record = r;
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("conferenceId", str(conference, "id"));
                record.addProperty("userId", userId);
                record.addProperty("reports", 0);
                server.data.getAsJsonArray("conferenceWatchTimes").add(record);
            }
            record.addProperty("liveWatchTime", Math.max(seconds, record.has("liveWatchTime") ? record.get("liveWatchTime").getAsInt() : 0));
            record.addProperty("reports", record.get("reports").getAsInt() + 1);
            return JsonNull.INSTANCE;
        });
        // the live state and addresses of a conference now
        server.routes.put("conference/live/info", (body, headers) -> {
            JsonObject info = conference(server, str(body, "id")).getAsJsonObject("baseInfo");
            JsonObject live = new JsonObject();
            for (String key : new String[]{"liveStatus", "rtmpUrl", "filmHeadUrl", "filmMiddleUrl", "filmEndUrl", "playBackUrl"}) {
                if (info.has(key)) {
                    live.add(key, info.get(key));
                }
            }
            return live;
        });
        // the three live sign-ins: a checked face image, an uploaded photo, and the automatic one
        // made inside a sign window (from two minutes after its start)
        server.routes.put("conference/live_face_sign_in", (body, headers) ->
                signIn(server, body, headers, "face", str(body, "imageId")));
        server.routes.put("conference/sign_in", (body, headers) -> {
            if (str(body, "imageId") == null) {
                throw new StubServer.Failure(400, "请上传签到照片");
            }
            return signIn(server, body, headers, "photo", str(body, "imageId"));
        });
        server.routes.put("conference/live_auto_sign_in", (body, headers) -> {
            JsonObject conference = conference(server, str(body, "conferenceId"));
            long now = System.currentTimeMillis();
            boolean inWindow = false;
            for (JsonElement window : conference.getAsJsonObject("applyInfo").getAsJsonArray("signInDates")) {
                long start = window.getAsJsonArray().get(0).getAsLong();
                long end = window.getAsJsonArray().get(1).getAsLong();
                inWindow |= start + 2 * 60 * 1000 <= now && now <= end;
            }
            if (!inWindow) {
                throw new StubServer.Failure(400, "当前不在签到时间内");
            }
            return signIn(server, body, headers, "auto", null);
        });
        // an organizer scans an attendee's sign-in code ("conferenceId:userId")
        server.routes.put("conference/qrcode/sign_in", (body, headers) -> {
            server.userOf(headers);
            String[] code = String.valueOf(str(body, "qrcode")).split(":");
            if (code.length != 2 || !code[0].equals(str(body, "conferenceId"))) {
                throw new StubServer.Failure(400, "不是本会议的签到码");
            }
            JsonObject user = null;
            for (JsonElement e : server.data.getAsJsonArray("users")) {
                if (code[1].equals(str(e.getAsJsonObject(), "id"))) {
                    user = e.getAsJsonObject();
                }
            }
            if (user == null || openRecord(server, code[0], code[1]) == null) {
                throw new StubServer.Failure(400, "该用户未报名本会议");
            }
            addSignIn(server, code[0], code[1], "scene", "qrcode", null);
            return new JsonPrimitive(str(user, "name") + " 签到成功");
        });

        // a conference's rooms (PAGINATION by the conference id), or one room (UNIQUE by its id)
        server.routes.put("conference/room/query", (body, headers) -> {
            String id = str(body, "id");
            if ("unique".equals(str(body, "resultType"))) {
                JsonArray found = select(server, "conferenceRooms", r -> id.equals(str(r, "id")));
                if (found.size() == 0) {
                    throw new StubServer.Failure(404, "展厅不存在");
                }
                return found.get(0);
            }
            return page(body, select(server, "conferenceRooms", r -> id.equals(str(r, "conferenceId"))));
        });
        // the experts of a conference
        server.routes.put("conference/expert/query", (body, headers) ->
                select(server, "conferenceExperts", r -> str(body, "id").equals(str(r, "conferenceId"))));
        // the on-site payers of a conference whose name or phone holds the keyword; a manager's
        // path
        server.routes.put("conference/scene_pay/query", (body, headers) -> {
            String conferenceId = str(body, "conferenceId");
            manager(server, headers, conferenceId);
            String keyword = str(body, "keyword");
            JsonArray payers = select(server, "conferenceScenePayers", r -> conferenceId.equals(str(r, "conferenceId"))
                    && (empty(keyword) || str(r, "userName").contains(keyword.trim()) || str(r, "mobile").contains(keyword.trim())));
            for (JsonElement payer : payers) {
                payer.getAsJsonObject().addProperty("payStatusName",
                        "pay_success".equals(str(payer.getAsJsonObject(), "payStatus")) ? "已缴费" : "未缴费");
            }
            return page(body, payers);
        });
        // the payers (ids) have paid on site
        server.routes.put("conference/scene_pay/pay", (body, headers) -> {
            String conferenceId = str(body, "conferenceId");
            manager(server, headers, conferenceId);
            JsonArray ids = body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray();
            if (ids.size() == 0) {
                throw new StubServer.Failure(400, "请选择缴费人员");
            }
            for (JsonElement payer : select(server, "conferenceScenePayers",
                    r -> conferenceId.equals(str(r, "conferenceId")) && ids.contains(r.get("id")))) {
                payer.getAsJsonObject().addProperty("payStatus", "pay_success");
            }
            return JsonNull.INSTANCE;
        });
        // proxy sign-ups of a conference in one audit status, and a new one (it waits)
        server.routes.put("conference/replace_apply_record/query", (body, headers) -> {
            manager(server, headers, str(body, "conferenceId"));
            return newestFirst(select(server, "conferenceReplaceApplyRecords",
                    r -> str(body, "conferenceId").equals(str(r, "conferenceId")) && str(body, "status").equals(str(r, "status"))));
        });
        server.routes.put("conference/replace_apply", (body, headers) -> {
            manager(server, headers, str(body, "conferenceId"));
            JsonObject record = new JsonObject();
            record.addProperty("id", "ra-" + UUID.randomUUID());
            record.addProperty("conferenceId", str(body, "conferenceId"));
            record.addProperty("userName", str(body, "userName"));
            record.addProperty("hospitalName", str(body, "hospitalName"));
            record.addProperty("pay", Boolean.TRUE.equals(bool(body, "pay")));
            record.addProperty("status", "wait");
            record.addProperty("createDate", System.currentTimeMillis());
            server.data.getAsJsonArray("conferenceReplaceApplyRecords").add(record);
            return JsonNull.INSTANCE;
        });
        // a credit application (live / scene) of the user
        server.routes.put("conference/credit/apply", (body, headers) -> {
            String userId = server.userOf(headers).get("id").getAsString();
            conference(server, str(body, "conferenceId"));
            JsonObject apply = new JsonObject();
            apply.addProperty("conferenceId", str(body, "conferenceId"));
            apply.addProperty("userId", userId);
            apply.addProperty("type", str(body, "type"));
            server.data.getAsJsonArray("conferenceCreditApplies").add(apply);
            return JsonNull.INSTANCE;
        });

        // the medical worker data of a user, and the logged-in user as the server knows it now
        server.routes.put("user/medical_worker/query", (body, headers) -> {
            server.userOf(headers);
            return medicalWorker(server, str(body, "id"));
        });
        server.routes.put("user/info", (body, headers) -> {
            JsonObject user = server.userOf(headers).deepCopy();
            user.remove("password");
            return user;
        });
    }

    /** The conference with the user's own join, pay, sign-in and watch state. */
    private static void withUserState(StubServer server, JsonObject conference, String userId) {
        String id = str(conference, "id");
        JsonObject status = conference.has("status") ? conference.getAsJsonObject("status") : new JsonObject();
        conference.add("status", status);
        JsonArray records = newestFirst(select(server, "conferenceApplyRecords",
                r -> id.equals(str(r, "conferenceId")) && userId.equals(str(r, "userId"))));
        JsonArray signIns = select(server, "conferenceSignIns",
                r -> id.equals(str(r, "conferenceId")) && userId.equals(str(r, "userId")));
        conference.addProperty("signIn", signIns.size() > 0);
        for (JsonElement signIn : signIns) {
            if (signIn.getAsJsonObject().has("signInImage")) {
                conference.add("signInImage", signIn.getAsJsonObject().get("signInImage"));
            }
        }
        String joinStatus = "not_apply";
        if (records.size() > 0) {
            JsonObject latest = records.get(0).getAsJsonObject();
            status.addProperty("myJoinType", str(latest, "joinType"));
            switch (str(latest, "status")) {
                case "wait":
                    joinStatus = "apply_wait";
                    break;
                case "approved":
                    joinStatus = signIns.size() > 0 ? "sign_in" : "apply_approved";
                    break;
                case "disapproved":
                    joinStatus = "apply_disapproved";
                    break;
                default:
                    joinStatus = "apply_cancel";
            }
        }
        status.addProperty("myJoinStatus", joinStatus);
        status.addProperty("payStatus", paid(server, id, userId, "scene") ? "pay_success" : "un_pay");
        status.addProperty("livePayStatus", paid(server, id, userId, "live") ? "pay_success" : "un_pay");
        int demand = conference.getAsJsonObject("baseInfo").has("demandWatchTime")
                ? conference.getAsJsonObject("baseInfo").get("demandWatchTime").getAsInt() : 0;
        boolean watched = false;
        for (JsonElement e : select(server, "conferenceWatchTimes",
                r -> id.equals(str(r, "conferenceId")) && userId.equals(str(r, "userId")))) {
            watched |= e.getAsJsonObject().get("liveWatchTime").getAsInt() >= demand;
        }
        conference.addProperty("watchTime", watched);
    }

    /** Whether the user has paid an order of the conference for that way of joining. */
    private static boolean paid(StubServer server, String conferenceId, String userId, String businessType) {
        return select(server, "payOrders", r -> "conference".equals(str(r, "businessOrderType"))
                && conferenceId.equals(str(r, "conferenceId")) && userId.equals(str(r, "userId"))
                && businessType.equals(str(r, "businessType")) && "paid".equals(str(r, "status"))).size() > 0;
    }

    /** Refuses a sign-up that can't be: an open one exists, no live, or the place is full. */
    private static void joinCheck(StubServer server, JsonObject conference, String userId, String businessType) throws StubServer.Failure {
        if (openRecord(server, str(conference, "id"), userId) != null) {
            throw new StubServer.Failure(400, "您已报名该会议");
        }
        if ("live".equals(businessType) && !conference.getAsJsonObject("baseInfo").get("live").getAsBoolean()) {
            throw new StubServer.Failure(400, "该会议没有直播");
        }
        JsonObject applyInfo = conference.getAsJsonObject("applyInfo");
        if ("scene".equals(businessType) && applyInfo.get("sceneNum").getAsInt() >= applyInfo.get("allowJoinNum").getAsInt()) {
            throw new StubServer.Failure(400, "现场报名人数已满");
        }
    }

    /** The user's sign-up that waits or was approved, or null. */
    private static JsonObject openRecord(StubServer server, String conferenceId, String userId) {
        for (JsonElement e : server.data.getAsJsonArray("conferenceApplyRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (conferenceId.equals(str(r, "conferenceId")) && userId.equals(str(r, "userId"))
                    && ("wait".equals(str(r, "status")) || "approved".equals(str(r, "status")))) {
                return r;
            }
        }
        return null;
    }

    private static JsonElement signIn(StubServer server, JsonObject body, com.sun.net.httpserver.Headers headers,
                                      String way, String imageId) throws StubServer.Failure {
        String userId = server.userOf(headers).get("id").getAsString();
        String conferenceId = str(conference(server, str(body, "conferenceId")), "id");
        for (JsonElement e : server.data.getAsJsonArray("conferenceSignIns")) {
            if (conferenceId.equals(str(e.getAsJsonObject(), "conferenceId")) && userId.equals(str(e.getAsJsonObject(), "userId"))) {
                throw new StubServer.Failure(400, "您已签到");
            }
        }
        JsonObject image = null;
        if (imageId != null) {
            image = new JsonObject();
            image.addProperty("id", imageId);
            JsonObject spec = new JsonObject();
            spec.addProperty("default", "http://" + headers.getFirst("Host") + "/files/" + imageId);
            image.add("specImageMap", spec);
        }
        addSignIn(server, conferenceId, userId, str(body, "joinType"), way, image);
        return JsonNull.INSTANCE;
    }

    private static void addSignIn(StubServer server, String conferenceId, String userId, String joinType, String way, JsonObject image) {
        JsonObject signIn = new JsonObject();
        signIn.addProperty("conferenceId", conferenceId);
        signIn.addProperty("userId", userId);
        signIn.addProperty("joinType", joinType);
        signIn.addProperty("way", way);
        signIn.addProperty("date", System.currentTimeMillis());
        if (image != null) {
            signIn.add("signInImage", image);
        }
        server.data.getAsJsonArray("conferenceSignIns").add(signIn);
    }

    /** Refuses a user who doesn't manage the conference. */
    private static void manager(StubServer server, com.sun.net.httpserver.Headers headers, String conferenceId) throws StubServer.Failure {
        String userId = server.userOf(headers).get("id").getAsString();
        if (!conference(server, conferenceId).getAsJsonArray("managerIds").contains(new JsonPrimitive(userId))) {
            throw new StubServer.Failure(403, "您不是该会议的管理人员");
        }
    }

    private static JsonObject medicalWorker(StubServer server, String userId) throws StubServer.Failure {
        for (JsonElement e : server.data.getAsJsonArray("medicalWorkers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "未找到医务人员信息");
    }

    private static JsonArray row(String label, String value) {
        JsonArray row = new JsonArray();
        row.add(label);
        row.add(value == null ? "" : value);
        return row;
    }

    private static JsonArray select(StubServer server, String name, Predicate<JsonObject> filter) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray(name)) {
            if (filter.test(e.getAsJsonObject())) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonArray newestFirst(JsonArray records) {
        List<JsonElement> sorted = new ArrayList<>();
        records.forEach(sorted::add);
        sorted.sort(Comparator.comparing(r -> -(r.getAsJsonObject().has("createDate") ? r.getAsJsonObject().get("createDate").getAsLong() : 0L)));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }

    private static JsonObject page(JsonObject body, JsonArray all) {
        int pageNo = body.has("pageNo") && !body.get("pageNo").isJsonNull() ? Math.max(1, body.get("pageNo").getAsInt()) : 1;
        int pageSize = body.has("pageSize") && !body.get("pageSize").isJsonNull() ? Math.max(1, body.get("pageSize").getAsInt()) : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", all.size());
        page.add("list", list);
        return page;
    }

    private static JsonElement list(StubServer server, JsonObject body, String managerId) throws StubServer.Failure {
        String type = str(body, "resultType");
        if (!"pagination".equals(type) && !"list".equals(type)) {
            throw new StubServer.Failure(400, "不支持的查询类型: " + type);
        }
        String title = str(body, "title");
        String live = str(body, "conferenceLive");
        String kind = str(body, "conferenceType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("conferences")) {
            JsonObject conf = element.getAsJsonObject();
            JsonObject info = conf.getAsJsonObject("baseInfo");
            if (!empty(title) && !info.get("title").getAsString().contains(title.trim())) {
                continue;
            }
            if (!empty(live) && info.get("live").getAsBoolean() != "live".equals(live)) {
                continue;
            }
            if (!empty(kind) && !kind.equals(str(info, "type"))) {
                continue;
            }
            if (managerId != null && !conf.getAsJsonArray("managerIds").contains(new JsonPrimitive(managerId))) {
                continue;
            }
            found.add(conf);
        }
        // the newest first
        found.sort(Comparator.comparing(c -> -c.getAsJsonObject("baseInfo").get("beginDate").getAsLong()));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        if ("list".equals(type)) {
            return all;
        }
        return page(body, all);
    }

    private static JsonObject conference(StubServer server, String id) throws StubServer.Failure {
        for (JsonElement element : server.data.getAsJsonArray("conferences")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "会议不存在");
    }

    private static String str(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static Boolean bool(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsBoolean() : null;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
