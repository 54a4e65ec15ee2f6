/*
 * Stand-in for the app's server (stubs/server). The real server can't be had, so this small one answers the
 * app's one API URL from state it keeps in memory (seeded from stubs/server/data.json), and serves the pages
 * and placeholder images its replies name. Tests start it in-process; main() runs it alone.
 */
package tzts.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TztsServer {

    private static final String API_PATH = "/api/api_siss.php";

    private static HttpServer server;
    private static Store store;
    private static Api api;
    private static String url;

    /**
     * Starts the server once per JVM on 127.0.0.1 (port 0 = any free port); a second call returns the running
     * server's URL. Returns the API URL to give the app (its `tzts.server` setting).
     */
    public static synchronized String start(int port) {
        if (server != null) {
            return url;
        }
        Path dir = Paths.get(System.getProperty("tzts.server.dir", "stubs/server"));
        store = new Store(dir);
        api = new Api(store);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.createContext(API_PATH, TztsServer::answer);
        server.createContext("/img/", exchange -> serveFile(dir, exchange));
        server.createContext("/pages/", exchange -> serveFile(dir, exchange));
        // The server's threads take the daemon flag of the thread that starts it: started from a daemon thread,
        // an in-process server does not keep a test or the app's start command running.
        Thread starter = new Thread(server::start, "tzts-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
        return url;
    }

    /** Back to the seed state: data.json read again; members, codes, tokens and feedback added since are gone. */
    public static void reset() {
        store.reset();
    }

    /** The last verification code the SMS stand-in "sent" to the phone, or null. */
    public static String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** The member's available balance (vip_residual_amt), e.g. "200.00". */
    public static String balance(String phone) {
        synchronized (store) {
            return store.members.get(phone).vip_residual_amt;
        }
    }

    /** The member's frozen sum (vip_lend_cost): the prices of the books on the member's list. */
    public static String frozen(String phone) {
        synchronized (store) {
            return Store.money(store.frozen(store.members.get(phone)));
        }
    }

    /** The item_no of each of the member's favourites, in the order they were added. */
    public static List<String> favourites(String phone) {
        synchronized (store) {
            List<String> itemNos = new ArrayList<>();
            for (Store.Favourite row : store.members.get(phone).favourites) {
                itemNos.add(row.item_no);
            }
            return itemNos;
        }
    }

    /** The texts of the feedback received, oldest first. */
    public static List<String> feedbacks() {
        synchronized (store) {
            List<String> texts = new ArrayList<>();
            for (Store.Feedback row : store.feedback) {
                texts.add(row.msg_content);
            }
            return texts;
        }
    }

    /** How many times the member has signed in. */
    public static int signIns(String phone) {
        synchronized (store) {
            return store.members.get(phone).vip_signin;
        }
    }

    /** The member's profile: vip_name, vip_sex, vip_birthday, vip_degree; null for a phone not registered. */
    public static Map<String, String> profile(String phone) {
        synchronized (store) {
            Store.Member member = store.members.get(phone);
            if (member == null) {
                return null;
            }
            Map<String, String> profile = new LinkedHashMap<>();
            profile.put("vip_name", member.vip_name);
            profile.put("vip_sex", member.vip_sex);
            profile.put("vip_birthday", member.vip_birthday);
            profile.put("vip_degree", member.vip_degree);
            return profile;
        }
    }

    /** The member's password as the server now holds it. */
    public static String password(String phone) {
        synchronized (store) {
            return store.members.get(phone).vip_pass;
        }
    }

    /** Runs the server alone on 127.0.0.1, port from -Dtzts.port (default 8899), until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        String apiUrl = start(Integer.getInteger("tzts.port", 8899));
        System.out.println("[tzts.server] serving " + Paths.get(System.getProperty("tzts.server.dir", "stubs/server")).toAbsolutePath());
        System.out.println("[tzts.server] give the app: -Dtzts.server=" + apiUrl);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
        String json = api.handle(params, base);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** application/x-www-form-urlencoded, UTF-8. */
    private static void readForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Serves a file under the server's folder: /img/... (placeholder images) and /pages/... (pages). */
    private static void serveFile(Path dir, HttpExchange exchange) throws IOException {
        readAll(exchange.getRequestBody());
        Path root = dir.toAbsolutePath().normalize();
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
