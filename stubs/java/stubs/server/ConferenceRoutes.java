/*
 * Part of the server stand-in (StubServer): the paths of the academic conferences, on the
 * "conferences" of the seed. Each conference holds its base info (title, place, dates, live or
 * on site, type) and the ids of the users who manage it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ConferenceRoutes {
    private ConferenceRoutes() {
    }

    static void register(StubServer server) {
        // one conference (UNIQUE), or a page of those whose title holds the filter, of the kind
        // ("live" / "scene") and type asked for (PAGINATION, LIST)
        server.routes.put("conference/query", (body, headers) -> {
            if ("unique".equals(str(body, "resultType"))) {
                return conference(server, str(body, "id"));
            }
            return list(server, body, null);
        });
        // the conferences that the logged-in user manages
        server.routes.put("conference/manage/query", (body, headers) ->
                list(server, body, server.userOf(headers).get("id").getAsString()));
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

    private static JsonObject conference(StubServer server, String id) throws StubServer.Failure {
        for (JsonElement element : server.data.getAsJsonArray("conferences")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "会议不存在");
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
