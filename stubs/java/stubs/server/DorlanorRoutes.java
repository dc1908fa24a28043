/*
 * Part of the server stand-in (StubServer): the dorlanor paths, on the seed's "dorlanors" (the
 * items, each with the accounts that joined it), "dorlanorFilters" (the dates and the keyed type
 * choices), "dorlanorLinks" (a date's link) and "dorlanorPersonalInfo" (the name and phone each
 * account joins with; until saved, the user's own).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class DorlanorRoutes {
    private DorlanorRoutes() {
    }

    static void register(StubServer server) {
        // a page of the items of a date (all dates without one) whose title holds the keyword and
        // whose field of each keyed filter matches the chosen id (an empty id matches all)
        server.routes.put("dorlanor/query_page", (body, headers) -> {
            String account = server.userOf(headers).get("account").getAsString();
            String date = text(body, "date");
            String keyword = text(body, "keyword");
            JsonObject filters = body.has("filters") && body.get("filters").isJsonObject()
                    ? body.getAsJsonObject("filters") : new JsonObject();
            JsonArray found = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("dorlanors")) {
                JsonObject item = element.getAsJsonObject();
                if (date != null && !date.equals(item.get("date").getAsString())) {
                    continue;
                }
                if (keyword != null && !item.get("title").getAsString().contains(keyword)) {
                    continue;
                }
                if (!matches(item, filters)) {
                    continue;
                }
                JsonObject row = item.deepCopy();
                row.remove("joiners");
                row.addProperty("typeName", typeName(server, item.get("type").getAsString()));
                row.addProperty("joined", joiner(item, account) != null);
                found.add(row);
            }
            return page(found, body);
        });
        server.routes.put("dorlanor/filter/query", (body, headers) -> {
            server.userOf(headers);
            return server.data.get("dorlanorFilters");
        });
        // the user joins an item, with the name and phone of the personal info
        server.routes.put("dorlanor/join", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            String account = user.get("account").getAsString();
            JsonObject item = item(server, text(body, "id"));
            if (joiner(item, account) != null) {
                throw new StubServer.Failure(400, "您已报名");
            }
            JsonObject joiner = personalInfo(server, user).deepCopy();
            joiner.addProperty("account", account);
            item.getAsJsonArray("joiners").add(joiner);
            return new JsonPrimitive(true);
        });
        // whether the user has joined an item
        server.routes.put("dorlanor/status", (body, headers) -> {
            String account = server.userOf(headers).get("account").getAsString();
            for (JsonElement element : server.data.getAsJsonArray("dorlanors")) {
                if (joiner(element.getAsJsonObject(), account) != null) {
                    return new JsonPrimitive(true);
                }
            }
            return new JsonPrimitive(false);
        });
        // the server's date, in milliseconds
        server.routes.put("dorlanor/date/query", (body, headers) -> new JsonPrimitive(System.currentTimeMillis()));
        server.routes.put("dorlanor/link/query", (body, headers) -> {
            server.userOf(headers);
            String date = text(body, "date");
            JsonObject links = server.data.getAsJsonObject("dorlanorLinks");
            if (date == null || !links.has(date)) {
                throw new StubServer.Failure(404, "该日期没有链接: " + date);
            }
            return links.get(date);
        });
        server.routes.put("dorlanor/personal_info/query", (body, headers) -> personalInfo(server, server.userOf(headers)));
        server.routes.put("dorlanor/personal_info/save", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            String name = text(body, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Failure(400, "姓名不能为空");
            }
            JsonObject info = new JsonObject();
            info.addProperty("name", name);
            info.addProperty("phone", text(body, "phone"));
            server.data.getAsJsonObject("dorlanorPersonalInfo").add(user.get("account").getAsString(), info);
            return new JsonPrimitive(true);
        });
    }

    private static JsonObject personalInfo(StubServer server, JsonObject user) {
        JsonObject saved = server.data.getAsJsonObject("dorlanorPersonalInfo");
        String account = user.get("account").getAsString();
        if (saved.has(account)) {
            return saved.getAsJsonObject(account);
        }
        JsonObject info = new JsonObject();
        info.add("name", user.get("name"));
        info.add("phone", user.get("mobile"));
        return info;
    }

    private static boolean matches(JsonObject item, JsonObject filters) {
        for (Map.Entry<String, JsonElement> filter : filters.entrySet()) {
            String chosen = filter.getValue().isJsonNull() ? "" : filter.getValue().getAsString();
            if (chosen.isEmpty()) {
                continue;
            }
            // a key's field: TYPE_KIND is "type"
            String field = "TYPE_KIND".equals(filter.getKey()) ? "type" : filter.getKey();
            if (!item.has(field) || !chosen.equals(item.get(field).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static String typeName(StubServer server, String type) {
        for (JsonElement element : server.data.getAsJsonObject("dorlanorFilters").getAsJsonArray("TYPE_KIND")) {
            if (type.equals(element.getAsJsonObject().get("id").getAsString())) {
                return element.getAsJsonObject().get("text").getAsString();
            }
        }
        return null;
    }

    private static JsonObject item(StubServer server, String id) throws StubServer.Failure {
        for (JsonElement element : server.data.getAsJsonArray("dorlanors")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "项目不存在: " + id);
    }

    private static JsonObject joiner(JsonObject item, String account) {
        for (JsonElement element : item.getAsJsonArray("joiners")) {
            if (account.equals(element.getAsJsonObject().get("account").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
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
