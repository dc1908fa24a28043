/*
 * Part of the server stand-in (StubServer): the membership paths (MemberService), on the
 * "memberRegulations", "branchMembers" and "committeeCertificates" of the seed. A user's own
 * membership is the branch member whose "account" is the user's. A page of rules carries their ids and names; one rule (by its
 * constitutionId) carries its page url as well.
 * The member home and the apply form (stubs/seed/membership.json): the member config of an entry
 * parameter, the branch to join with its protocol, the role check, the member-unit status, the
 * apply form's field config and its pickers' lists (nations, professions, titles by profession,
 * majors, "political" maps, belong areas, payment periods). An application is stored as the
 * user's apply record (status "wait", one open at a time); a renewal of a member is stored with
 * its payment period, and its order goes into the pay stand-in's "payOrders" (unpaid). A
 * special-committee choice is stored as a change referrer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class MembershipRoutes {
    private MembershipRoutes() {
    }

    static void register(StubServer server) {
        registerApply(server);
        // the regulations, a page at a time, without their urls (a row fetches its rule to open it)
        server.routes.put("medical_branch/regulation/query_page", (body, headers) -> {
            server.userOf(headers);
            JsonArray rows = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("memberRegulations")) {
                JsonObject rule = element.getAsJsonObject().deepCopy();
                rule.remove("url");
                rows.add(rule);
            }
            return page(rows, body);
        });
        // one regulation with its page url
        server.routes.put("medical_branch/regulation/query", (body, headers) -> {
            server.userOf(headers);
            String id = body.has("constitutionId") && !body.get("constitutionId").isJsonNull()
                    ? body.get("constitutionId").getAsString() : null;
            for (JsonElement element : server.data.getAsJsonArray("memberRegulations")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element;
                }
            }
            throw new StubServer.Failure(404, "章程制度不存在: " + id);
        });
        // a branch's members (memberBranchQO.id), or all whose name or mobile holds
        // secondMemberQO.nameOrMobile
        server.routes.put("medical_branch/member/query_page_by_branch", (body, headers) -> {
            server.userOf(headers);
            String branchId = sub(body, "memberBranchQO", "id");
            if (branchId == null) {
                throw new StubServer.Failure(400, "缺少分会id");
            }
            return page(members(server, branchId, sub(body, "secondMemberQO", "nameOrMobile")), body);
        });
        server.routes.put("medical_branch/member/query_page", (body, headers) -> {
            server.userOf(headers);
            return page(members(server, null, sub(body, "secondMemberQO", "nameOrMobile")), body);
        });
        // the user's own branch membership
        server.routes.put("medical_branch/member/query_mine", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            for (JsonElement element : server.data.getAsJsonArray("branchMembers")) {
                JsonElement account = element.getAsJsonObject().get("account");
                if (account != null && account.getAsString().equals(user.get("account").getAsString())) {
                    return element;
                }
            }
            throw new StubServer.Failure(404, "您还不是会员");
        });
        // the user's committee certificates, a page at a time
        server.routes.put("medical_branch/committee/certificate/query_page", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonArray mine = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("committeeCertificates")) {
                if (element.getAsJsonObject().get("account").getAsString().equals(user.get("account").getAsString())) {
                    mine.add(element);
                }
            }
            return page(mine, body);
        });
        // one branch member by id
        server.routes.put("medical_branch/member/query", (body, headers) -> {
            server.userOf(headers);
            String id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsString() : null;
            for (JsonElement element : server.data.getAsJsonArray("branchMembers")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element;
                }
            }
            throw new StubServer.Failure(404, "会员不存在: " + id);
        });
    }

    /** The member home, the apply form and the member card's renewal. */
    static void registerApply(StubServer server) {
        // the member config of the home entry's parameter
        server.routes.put("medical_branch/config/query", (body, headers) -> {
            server.userOf(headers);
            String parameter = text(body, "entryParameter");
            for (JsonElement element : server.data.getAsJsonArray("memberConfigs")) {
                JsonObject config = element.getAsJsonObject();
                if (config.get("entryParameter").getAsString().equals(parameter)) {
                    return config;
                }
            }
            throw new StubServer.Failure(404, "未找到会员配置: " + parameter);
        });
        server.routes.put("medical_branch/query_mine", (body, headers) -> {
            server.userOf(headers);
            return server.data.get("memberBranch");
        });
        server.routes.put("medical_branch/role/check_medical", (body, headers) -> {
            server.userOf(headers);
            return server.data.get("memberRoleCheck");
        });
        server.routes.put("medical_branch/member_unit/query_status", (body, headers) -> {
            server.userOf(headers);
            JsonObject status = new JsonObject();
            status.addProperty("yesNoMemberUnit", server.data.getAsJsonArray("memberUnitHospitals")
                    .contains(new JsonPrimitive(String.valueOf(text(body, "hospitalId")))));
            return status;
        });
        server.routes.put("certification/auth_field/query_list", (body, headers) -> {
            server.userOf(headers);
            JsonObject fields = server.data.getAsJsonObject("authFields");
            String type = text(body, "businessType");
            return fields.has(String.valueOf(type)) ? fields.get(type) : new JsonArray();
        });
        server.routes.put("medical_branch/field_kv/query_list", (body, headers) -> {
            server.userOf(headers);
            return server.data.get("memberAreas");
        });
        server.routes.put("medical_branch/payment_period/query_list", (body, headers) -> {
            server.userOf(headers);
            return server.data.get("paymentPeriods");
        });
        server.routes.put("nation/query", (body, headers) -> server.data.get("nations"));
        server.routes.put("common/medical_worker_profession/query_list", (body, headers) -> server.data.get("professions"));
        server.routes.put("common/doctor_major_type/query_list", (body, headers) -> server.data.get("majorTypes"));
        server.routes.put("medical_worker/title/query", (body, headers) ->
                where(server.data.getAsJsonArray("titles"), "professionId", text(body, "professionId")));
        server.routes.put("common/common_map/query_list", (body, headers) ->
                where(server.data.getAsJsonArray("commonMaps"), "type", text(body, "type")));
        // the user's application; one that was never made has the status not_apply
        server.routes.put("medical_branch/apply_record/query_mine", (body, headers) -> {
            JsonObject record = applyRecord(server, server.userOf(headers));
            if (record != null) {
                return record;
            }
            JsonObject none = new JsonObject();
            none.addProperty("status", "not_apply");
            return none;
        });
        server.routes.put("medical_branch/apply_record/create", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            if (mine(server, user) != null) {
                throw new StubServer.Failure(400, "您已是会员");
            }
            JsonObject record = applyRecord(server, user);
            if (record != null && "wait".equals(record.get("status").getAsString())) {
                throw new StubServer.Failure(400, "您的申请正在审核中");
            }
            JsonObject period = find(server.data.getAsJsonArray("paymentPeriods"), text(body, "paymentPeriodId"));
            if (period == null) {
                throw new StubServer.Failure(400, "缴费年限不存在");
            }
            JsonObject created = body.deepCopy();
            created.addProperty("id", "ar-" + (server.data.getAsJsonArray("applyRecords").size() + 1));
            created.addProperty("account", user.get("account").getAsString());
            created.addProperty("status", "wait");
            created.addProperty("statusDescribe", "审核中");
            created.addProperty("paymentPeriodName", period.get("showJoinStr").getAsString());
            created.addProperty("chargeMoney", period.get("money").getAsString());
            created.addProperty("hospitalId", text(body, "unitId"));
            created.addProperty("iCNumber", text(body, "icNumber"));
            JsonObject area = where(server.data.getAsJsonArray("memberAreas"), "fieldNameKey", text(body, "belongAreaKey")).size() > 0
                    ? where(server.data.getAsJsonArray("memberAreas"), "fieldNameKey", text(body, "belongAreaKey")).get(0).getAsJsonObject() : null;
            created.addProperty("belongAreaValue", area == null ? null : area.get("fieldNameValue").getAsString());
            JsonObject political = find(server.data.getAsJsonArray("commonMaps"), text(body, "politicalId"));
            created.addProperty("political", political == null ? null : political.get("name").getAsString());
            if (record != null) {
                server.data.getAsJsonArray("applyRecords").remove(record);
            }
            server.data.getAsJsonArray("applyRecords").add(created);
            return JsonNull.INSTANCE;
        });
        // a member's renewal for a payment period: free at once, else waiting for its payment
        server.routes.put("medical_branch/order/create_renew", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            if (mine(server, user) == null) {
                throw new StubServer.Failure(400, "您还不是会员");
            }
            JsonObject period = find(server.data.getAsJsonArray("paymentPeriods"), text(body, "paymentPeriodId"));
            if (period == null) {
                throw new StubServer.Failure(400, "缴费年限不存在");
            }
            JsonObject renewal = new JsonObject();
            renewal.addProperty("id", "rn-" + (server.data.getAsJsonArray("renewRecords").size() + 1));
            renewal.addProperty("account", user.get("account").getAsString());
            renewal.addProperty("paymentPeriodId", period.get("id").getAsString());
            renewal.addProperty("money", period.get("money").getAsDouble());
            renewal.addProperty("status", "noCharge".equals(period.get("type").getAsString()) ? "approved" : "paymentWait");
            renewal.addProperty("createDate", System.currentTimeMillis());
            server.data.getAsJsonArray("renewRecords").add(renewal);
            return renewal;
        });
        // the order of a renewal that waits for its payment, for the pay stand-in
        server.routes.put("medical_branch/order/create_apply", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject renewal = find(server.data.getAsJsonArray("renewRecords"), text(body, "productId"));
            if (renewal == null || !renewal.get("account").getAsString().equals(user.get("account").getAsString())) {
                throw new StubServer.Failure(404, "续费记录不存在");
            }
            if (!"paymentWait".equals(renewal.get("status").getAsString())) {
                throw new StubServer.Failure(400, "无需支付");
            }
            JsonObject order = new JsonObject();
            order.addProperty("businessOrderId", "mo-" + renewal.get("id").getAsString());
            order.addProperty("businessOrderType", "member");
            order.addProperty("amount", renewal.get("money").getAsDouble());
            order.addProperty("remark", "会员续费");
            JsonArray orders = server.data.getAsJsonArray("payOrders");
            JsonObject stored = null;
            for (JsonElement element : orders) {
                if (element.getAsJsonObject().get("businessOrderId").getAsString().equals(order.get("businessOrderId").getAsString())) {
                    stored = element.getAsJsonObject();
                }
            }
            if (stored == null) {
                stored = order.deepCopy();
                stored.addProperty("status", "unpaid");
                orders.add(stored);
            }
            return order;
        });
        server.routes.put("medical_branch/change_message/query_page", (body, headers) -> {
            server.userOf(headers);
            return page(where(server.data.getAsJsonArray("changeMessages"), "changeType", text(body, "changeType")), body);
        });
        server.routes.put("medical_branch/change_referrer/create", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            String messageId = text(body, "changeMessageId");
            if (find(server.data.getAsJsonArray("changeMessages"), messageId) == null) {
                throw new StubServer.Failure(404, "专委会不存在");
            }
            for (JsonElement element : server.data.getAsJsonArray("changeReferrers")) {
                JsonObject referrer = element.getAsJsonObject();
                if (referrer.get("account").getAsString().equals(user.get("account").getAsString())
                        && referrer.get("changeMessageId").getAsString().equals(messageId)) {
                    throw new StubServer.Failure(400, "您已申请加入该专委会");
                }
            }
            JsonObject referrer = new JsonObject();
            referrer.addProperty("id", "cr-" + (server.data.getAsJsonArray("changeReferrers").size() + 1));
            referrer.addProperty("account", user.get("account").getAsString());
            referrer.addProperty("changeMessageId", messageId);
            referrer.addProperty("remark", text(body, "remark"));
            server.data.getAsJsonArray("changeReferrers").add(referrer);
            return referrer;
        });
    }

    /** The user's own branch membership, or null. */
    private static JsonObject mine(StubServer server, JsonObject user) {
        for (JsonElement element : server.data.getAsJsonArray("branchMembers")) {
            JsonElement account = element.getAsJsonObject().get("account");
            if (account != null && account.getAsString().equals(user.get("account").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject applyRecord(StubServer server, JsonObject user) {
        for (JsonElement element : server.data.getAsJsonArray("applyRecords")) {
            if (element.getAsJsonObject().get("account").getAsString().equals(user.get("account").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray all, String id) {
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray where(JsonArray all, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : all) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonArray members(StubServer server, String branchId, String nameOrMobile) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("branchMembers")) {
            JsonObject member = element.getAsJsonObject();
            JsonObject person = member.getAsJsonObject("secondMember");
            if (branchId != null && !branchId.equals(member.getAsJsonObject("memberBranch").get("id").getAsString())) {
                continue;
            }
            if (nameOrMobile != null && !person.get("name").getAsString().contains(nameOrMobile)
                    && !person.get("mobile").getAsString().contains(nameOrMobile)) {
                continue;
            }
            found.add(member);
        }
        return found;
    }

    private static String sub(JsonObject body, String object, String key) {
        if (!body.has(object) || !body.get(object).isJsonObject()) {
            return null;
        }
        JsonObject inner = body.getAsJsonObject(object);
        return inner.has(key) && !inner.get(key).isJsonNull() ? inner.get(key).getAsString() : null;
    }

    private static JsonObject page(JsonArray all, JsonObject body) {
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
}
