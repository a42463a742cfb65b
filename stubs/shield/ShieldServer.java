/*
 * Stand-in for the Shield key server, which cannot be had here. It keeps one random 16-byte data key
 * per tenant id and data id, in memory, and answers on /apikey?tenantId=T&dataId=D:
 * POST makes the key on first use and returns it in hex, GET returns it (404 when there is none),
 * DELETE removes it (404 when there is none); a request whose "Authorization: Bearer" token is not
 * the server's gets 401.
 * Start: java stubs/shield/ShieldServer.java PORT TOKEN   (listens on 127.0.0.1)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShieldServer {

    public static HttpServer start(int port, final String token) throws IOException {
        final Map<String, String> keys = new ConcurrentHashMap<String, String>();
        final SecureRandom random = new SecureRandom();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apikey", exchange -> {
            Map<String, String> params = new HashMap<String, String>();
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
            String id = params.get("tenantId") + "\n" + params.get("dataId");
            String method = exchange.getRequestMethod();
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "unauthorized");
            } else if (method.equals("POST")) {
                byte[] key = new byte[16];
                random.nextBytes(key);
                StringBuilder hex = new StringBuilder();
                for (byte b : key)
                    hex.append(String.format("%02x", b));
                keys.putIfAbsent(id, hex.toString());
                reply(exchange, 200, keys.get(id));
            } else if (method.equals("GET") && keys.containsKey(id)) {
                reply(exchange, 200, keys.get(id));
            } else if (method.equals("DELETE") && keys.remove(id) != null) {
                reply(exchange, 200, "deleted");
            } else {
                reply(exchange, 404, "no key");
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Shield stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
