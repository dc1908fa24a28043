/*
 * Part of the server stand-in (StubServer): the OA document-flow paths (PostDocApi's path strings
 * and OaAuditApi's document-flow calls), on the seed's "oaStaff", "oaFlowNodes", "oaAudits",
 * "oaDailyJobs" and "oaRemarks" (stubs/seed/oa.json).
 *
 * - oaStaff: the OA users ({id, name, dept}); a login user whose id is listed may use OA.
 * - oaFlowNodes: the flow, in order ({id, flowNodeName, personCount, staff: [ids], the node's
 *   permissions canAudit, canReject, canRemark, canChooseNext, canCountersign, ..., and
 *   buttonDTOList}).
 * - oaAudits: documents ({id, type in/out, title, createDate (ms), creatorId, currentFlowNodeId,
 *   currentExecuteBasicPersonIds (comma list), doneIds, documentStatus, reject, rejectType,
 *   medias, attachFileList, records: [{type type_leaders|type_countersign, basicPersonName,
 *   remark, createDate}]}). A submit moves one to the chosen node and handlers; a reject sends it
 *   back to its drafter.
 * - oaDailyJobs: the daily-office records the to-do list pages ({id, type, title, createDate
 *   yyyy-MM-dd, creatorId, executorIds, doneIds, currentExecuteBasicPersonNames, documentStatus,
 *   iconUrl}); the daily-office paths (OaOfficeRoutes) keep theirs in this same list.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class OaRoutes {
    private OaRoutes() {
    }

    static void register(StubServer server) {
        // whether the logged-in user may use the OA module
        server.routes.put("oa/newAudit/check", (body, headers) ->
                new JsonPrimitive(staff(server, server.userOf(headers).get("id").getAsString()) != null));

        // counts of documents to handle: 发文 (type in) and 收文 (type out)
        server.routes.put("oa/audit/query", (body, headers) -> new JsonPrimitive(todoDocs(server, oaUser(server, headers), "in")));
        server.routes.put("oa/InComing/query", (body, headers) -> new JsonPrimitive(todoDocs(server, oaUser(server, headers), "out")));
        // the to-do counts of the two list tabs: documents, daily-office records
        server.routes.put("oa/todo/count", (body, headers) -> {
            String user = oaUser(server, headers);
            int jobs = 0;
            for (JsonElement e : server.data.getAsJsonArray("oaDailyJobs")) {
                if (contains(e.getAsJsonObject().getAsJsonArray("executorIds"), user)) {
                    jobs++;
                }
            }
            JsonArray counts = new JsonArray();
            counts.add(count(todoDocs(server, user, "in") + todoDocs(server, user, "out")));
            counts.add(count(jobs));
            return counts;
        });

        // the document lists of the to-do tabs (need_to_done / already_done / start_my)
        server.routes.put("oa/audit/page", (body, headers) -> {
            String user = oaUser(server, headers);
            String queryType = str(body, "queryType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("oaAudits")) {
                JsonObject doc = e.getAsJsonObject();
                if (inQuery(doc, user, queryType) && matches(body, doc.get("title").getAsString(),
                        day(doc.get("createDate").getAsLong()))) {
                    found.add(vo(server, doc, user));
                }
            }
            return page(found, body);
        });
        // the stage lists (pending / drafts / incoming) and a document's detail (resultType unique)
        stage(server, "oa/backlog/query", null);
        stage(server, "oa/newAudit/query", "in");
        stage(server, "oa/receipt/query", "out");

        // the daily-office list of the to-do tabs
        server.routes.put("oa/dailyJob/page", (body, headers) -> {
            String user = oaUser(server, headers);
            String queryType = str(body, "queryType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("oaDailyJobs")) {
                JsonObject job = e.getAsJsonObject();
                boolean in = "need_to_done".equals(queryType) ? contains(job.getAsJsonArray("executorIds"), user)
                        : "already_done".equals(queryType) ? contains(job.getAsJsonArray("doneIds"), user)
                        : user.equals(str(job, "creatorId"));
                if (in && matches(body, job.get("title").getAsString(), str(job, "createDate"))) {
                    found.add(job);
                }
            }
            return page(found, body);
        });

        // the flow nodes after the document's current one
        StubServer.Route nodes = (body, headers) -> {
            oaUser(server, headers);
            JsonObject doc = audit(server, str(body, "newAuditId"));
            JsonArray result = new JsonArray();
            boolean after = false;
            for (JsonElement e : server.data.getAsJsonArray("oaFlowNodes")) {
                JsonObject node = e.getAsJsonObject();
                if (after) {
                    JsonObject dto = new JsonObject();
                    dto.add("id", node.get("id"));
                    dto.add("flowNodeId", node.get("id"));
                    dto.add("flowNodeName", node.get("flowNodeName"));
                    dto.add("personCount", node.get("personCount"));
                    dto.add("buttonDTOList", node.has("buttonDTOList") ? node.get("buttonDTOList") : new JsonArray());
                    dto.addProperty("remove", false);
                    result.add(dto);
                }
                after |= node.get("id").getAsString().equals(str(doc, "currentFlowNodeId"));
            }
            return result;
        };
        server.routes.put("oa/flowNode/getFlowNode", nodes);
        server.routes.put("oa/common/flow/getFlowNode", nodes);
        // the people who may handle a node
        StubServer.Route nodeStaff = (body, headers) -> {
            oaUser(server, headers);
            JsonArray result = new JsonArray();
            for (JsonElement id : node(server, str(body, "currentFlowNodeId")).getAsJsonArray("staff")) {
                result.add(chief(staff(server, id.getAsString())));
            }
            return result;
        };
        server.routes.put("oa/flowNode/getStaff", nodeStaff);
        server.routes.put("oa/common/flow/getStaff", nodeStaff);
        // a node's people ("partly": the node's own list) or all OA staff ("all")
        server.routes.put("oa/flowNode/rangeStaff", (body, headers) -> {
            oaUser(server, headers);
            if ("all".equals(str(body, "range"))) {
                JsonArray result = new JsonArray();
                for (JsonElement e : server.data.getAsJsonArray("oaStaff")) {
                    result.add(chief(e.getAsJsonObject()));
                }
                return result;
            }
            return nodeStaff.handle(body, headers);
        });
        // who may countersign: every OA user but oneself, id -> name
        server.routes.put("oa/flowNode/getStaffMap", (body, headers) -> {
            String user = oaUser(server, headers);
            audit(server, str(body, "newAuditId"));
            JsonObject map = new JsonObject();
            for (JsonElement e : server.data.getAsJsonArray("oaStaff")) {
                if (!user.equals(str(e.getAsJsonObject(), "id"))) {
                    map.add(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().get("name"));
                }
            }
            return map;
        });
        // the stock opinions
        server.routes.put("oa/newAudit/getRemark", (body, headers) -> {
            oaUser(server, headers);
            JsonArray result = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("oaRemarks")) {
                JsonObject remark = new JsonObject();
                remark.add("remark", e);
                result.add(remark);
            }
            return result;
        });

        // submit: the current handler sends the document on to the chosen node and people
        StubServer.Route auditing = (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject doc = handledBy(server, body, user);
            String next = str(body, "currentFlowNodeId");
            JsonObject node = node(server, next);
            Set<String> handlers = new LinkedHashSet<>();
            for (String upload : str(body, "currentExecuteBasicPersonIds").split(",")) {
                if (!upload.trim().isEmpty()) {
                    handlers.add(upload.trim().split("_")[0]);
                }
            }
            if (handlers.isEmpty() && node.get("personCount").getAsInt() > 0) {
                throw new StubServer.Failure(400, "请选择下一办理人");
            }
            record(doc, "type_leaders", user, str(body, "remark"));
            for (String countersigner : str(body, "countersignBasicPersonIds").split(",")) {
                if (!countersigner.trim().isEmpty()) {
                    handlers.add(countersigner.trim().split("_")[0]);
                }
            }
            done(doc, user);
            doc.addProperty("currentFlowNodeId", next);
            doc.addProperty("currentExecuteBasicPersonIds", String.join(",", handlers));
            doc.addProperty("documentStatus", handlers.isEmpty() ? "已办结" : node.get("flowNodeName").getAsString());
            doc.addProperty("reject", false);
            return new JsonPrimitive(true);
        };
        server.routes.put("oa/newAudit/auditing", auditing);
        server.routes.put("oa/receipt/auditing", auditing);
        // reject: back to the drafter, with the opinion
        server.routes.put("oa/newAudit/reject", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject doc = handledBy(server, body, user);
            record(doc, "type_leaders", user, str(body, "remark"));
            done(doc, user);
            doc.addProperty("currentFlowNodeId", server.data.getAsJsonArray("oaFlowNodes").get(0).getAsJsonObject().get("id").getAsString());
            doc.addProperty("currentExecuteBasicPersonIds", str(doc, "creatorId"));
            doc.addProperty("documentStatus", "已驳回");
            doc.addProperty("reject", true);
            doc.addProperty("rejectType", "reject");
            return new JsonPrimitive(true);
        });
        // the other actions of the detail: each ends the current handler's part
        StubServer.Route finish = (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject doc = handledBy(server, body, user);
            done(doc, user);
            doc.addProperty("currentExecuteBasicPersonIds", "");
            doc.addProperty("documentStatus", "已办结");
            return new JsonPrimitive(true);
        };
        server.routes.put("oa/newAudit/discard", finish);
        server.routes.put("oa/newAudit/pigeonhole", finish);
        server.routes.put("oa/receipt/pigeonhole", finish);
        server.routes.put("oa/receipt/writeResult", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject doc = handledBy(server, body, user);
            record(doc, "type_feedback", user, str(body, "writeResult"));
            return new JsonPrimitive(true);
        });
        // withdraw: back to the one who sent it last
        server.routes.put("oa/backlog/rollback", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject doc = audit(server, str(body, "id"));
            if (!contains(doc.getAsJsonArray("doneIds"), user.get("id").getAsString())) {
                throw new StubServer.Failure(403, "您未办理过该公文");
            }
            doc.addProperty("currentExecuteBasicPersonIds", user.get("id").getAsString());
            doc.addProperty("rejectType", "rollback");
            doc.addProperty("reject", true);
            return new JsonPrimitive(true);
        });
        // the parts of a document number: kind, year, number
        server.routes.put("oa/newDocumentNumber/get_one", (body, headers) -> options("琼卫办发", "琼卫医发"));
        server.routes.put("oa/newDocumentNumber/get_two", (body, headers) -> options("2024", "2025"));
        server.routes.put("oa/newDocumentNumber/get_three", (body, headers) -> options("1", "2", "3"));
    }

    private static void stage(StubServer server, String path, String type) {
        server.routes.put(path, (body, headers) -> {
            String user = oaUser(server, headers);
            if ("unique".equals(str(body, "resultType"))) {
                return vo(server, audit(server, str(body, "id")), user);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("oaAudits")) {
                JsonObject doc = e.getAsJsonObject();
                boolean in = type == null ? executors(doc).contains(user) : type.equals(str(doc, "type"));
                if (in && matches(body, doc.get("title").getAsString(), day(doc.get("createDate").getAsLong()))) {
                    found.add(vo(server, doc, user));
                }
            }
            return page(found, body);
        });
    }

    /** The document as the app reads it (AuditVO). */
    private static JsonObject vo(StubServer server, JsonObject doc, String user) throws StubServer.Failure {
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"id", "type", "documentStatus", "currentExecuteBasicPersonIds", "reject", "rejectType", "medias", "attachFileList"}) {
            if (doc.has(key)) {
                vo.add(key, doc.get(key));
            }
        }
        JsonObject base = new JsonObject();
        base.add("title", doc.get("title"));
        base.add("createDate", doc.get("createDate"));
        base.add("draftDate", doc.get("createDate"));
        base.add("acceptedDate", doc.get("createDate"));
        vo.add("auditBaseInfo", base);
        List<String> names = new ArrayList<>();
        for (String id : executors(doc)) {
            JsonObject person = staff(server, id);
            names.add(person == null ? id : person.get("name").getAsString());
        }
        vo.addProperty("currentExecuteBasicPersonNames", String.join(",", names));
        boolean handler = executors(doc).contains(user);
        vo.addProperty("canAudit", handler);
        JsonObject node = node(server, str(doc, "currentFlowNodeId")).deepCopy();
        node.remove("staff");
        if (!handler) {
            // only the current handler may act on the node
            for (String key : new ArrayList<>(node.keySet())) {
                if (key.startsWith("can")) {
                    node.addProperty(key, false);
                }
            }
        }
        vo.add("flowNode", node);
        JsonObject groups = new JsonObject();
        for (JsonElement e : doc.getAsJsonArray("records")) {
            String type = str(e.getAsJsonObject(), "type");
            if (!groups.has(type)) {
                groups.add(type, new JsonArray());
            }
            groups.getAsJsonArray(type).add(e);
        }
        vo.add("auditRemarkRecordGroupByType", groups);
        return vo;
    }

    private static JsonObject handledBy(StubServer server, JsonObject body, JsonObject user) throws StubServer.Failure {
        JsonObject doc = audit(server, str(body, "id"));
        if (!executors(doc).contains(user.get("id").getAsString())) {
            throw new StubServer.Failure(403, "您不是该公文的当前办理人");
        }
        return doc;
    }

    private static void record(JsonObject doc, String type, JsonObject user, String remark) {
        JsonObject record = new JsonObject();
        record.addProperty("type", type);
        record.addProperty("basicPersonId", user.get("id").getAsString());
        record.addProperty("basicPersonName", user.get("name").getAsString());
        record.addProperty("remark", remark);
        record.addProperty("createDate", System.currentTimeMillis());
        doc.getAsJsonArray("records").add(record);
    }

    private static void done(JsonObject doc, JsonObject user) {
        if (!contains(doc.getAsJsonArray("doneIds"), user.get("id").getAsString())) {
            doc.getAsJsonArray("doneIds").add(user.get("id").getAsString());
        }
    }

    private static boolean inQuery(JsonObject doc, String user, String queryType) {
        if ("need_to_done".equals(queryType)) {
            return executors(doc).contains(user);
        }
        if ("already_done".equals(queryType)) {
            return contains(doc.getAsJsonArray("doneIds"), user);
        }
        return user.equals(str(doc, "creatorId"));
    }

    private static int todoDocs(StubServer server, String user, String type) {
        int n = 0;
        for (JsonElement e : server.data.getAsJsonArray("oaAudits")) {
            JsonObject doc = e.getAsJsonObject();
            if (type.equals(str(doc, "type")) && executors(doc).contains(user)) {
                n++;
            }
        }
        return n;
    }

    /** The title holds the keyword, and the day (yyyy-MM-dd) is within gtCreateDate..ltCreateDate. */
    private static boolean matches(JsonObject body, String title, String day) {
        String keyword = str(body, "title").trim();
        String from = str(body, "gtCreateDate");
        String to = str(body, "ltCreateDate");
        return (keyword.isEmpty() || title.contains(keyword))
                && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static JsonObject page(List<JsonObject> found, JsonObject body) {
        int pageNo = body.has("pageNo") && !body.get("pageNo").isJsonNull() ? body.get("pageNo").getAsInt() : 1;
        int pageSize = body.has("pageSize") && !body.get("pageSize").isJsonNull() ? body.get("pageSize").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", found.size());
        page.add("list", list);
        return page;
    }

    private static String oaUser(StubServer server, com.sun.net.httpserver.Headers headers) throws StubServer.Failure {
        String id = server.userOf(headers).get("id").getAsString();
        if (staff(server, id) == null) {
            throw new StubServer.Failure(403, "非OA模块使用人员");
        }
        return id;
    }

    private static JsonObject staff(StubServer server, String id) {
        for (JsonElement e : server.data.getAsJsonArray("oaStaff")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject chief(JsonObject staff) {
        JsonObject chief = new JsonObject();
        chief.add("id", staff.get("id"));
        chief.add("name", staff.get("name"));
        chief.addProperty("check", false);
        return chief;
    }

    private static JsonObject node(StubServer server, String id) throws StubServer.Failure {
        for (JsonElement e : server.data.getAsJsonArray("oaFlowNodes")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(400, "请选择下一节点的流程");
    }

    private static JsonObject audit(StubServer server, String id) throws StubServer.Failure {
        for (JsonElement e : server.data.getAsJsonArray("oaAudits")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "公文不存在: " + id);
    }

    private static List<String> executors(JsonObject doc) {
        List<String> ids = new ArrayList<>();
        for (String id : str(doc, "currentExecuteBasicPersonIds").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    private static JsonObject count(int n) {
        JsonObject count = new JsonObject();
        count.addProperty("count", n);
        return count;
    }

    private static JsonArray options(String... values) {
        JsonArray result = new JsonArray();
        for (String value : values) {
            JsonObject option = new JsonObject();
            option.addProperty("key", value);
            option.addProperty("value", value);
            result.add(option);
        }
        return result;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }
}
