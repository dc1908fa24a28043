/*
 * Part of the server stand-in (StubServer): the membership paths (MemberService), on the
 * "memberRegulations", "branchMembers" and "committeeCertificates" of the seed. A user's own
 * membership is the branch member whose "account" is the user's. A page of rules carries their ids and names; one rule (by its
 * constitutionId) carries its page url as well.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MembershipRoutes {
    private MembershipRoutes() {
    }

    static void register(StubServer server) {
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
