/*
 * Part of the server stand-in (StubServer): the paths of the settings screen.
 */
package stubs.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register(StubServer server) {
        // the client's version against the newest one ("latestVersion" in the seed)
        server.routes.put("common/checkVersion", (body, headers) -> {
            String version = body.has("version") && !body.get("version").isJsonNull() ? body.get("version").getAsString() : "";
            if (version.isEmpty()) {
                throw new StubServer.Failure(400, "缺少版本号");
            }
            String latest = server.data.get("latestVersion").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("latestVersion", latest);
            answer.addProperty("hasNewVersion", compare(latest, version) > 0);
            return answer;
        });
        // the logged-in user's account is no longer bound to WeChat
        server.routes.put("user/wx/unbind", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            if (!user.has("wxBound") || !user.get("wxBound").getAsBoolean()) {
                throw new StubServer.Failure(400, "未绑定微信");
            }
            user.addProperty("wxBound", false);
            return JsonNull.INSTANCE;
        });
    }

    /** Compares dotted versions part by part as numbers: "1.10.0" is newer than "1.9". */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parse(left[i]) : 0;
            int r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
