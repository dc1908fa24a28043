/*
 * Stand-in for the app's own server, which can't be had here (README, "Stand-ins"): an HTTP
 * server on 127.0.0.1 in this JVM, its data in memory, seeded from stubs/seed.json. Every answer
 * has the server's shape {success, code, message, data}; a request it can't serve gets
 * success=false with the reason.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StubServer {

    /** One path: the request body and headers in, the data of a successful answer out. */
    public interface Route {
        JsonElement handle(JsonObject body, Headers headers) throws Failure;
    }

    /** An answer with success=false. */
    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static StubServer running;

    public final JsonObject data;
    public final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final Set<String> firstLogins = new HashSet<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();

    /** Starts the server on 127.0.0.1:port, or returns the one that is running. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // each module's own data sits in stubs/seed/<module>.json; its top-level keys join the seed
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get("stubs/seed"))) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                        .getAsJsonObject().entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
            }
        }
        registerCommon();
        registerUser();
        SettingRoutes.register(this);
        ConfWorkRoutes.register(this);
        ConferenceRoutes.register(this);
        MembershipRoutes.register(this);
        PayRoutes.register(this);
        ExamApplyRoutes.register(this);
        FaceRoutes.register(this);
        OaRoutes.register(this);
        OaOfficeRoutes.register(this);
        DorlanorRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        FileRoutes.register(http);
        http.start();
    }

    private void registerCommon() {
        routes.put("common/getClientConfig", (body, headers) -> {
            String clientKey = headers.getFirst("client-key");
            for (JsonElement known : data.getAsJsonArray("clientKeys")) {
                if (known.getAsString().equals(clientKey)) {
                    return data.get("config");
                }
            }
            throw new Failure(401, "未知的客户端: " + clientKey);
        });
        routes.put("common/getNavigationEntries", (body, headers) -> data.get("navigation"));
        routes.put("common/getSystemTime", (body, headers) -> new JsonPrimitive(System.currentTimeMillis()));
        routes.put("common/checkTodayFirstLogin", (body, headers) ->
                new JsonPrimitive(firstLogins.add(headers.getFirst("token") + "@" + LocalDate.now())));
        routes.put("common/getH5Url", (body, headers) -> {
            String key = body.has("id") ? body.get("id").getAsString() : "";
            for (JsonElement page : data.getAsJsonArray("h5Pages")) {
                if (page.getAsJsonObject().get("key").getAsString().equals(key)) {
                    return page;
                }
            }
            throw new Failure(404, "页面不存在: " + key);
        });
        routes.put("vip/getVipRecommend", (body, headers) -> {
            String code = body.has("inviteCode") ? body.get("inviteCode").getAsString() : "";
            for (JsonElement recommend : data.getAsJsonArray("vipRecommends")) {
                if (recommend.getAsJsonObject().get("inviteCode").getAsString().equals(code)) {
                    return recommend;
                }
            }
            return JsonNull.INSTANCE;
        });
    }

    /** The user whose token the request carries. */
    public JsonObject userOf(Headers headers) throws Failure {
        JsonObject user = sessions.get(headers.getFirst("token"));
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        return user;
    }

    private void registerUser() {
        routes.put("user/login", (body, headers) -> {
            String account = body.has("account") ? body.get("account").getAsString() : "";
            String password = body.has("password") ? body.get("password").getAsString() : "";
            for (JsonElement element : data.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("account").getAsString().equals(account) && user.get("password").getAsString().equals(password)) {
                    String token = "tk-" + java.util.UUID.randomUUID();
                    sessions.put(token, user);
                    JsonObject answer = user.deepCopy();
                    answer.remove("password");
                    answer.addProperty("token", token);
                    return answer;
                }
            }
            throw new Failure(400, "账号或密码错误");
        });
        routes.put("user/password/modify", (body, headers) -> {
            JsonObject user = userOf(headers);
            String oldPassword = body.has("oldPassword") ? body.get("oldPassword").getAsString() : "";
            String newPassword = body.has("newPassword") ? body.get("newPassword").getAsString() : "";
            if (!user.get("password").getAsString().equals(oldPassword)) {
                throw new Failure(400, "原密码错误");
            }
            if (newPassword.length() < 6) {
                throw new Failure(400, "新密码不能少于6位");
            }
            user.addProperty("password", newPassword);
            return JsonNull.INSTANCE;
        });
        routes.put("user/logout", (body, headers) -> {
            sessions.remove(headers.getFirst("token"));
            return JsonNull.INSTANCE;
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
        if (path.startsWith("pages/")) {
            servePage(exchange, path);
            return;
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                throw new Failure(404, "no such path: " + path);
            }
            JsonElement result;
            synchronized (this) {
                result = route.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                        exchange.getRequestHeaders());
            }
            answer.addProperty("success", true);
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            answer.add("data", result);
        } catch (Failure failure) {
            answer.addProperty("success", false);
            answer.addProperty("code", failure.code);
            answer.addProperty("message", failure.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer.addProperty("success", false);
            answer.addProperty("code", 400);
            answer.addProperty("message", "bad request: " + e.getMessage());
        }
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The web pages that the app shows, from stubs/pages. */
    private void servePage(HttpExchange exchange, String path) throws IOException {
        java.nio.file.Path file = Paths.get("stubs").resolve(path).normalize();
        if (!file.startsWith(Paths.get("stubs", "pages")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
