/*
 * Part of the server stand-in (StubServer): the OA daily-office paths (OaAuditApi's daily-office
 * half), on the seed's "oaEntrance", "oaDailyForms", "oaDailyFlowNodes", "oaLeaveTypes", "oaCars",
 * "oaRooms", "oaMeetingTypes", "oaPatrolLocations", "oaPatrolItems" and "oaUseTimelines".
 *
 * The requests (leave, rentCar, safe, meeting, useCar, room) are kept in "oaDailyJobs", the list
 * that OaRoutes pages as the to-do list, one object each: the list row's fields (id, type, title,
 * createDate, documentStatus, iconUrl, currentExecuteBasicPersonNames, creatorId, executorIds who
 * must act on it, doneIds who acted on it), the form's fields, its leaders' opinions (remarks) and
 * the node of its flow it waits at (currentFlowId; "" once it is finished). A create puts it at
 * the next node chosen with the handlers chosen ("id" or "id_nodeId" each); an audit moves it to
 * the next node chosen, and an end node approves it. The flows are "oaDailyFlowNodes"; the flow-node
 * and handler paths that the next-node picker shares with the document flow answer for these
 * nodes here and leave the others to OaRoutes. Names and departments come from "oaStaff".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class OaOfficeRoutes {
    private static final String[][] DETAIL_PATHS = {
            {"oa/dailyJob/getPageDetail", "leave"}, {"oa/dailyJob/getInfo", "rentCar"}, {"oa/dailyJob/getPage", "safe"},
            {"oa/dailyJob/getDetail", "meeting"}, {"oa/dailyJob/getRecord", "useCar"}, {"oa/dailyJob/getSummary", "room"}};

    private final StubServer server;

    private OaOfficeRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        OaOfficeRoutes office = new OaOfficeRoutes(server);
        if (!server.data.has("oaDailyJobs")) {
            server.data.add("oaDailyJobs", new JsonArray());
        }
        // records seeded as list rows only: waiting at their flow's second node while someone must
        // act on them, with no opinions yet
        for (JsonElement element : server.data.getAsJsonArray("oaDailyJobs")) {
            try {
                office.complete(element.getAsJsonObject());
            } catch (StubServer.Failure failure) {
                throw new IllegalStateException("seeded daily-office record: " + failure.getMessage());
            }
        }
        // the nodes after a daily-office node, and the people who may handle one
        StubServer.Route documentNodes = server.routes.get("oa/common/flow/getFlowNode");
        server.routes.put("oa/common/flow/getFlowNode", (body, headers) -> {
            JsonObject node = office.node(string(body, "currentFlowNodeId"));
            if (node == null) {
                return office.other(documentNodes, body, headers);
            }
            server.userOf(headers);
            JsonArray next = new JsonArray();
            for (JsonElement id : node.getAsJsonArray("next")) {
                JsonObject dto = new JsonObject();
                JsonObject target = office.node(id.getAsString());
                dto.add("id", target.get("id"));
                dto.add("flowNodeId", target.get("id"));
                dto.add("flowNodeName", target.get("flowNodeName"));
                dto.addProperty("personCount", target.has("staff") ? target.getAsJsonArray("staff").size() : 0);
                dto.add("buttonDTOList", new JsonArray());
                dto.addProperty("remove", false);
                next.add(dto);
            }
            return next;
        });
        StubServer.Route documentStaff = server.routes.get("oa/common/flow/getStaff");
        server.routes.put("oa/common/flow/getStaff", (body, headers) -> {
            JsonObject node = office.node(string(body, "currentFlowNodeId"));
            if (node == null) {
                return office.other(documentStaff, body, headers);
            }
            server.userOf(headers);
            JsonArray people = new JsonArray();
            for (JsonElement id : node.has("staff") ? node.getAsJsonArray("staff") : new JsonArray()) {
                JsonObject person = new JsonObject();
                person.add("id", id);
                person.addProperty("name", office.userName(id.getAsString()));
                person.addProperty("check", false);
                people.add(person);
            }
            return people;
        });
        server.routes.put("oa/entrance/query", (body, headers) -> {
            server.userOf(headers);
            return server.data.get("oaEntrance");
        });
        // a form: blank for a new request (no id), else the stored one with the buttons of its reader
        for (String[] path : DETAIL_PATHS) {
            server.routes.put(path[0], (body, headers) -> office.detail(path[1], string(body, "id"), server.userOf(headers)));
        }
        server.routes.put("oa/commonLeave/create", (body, headers) -> office.create(body, headers, "已提交"));
        server.routes.put("oa/useCar/create", (body, headers) -> office.create(body, headers, "已提交"));
        server.routes.put("oa/confRoom/create", (body, headers) -> office.create(body, headers, "已提交"));
        server.routes.put("oa/commonLeave/update", (body, headers) -> office.update(body, headers));
        server.routes.put("oa/useCar/update", (body, headers) -> office.update(body, headers));
        server.routes.put("oa/confRoom/update", (body, headers) -> office.update(body, headers));
        // a patrol finished at once: stored without a flow
        server.routes.put("oa/commonLeave/draft", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            JsonObject job = string(body, "id") == null ? office.newJob(body, user) : office.ownJob(string(body, "id"), user);
            office.fill(job, body);
            job.addProperty("documentStatus", "已办结");
            job.addProperty("currentFlowId", "");
            job.add("executorIds", new JsonArray());
            job.addProperty("currentExecuteBasicPersonNames", "");
            return JsonNull.INSTANCE;
        });
        server.routes.put("oa/common/auditing", (body, headers) -> office.audit(body, server.userOf(headers)));
        server.routes.put("oa/common/operation", (body, headers) -> office.operate(body, server.userOf(headers)));
        server.routes.put("oa/auditRemark/query", (body, headers) -> {
            server.userOf(headers);
            JsonObject info = new JsonObject();
            info.add("type_leaders", office.job(string(body, "id")).getAsJsonArray("remarks"));
            return info;
        });
        server.routes.put("oa/useTimeline/query", (body, headers) -> {
            server.userOf(headers);
            return office.timeline(string(body, "type"), string(body, "businessNumber"));
        });
    }

    // ---- forms

    private JsonObject detail(String type, String id, JsonObject user) throws StubServer.Failure {
        JsonObject detail;
        if (id == null) {
            detail = new JsonObject();
            detail.addProperty("name", user.get("name").getAsString());
            detail.addProperty("departmentName", department(user));
            detail.addProperty("currentFlowId", form(type).get("beginNode").getAsString());
            detail.add("pageButton", buttons(true, type.equals("safe") ? new String[][]{{"beginNode", "提交"}, {"finishSafe", "办结"}}
                    : new String[][]{{"beginNode", "提交"}}, new Object[][]{{"chooseNext", "选择下一办理人", true}}));
        } else {
            JsonObject job = job(id);
            if (!job.get("type").getAsString().equals(type)) {
                throw new StubServer.Failure(400, "业务类型不符: " + id);
            }
            detail = job.deepCopy();
            String me = user.get("id").getAsString();
            boolean active = job.get("currentFlowId").getAsString().length() > 0;
            if (active && contains(job.getAsJsonArray("executorIds"), me) && "已驳回".equals(job.get("documentStatus").getAsString())) {
                detail.add("pageButton", buttons(true, new String[][]{{"edit", "重新提交"}},
                        new Object[][]{{"chooseNext", "选择下一办理人", true}}));
            } else if (active && contains(job.getAsJsonArray("executorIds"), me)) {
                detail.add("pageButton", buttons(false, new String[][]{{"audit", "同意"}, {"reject", "驳回"}},
                        new Object[][]{{"remark", "填写意见", true}, {"chooseNext", "选择下一办理人", false}, {"showRemark", "领导意见", false}}));
            } else {
                detail.add("pageButton", buttons(false, new String[0][], new Object[][]{{"showRemark", "领导意见", false}}));
            }
        }
        // the choices each form offers
        detail.add("allLeaveTypes", server.data.get("oaLeaveTypes"));
        detail.add("rooms", server.data.get("oaRooms"));
        detail.add("targetLocations", server.data.get("oaPatrolLocations"));
        if (type.equals("meeting")) {
            detail.add("items", server.data.get("oaMeetingTypes"));
        } else if (type.equals("safe")) {
            detail.add("items", patrolItems(detail));
        }
        detail.add("cars", cars(detail));
        return detail;
    }

    private JsonObject buttons(boolean canEdit, String[][] audit, Object[][] flow) {
        JsonObject buttons = new JsonObject();
        buttons.addProperty("canEdit", canEdit);
        JsonArray auditButtons = new JsonArray();
        for (String[] button : audit) {
            auditButtons.add(button(button[0], button[1], false));
        }
        JsonArray flowButtons = new JsonArray();
        for (Object[] button : flow) {
            flowButtons.add(button((String) button[0], (String) button[1], (Boolean) button[2]));
        }
        buttons.add("auditButtons", auditButtons);
        buttons.add("flowButtons", flowButtons);
        return buttons;
    }

    private static JsonObject button(String key, String name, boolean required) {
        JsonObject button = new JsonObject();
        button.addProperty("key", key);
        button.addProperty("name", name);
        button.addProperty("required", required);
        return button;
    }

    /** The patrol items, each with the option the record chose (userChoose). */
    private JsonArray patrolItems(JsonObject detail) {
        JsonArray items = server.data.getAsJsonArray("oaPatrolItems").deepCopy();
        if (detail.has("userChoose")) {
            for (JsonElement chosen : detail.getAsJsonArray("userChoose")) {
                for (JsonElement item : items) {
                    if (item.getAsJsonObject().get("itemName").equals(chosen.getAsJsonObject().get("itemName"))) {
                        item.getAsJsonObject().add("chooseOption", chosen.getAsJsonObject().get("chooseOption"));
                    }
                }
            }
        }
        return items;
    }

    /** The cars, each ticked with its driver when the request chose it ("carNumber:driverId,..."). */
    private JsonArray cars(JsonObject detail) {
        JsonArray cars = server.data.getAsJsonArray("oaCars").deepCopy();
        String chosen = detail.has("carsAndDriversChoose") && !detail.get("carsAndDriversChoose").isJsonNull()
                ? detail.get("carsAndDriversChoose").getAsString() : "";
        for (String pair : chosen.split(",")) {
            String[] parts = pair.split(":", 2);
            for (JsonElement car : cars) {
                if (parts.length == 2 && car.getAsJsonObject().get("carNumber").getAsString().equals(parts[0])) {
                    car.getAsJsonObject().addProperty("checked", true);
                    car.getAsJsonObject().addProperty("chooseOption", parts[1]);
                }
            }
        }
        return cars;
    }

    // ---- requests

    private JsonElement create(JsonObject body, Headers headers, String status) throws StubServer.Failure {
        JsonObject user = server.userOf(headers);
        if (string(body, "id") != null) {
            throw new StubServer.Failure(400, "新建的申请不能带id");
        }
        JsonObject job = newJob(body, user);
        fill(job, body);
        moveTo(job, string(body, "currentFlowNodeId"), string(body, "currentExecuteBasicPersonIds"), status);
        return JsonNull.INSTANCE;
    }

    private JsonElement update(JsonObject body, Headers headers) throws StubServer.Failure {
        JsonObject user = server.userOf(headers);
        JsonObject job = ownJob(string(body, "id"), user);
        if (!contains(job.getAsJsonArray("executorIds"), user.get("id").getAsString())) {
            throw new StubServer.Failure(403, "当前申请不可修改");
        }
        fill(job, body);
        moveTo(job, string(body, "currentFlowNodeId"), string(body, "currentExecuteBasicPersonIds"), "已提交");
        return JsonNull.INSTANCE;
    }

    private JsonObject newJob(JsonObject body, JsonObject user) throws StubServer.Failure {
        String type = string(body, "type");
        JsonObject form = form(type);
        JsonObject job = new JsonObject();
        job.addProperty("id", "dj-" + UUID.randomUUID().toString().substring(0, 8));
        job.addProperty("type", type);
        job.addProperty("title", user.get("name").getAsString() + "的" + form.get("title").getAsString());
        job.addProperty("iconUrl", "");
        job.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        job.addProperty("creatorId", user.get("id").getAsString());
        job.addProperty("name", user.get("name").getAsString());
        job.addProperty("departmentName", department(user));
        job.addProperty("currentFlowId", form.get("beginNode").getAsString());
        job.add("executorIds", new JsonArray());
        job.add("doneIds", new JsonArray());
        job.add("remarks", new JsonArray());
        // the newest first, as the lists show them
        JsonArray jobs = new JsonArray();
        jobs.add(job);
        jobs.addAll(server.data.getAsJsonArray("oaDailyJobs"));
        server.data.add("oaDailyJobs", jobs);
        return job;
    }

    /** The form's fields as the request sent them; dates as milliseconds, as the app reads them. */
    private void fill(JsonObject job, JsonObject body) {
        for (String key : new String[]{"leaveType", "contentWay", "businessRemark", "rentTypeAndPrice", "targetLocation",
                "meetingTypeOne", "meetingTypeTwo", "meetingName", "carsAndDriversChoose"}) {
            if (body.has(key)) {
                job.add(key, body.get(key));
            }
        }
        if (body.has("roomChoose")) {
            job.add("roomName", body.get("roomChoose"));
        }
        if (body.has("userChoose")) {
            job.add("userChoose", body.get("userChoose"));
        }
        for (String key : new String[]{"businessBeginDate", "businessEndDate"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                job.addProperty(key, millis(body.get(key)));
            }
        }
    }

    private JsonElement audit(JsonObject body, JsonObject user) throws StubServer.Failure {
        JsonObject job = job(string(body, "id"));
        acting(job, user);
        remark(job, user, string(body, "remark"));
        moveTo(job, string(body, "currentFlowNodeId"), string(body, "currentExecuteBasicPersonIds"), "审核中");
        return JsonNull.INSTANCE;
    }

    /** reject: back to its applicant at its first node; delete: the applicant withdraws it. */
    private JsonElement operate(JsonObject body, JsonObject user) throws StubServer.Failure {
        JsonObject job = job(string(body, "id"));
        String key = string(body, "buttonKey");
        if ("reject".equals(key)) {
            acting(job, user);
            remark(job, user, string(body, "remark"));
            job.addProperty("currentFlowId", form(job.get("type").getAsString()).get("beginNode").getAsString());
            JsonArray creator = new JsonArray();
            creator.add(job.get("creatorId"));
            job.add("executorIds", creator);
            job.addProperty("currentExecuteBasicPersonNames", job.get("name").getAsString());
            job.addProperty("documentStatus", "已驳回");
        } else if ("delete".equals(key)) {
            ownJob(job.get("id").getAsString(), user);
            server.data.getAsJsonArray("oaDailyJobs").remove(job);
        } else {
            throw new StubServer.Failure(400, "不支持的操作: " + key);
        }
        return JsonNull.INSTANCE;
    }

    /** To node nodeId of the job's flow, waiting for these handlers; an end node approves it. */
    private void moveTo(JsonObject job, String nodeId, String executorIds, String status) throws StubServer.Failure {
        JsonObject node = node(nodeId);
        if (node == null || !node.get("type").getAsString().equals(job.get("type").getAsString())) {
            throw new StubServer.Failure(400, "请选择下一办理人");
        }
        JsonArray handlers = new JsonArray();
        StringBuilder names = new StringBuilder();
        boolean end = node.has("end") && node.get("end").getAsBoolean();
        if (!end) {
            for (String handler : executorIds == null ? new String[0] : executorIds.split(",")) {
                // the picker uploads each handler as "id_nodeId"
                String id = handler.contains("_") ? handler.substring(0, handler.lastIndexOf('_')) : handler;
                if (id.isEmpty()) {
                    continue;
                }
                handlers.add(id);
                names.append(names.length() > 0 ? "," : "").append(userName(id));
            }
            if (handlers.size() == 0) {
                throw new StubServer.Failure(400, "请选择下一办理人");
            }
        }
        job.addProperty("currentFlowId", end ? "" : nodeId);
        job.add("executorIds", handlers);
        job.addProperty("currentExecuteBasicPersonNames", names.toString());
        job.addProperty("documentStatus", end ? "已通过" : status);
    }

    private void acting(JsonObject job, JsonObject user) throws StubServer.Failure {
        String me = user.get("id").getAsString();
        if (job.get("currentFlowId").getAsString().isEmpty() || !contains(job.getAsJsonArray("executorIds"), me)) {
            throw new StubServer.Failure(403, "您不是当前办理人");
        }
        if (!contains(job.getAsJsonArray("doneIds"), me)) {
            job.getAsJsonArray("doneIds").add(me);
        }
    }

    private static void remark(JsonObject job, JsonObject user, String text) {
        if (text == null) {
            return;
        }
        JsonObject remark = new JsonObject();
        remark.addProperty("id", "rm-" + UUID.randomUUID().toString().substring(0, 8));
        remark.add("auditId", job.get("id"));
        remark.add("basicPersonId", user.get("id"));
        remark.add("basicPersonName", user.get("name"));
        remark.addProperty("remark", text);
        remark.addProperty("type", "type_leaders");
        remark.addProperty("createDate", System.currentTimeMillis());
        job.getAsJsonArray("remarks").add(remark);
    }

    // ---- the coming week

    /** Seeded uses and the requests of this car (number) or room (name) that end within a week. */
    private JsonArray timeline(String type, String number) throws StubServer.Failure {
        if (type == null || number == null) {
            throw new StubServer.Failure(400, "未获业务信息！");
        }
        long now = System.currentTimeMillis();
        long weekEnd = now + 7L * 24 * 3600 * 1000;
        List<JsonObject> uses = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("oaUseTimelines")) {
            JsonObject seeded = element.getAsJsonObject();
            if (seeded.get("type").getAsString().equals(type) && seeded.get("businessNumber").getAsString().equals(number)) {
                Calendar begin = Calendar.getInstance();
                begin.add(Calendar.DAY_OF_YEAR, seeded.get("beginInDays").getAsInt());
                begin.set(Calendar.HOUR_OF_DAY, seeded.get("beginHour").getAsInt());
                begin.set(Calendar.MINUTE, 0);
                uses.add(use(seeded.get("name").getAsString(), begin.getTimeInMillis(),
                        begin.getTimeInMillis() + seeded.get("hours").getAsLong() * 3600 * 1000));
            }
        }
        for (JsonElement element : server.data.getAsJsonArray("oaDailyJobs")) {
            JsonObject job = element.getAsJsonObject();
            if (!job.get("type").getAsString().equals(type) || !job.has("businessBeginDate") || !job.has("businessEndDate")
                    || "已驳回".equals(job.get("documentStatus").getAsString())) {
                continue;
            }
            boolean mine = type.equals("room") ? job.has("roomName") && number.equals(job.get("roomName").getAsString())
                    : job.has("carsAndDriversChoose") && ("," + job.get("carsAndDriversChoose").getAsString()).contains("," + number + ":");
            long begin = job.get("businessBeginDate").getAsLong();
            long end = job.get("businessEndDate").getAsLong();
            if (mine && end >= now && begin <= weekEnd) {
                uses.add(use(job.get("name").getAsString(), begin, end));
            }
        }
        uses.sort((a, b) -> Long.compare(a.get("businessBeginDate").getAsLong(), b.get("businessBeginDate").getAsLong()));
        JsonArray answer = new JsonArray();
        uses.forEach(answer::add);
        return answer;
    }

    private static JsonObject use(String name, long begin, long end) {
        JsonObject use = new JsonObject();
        use.addProperty("name", name);
        use.addProperty("businessBeginDate", begin);
        use.addProperty("businessEndDate", end);
        return use;
    }

    // ---- lookups

    private JsonElement other(StubServer.Route route, JsonObject body, Headers headers) throws StubServer.Failure {
        if (route == null) {
            throw new StubServer.Failure(400, "请选择下一节点的流程");
        }
        return route.handle(body, headers);
    }

    private void complete(JsonObject job) throws StubServer.Failure {
        if (!job.has("currentFlowId")) {
            String type = job.get("type").getAsString();
            String second = "";
            for (JsonElement element : server.data.getAsJsonArray("oaDailyFlowNodes")) {
                JsonObject node = element.getAsJsonObject();
                if (node.get("id").getAsString().equals(form(type).get("beginNode").getAsString())) {
                    second = node.getAsJsonArray("next").get(0).getAsString();
                }
            }
            job.addProperty("currentFlowId", job.getAsJsonArray("executorIds").size() > 0 ? second : "");
        }
        if (!job.has("remarks")) {
            job.add("remarks", new JsonArray());
        }
        if (!job.has("name")) {
            job.addProperty("name", userName(job.get("creatorId").getAsString()));
            job.addProperty("departmentName", department(job.get("creatorId").getAsString()));
        }
    }

    private JsonObject form(String type) throws StubServer.Failure {
        JsonObject forms = server.data.getAsJsonObject("oaDailyForms");
        if (type == null || !forms.has(type)) {
            throw new StubServer.Failure(400, "没有获取到业务类型！");
        }
        return forms.getAsJsonObject(type);
    }

    private JsonObject node(String id) {
        for (JsonElement element : server.data.getAsJsonArray("oaDailyFlowNodes")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject job(String id) throws StubServer.Failure {
        for (JsonElement element : server.data.getAsJsonArray("oaDailyJobs")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "申请不存在: " + id);
    }

    private JsonObject ownJob(String id, JsonObject user) throws StubServer.Failure {
        JsonObject job = job(id);
        if (!job.get("creatorId").getAsString().equals(user.get("id").getAsString())) {
            throw new StubServer.Failure(403, "不是您的申请");
        }
        return job;
    }

    private String userName(String id) {
        JsonObject staff = staff(id);
        if (staff != null) {
            return staff.get("name").getAsString();
        }
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return id;
    }

    private String department(JsonObject user) {
        return department(user.get("id").getAsString());
    }

    private String department(String id) {
        JsonObject staff = staff(id);
        return staff != null && staff.has("dept") ? staff.get("dept").getAsString() : "";
    }

    private JsonObject staff(String id) {
        if (server.data.has("oaStaff")) {
            for (JsonElement element : server.data.getAsJsonArray("oaStaff")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        return array.contains(new JsonPrimitive(value));
    }

    private static long millis(JsonElement value) {
        if (value.getAsJsonPrimitive().isNumber()) {
            return value.getAsLong();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(value.getAsString()).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + value.getAsString());
        }
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() && !body.get(key).getAsString().isEmpty() ? body.get(key).getAsString() : null;
    }
}
