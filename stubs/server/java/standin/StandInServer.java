// Stands in for the app's remote HTTP servers (the ad/app API host, the fuel price site and the
// village map site): one local JDK HttpServer that serves them all from the data files under standin/.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests arrive as /{originalHost}{originalPathAndQuery}; the host segment picks the part that
 * answers. GET query and POST form parameters are merged into one map.
 */
public final class StandInServer {
    /** While set, every request fails with 503, as when the servers are unreachable. */
    public static volatile boolean down;

    /** Starts the server on an ephemeral port of 127.0.0.1. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getPath();
        int slash = full.indexOf('/', 1);
        String host = slash < 0 ? full.substring(1) : full.substring(1, slash);
        String path = slash < 0 ? "/" : full.substring(slash);
        if (down) {
            text(ex, 503, "text/plain", "unavailable");
            return;
        }
        Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
        params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        try {
            if (host.equals("api.adserver.example")) {
                ApiHost.handle(ex, path, params);
            } else if (host.equals("www.mypetrolprice.com")) {
                FuelHost.handle(ex, path);
            } else if (host.equals("villagemap.in")) {
                VillageMapHost.handle(ex, path);
            } else {
                notFound(ex);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** The bytes of standin/{name}, or null if there is no such file. */
    static byte[] data(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    static JSONObject json(String name) throws IOException, JSONException {
        return new JSONObject(new String(data(name), StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void text(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void notFound(HttpExchange ex) throws IOException {
        text(ex, 404, "text/plain", "not found");
    }
}
