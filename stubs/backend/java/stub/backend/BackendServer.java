// Stand-in for the app's backend server (not available here): a loopback HTTP server that answers
// the endpoints the app requests from stubs/backend/resources/backend/*.json and records every request.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private static final int PAGE = 5;
    private static final String[] HOSTS = {"main_host", "common_host", "common_host_2", "gk_main_host",
            "download_pdf", "host_pmt_subscribe", "login_host", "host_login_fast_result"};

    private final JsonObject content = load("content.json");
    private final JsonObject login = load("login.json");
    private final JsonObject payment = load("payment.json");
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static JsonObject load(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name);
        if (in == null) return new JsonObject();
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = "POST".equals(ex.getRequestMethod());
        requests.add(path + (post ? "?" + body : query == null ? "" : "?" + query));
        Map<String, String> p = params(query);
        if (post) p.putAll(params(body));
        String[] parts = path.split("/");
        if (parts.length == 4 && ("download-pdf".equals(parts[1]) || "pdf".equals(parts[1]))) {
            JsonObject a = article(parts[2]);
            String file = URLDecoder.decode(parts[3], StandardCharsets.UTF_8);
            if (a != null && a.has("pdf") && file.equals(a.get("pdf").getAsString())) {
                send(ex, 200, "application/pdf", pdf(a.get("title").getAsString()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        JsonElement answer = path.startsWith("/notification-report") ? new JsonObject() : answer(path.substring(1), p);
        if (answer == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "get-config": {
                JsonObject alias = new JsonObject();
                for (String h : HOSTS) alias.addProperty(h, baseUrl());
                JsonObject config = new JsonObject();
                config.add("host_alias", alias);
                return config;
            }
            case "get-previous-content-by-cat-id":
                return page(p, false);
            case "get-content-and-subcat-ids-by-cat-id":
                return page(p, true);
            case "get-content-by-product-ids-array": {
                JsonArray out = new JsonArray();
                for (String id : p.getOrDefault("id_array", "").replaceAll("[\\[\\] ]", "").split(",")) {
                    JsonObject a = article(id);
                    if (a != null) out.add(a);
                }
                return out;
            }
            case "get-content-by-id":
                return article(p.get("id"));
            case "get-sub-cat-info-by-cat-id": {
                JsonArray out = new JsonArray();
                for (JsonElement c : content.getAsJsonArray("categories")) {
                    if (c.getAsJsonObject().get("parent_id").getAsString().equals(p.get("parent_id"))) out.add(c);
                }
                return out;
            }
            case "get-subscription-plans":
                return payment.has("plans") ? payment.get("plans") : new JsonArray();
            case "get-user-transactions": {
                JsonArray out = new JsonArray();
                if (payment.has("transactions")) {
                    for (JsonElement t : payment.getAsJsonArray("transactions")) {
                        JsonElement user = t.getAsJsonObject().get("user_uuid");
                        if (user != null && user.getAsString().equals(p.get("user_uuid"))) out.add(t);
                    }
                }
                return out;
            }
            case "add-student-roll-no-data": {
                JsonObject user = user(p.get("uuid"));
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("uuid", p.get("uuid"));
                    login.getAsJsonArray("users").add(user);
                }
                user.addProperty("student_roll_no", p.get("student_roll_no"));
                return status("success", user);
            }
            case "delete-user": {
                JsonObject user = user(p.get("uuid"));
                if (user == null) return null;
                login.getAsJsonArray("users").remove(user);
                return status("success", user);
            }
            case "get-prime-member-list-and-count": {
                JsonArray list = new JsonArray();
                for (JsonElement u : login.getAsJsonArray("users")) {
                    JsonElement prime = u.getAsJsonObject().get("is_prime");
                    if (prime != null && prime.getAsBoolean()) list.add(u);
                }
                JsonObject out = new JsonObject();
                out.addProperty("count", list.size());
                out.add("list", list);
                return out;
            }
            case "get-profile-basic-data":
                return login.get("profile_basic_data");
            case "get-data-from-json-data-store": {
                JsonElement data = login.getAsJsonObject("json_data_store").get(p.getOrDefault("application_id", ""));
                JsonObject out = new JsonObject();
                out.addProperty("application_id", p.get("application_id"));
                out.addProperty("json_data", data == null ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
                return out;
            }
            default:
                return null;
        }
    }

    // Articles of the category (or of its sub-categories) below max_content_id, newest first, one page.
    private JsonArray page(Map<String, String> p, boolean idsOnly) {
        String cat = p.get("id");
        long max = Long.parseLong(p.getOrDefault("max_content_id", "999999999"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            String sub = a.get("category_id").getAsString();
            if (a.get("id").getAsLong() < max && (sub.equals(cat) || cat.equals(parentOf(sub)))) rows.add(a);
        }
        rows.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject a : rows.subList(0, Math.min(PAGE, rows.size()))) {
            if (idsOnly) {
                JsonObject id = new JsonObject();
                id.add("id", a.get("id"));
                id.add("category_id", a.get("category_id"));
                out.add(id);
            } else {
                out.add(a);
            }
        }
        return out;
    }

    private String parentOf(String catId) {
        for (JsonElement c : content.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(catId)) {
                return c.getAsJsonObject().get("parent_id").getAsString();
            }
        }
        return null;
    }

    private JsonObject article(String id) {
        for (JsonElement e : content.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject user(String uuid) {
        for (JsonElement u : login.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return u.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject status(String status, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.add("data", user.deepCopy());
        return out;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A one-page PDF showing the article's title.
    private static byte[] pdf(String title) {
        String text = "BT /F1 16 Tf 20 70 Td (" + title.replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
        String[] objs = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 400 144]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
