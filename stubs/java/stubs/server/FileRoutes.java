/*
 * Part of the server stand-in (StubServer): image upload and file serving. POST
 * /api/common/uploadImage takes a multipart body and keeps its file part's bytes in memory; the
 * answer's data is the stored image {id, url, specImageMap{default}}. GET /files/<id> serves the
 * bytes back, honouring a "Range: bytes=a-[b]" header.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FileRoutes {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    private FileRoutes() {
    }

    static void register(HttpServer http) {
        FileRoutes routes = new FileRoutes();
        http.createContext("/api/common/uploadImage", routes::upload);
        http.createContext("/files/", routes::serve);
    }

    private void upload(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        byte[][] part = boundary != null && boundary.find() ? filePart(body, boundary.group(1)) : null;
        if (!"POST".equals(exchange.getRequestMethod()) || part == null || part[1].length == 0) {
            answer.addProperty("success", false);
            answer.addProperty("code", 400);
            answer.addProperty("message", "缺少图片");
        } else {
            String id = UUID.randomUUID().toString().replace("-", "");
            Matcher partType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(new String(part[0], StandardCharsets.UTF_8));
            synchronized (this) {
                files.put(id, part[1]);
                types.put(id, partType.find() ? partType.group(1).trim() : "application/octet-stream");
            }
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + id;
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("url", url);
            JsonObject spec = new JsonObject();
            spec.addProperty("default", url);
            image.add("specImageMap", spec);
            answer.addProperty("success", true);
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            answer.add("data", image);
        }
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), null);
    }

    /** The first part with a filename: {its headers, its bytes}; null if there is none. */
    private static byte[][] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            byte[] headers = Arrays.copyOfRange(body, headersStart, headersEnd);
            if (new String(headers, StandardCharsets.UTF_8).contains("filename=")) {
                return new byte[][]{headers, Arrays.copyOfRange(body, headersEnd + 4, next)};
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = files.get(id);
            type = types.get(id);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        if (matcher == null || !matcher.matches()) {
            send(exchange, 200, type, bytes, null);
            return;
        }
        long from = Long.parseLong(matcher.group(1));
        long to = matcher.group(2).isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(matcher.group(2)), bytes.length - 1);
        if (from >= bytes.length || from > to) {
            send(exchange, 416, type, new byte[0], "bytes */" + bytes.length);
            return;
        }
        send(exchange, 206, type, Arrays.copyOfRange(bytes, (int) from, (int) to + 1),
                "bytes " + from + "-" + to + "/" + bytes.length);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes, String contentRange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (contentRange != null) {
            exchange.getResponseHeaders().set("Content-Range", contentRange);
        }
        // a body of none is sent as -1, which HttpServer takes for "no body"
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
