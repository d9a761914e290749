// Stand-in for the SDK's game server (LandaVikApp.URL), run in this JVM on 127.0.0.1: the JVM's
// http.proxyHost/http.proxyPort point the SDK's requests at it. It answers the four paths the SDK posts to
// and keeps each request it got.
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binds a port the OS picks and handles requests one at a time. Every user it creates is fixed as
 * 18 and real-name verified, and each login issues a fresh signkey, so an order succeeds only with
 * a cookie holding "user=" plus the newest signkey.
 */
public class GameServer {
    public record Request(String path, Map<String, String> form, String cookie) {}

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> usersByAppuser = new HashMap<>();
    private final HttpServer server;
    private int nextUid = 10001;
    private int nextOrder = 1;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        requests.add(new Request(path, form, cookie));
        Map<String, Object> answer = switch (path) {
            case "OtherUser/GetLoginInfo" -> login(form.getOrDefault("appuser", ""));
            case "Order/Create" -> order(cookie);
            case "Game/Role", "Game/Info" -> Map.of("status", 0, "msg", "ok");
            default -> Map.of("status", 1, "msg", "unknown path " + path);
        };
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> login(String appuser) {
        if (appuser.isEmpty()) {
            return Map.of("status", 1, "msg", "appuser is empty");
        }
        Map<String, String> user = usersByAppuser.computeIfAbsent(appuser, k -> {
            String uid = String.valueOf(nextUid++);
            return new HashMap<>(Map.of("uid", uid, "username", "player" + uid, "v_age", "18", "v_realname", "1", "isvalid", "1"));
        });
        user.put("signkey", UUID.randomUUID().toString().replace("-", ""));
        return Map.of("status", 0, "msg", "ok", "data", user);
    }

    private Map<String, Object> order(String cookie) {
        for (Map<String, String> user : usersByAppuser.values()) {
            if (cookie != null && cookie.contains("user=" + user.get("signkey"))) {
                String orderId = "LV" + System.currentTimeMillis() + nextOrder++;
                String code = "sign=" + Integer.toHexString((orderId + user.get("signkey")).hashCode())
                        + "&notifyUrl=http://127.0.0.1:" + port() + "/Order/Notify&accountId=" + user.get("uid");
                return Map.of("status", 0, "msg", "ok", "data", Map.of("order_id", orderId, "code", code));
            }
        }
        return Map.of("status", 1, "msg", "not signed in");
    }
}
