// Stand-in for the app's own server (base URL from System property zhenguang.app.url): answers
// protocol/config/getConfig.json with the two agreement page addresses, which it serves itself, and
// records feedback/add.json posts together with their headers. Plain JDK HttpServer on 127.0.0.1.
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every request is recorded in received before it is answered, whatever its path, so a test can
 * inspect the headers and body the app sent; paths it does not know get a JSON 404. start binds
 * port 0 and then publishes the chosen port through zhenguang.app.url, so that property only holds
 * this server's address once start has returned.
 */
public final class AppServerStandIn {
    /** One request the stand-in received. */
    public static final class Received {
        public final String path;
        public final Headers headers;
        public final String body;

        Received(String path, Headers headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private AppServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1 and points zhenguang.app.url at it. */
    public static AppServerStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AppServerStandIn standIn = new AppServerStandIn(server);
        server.createContext("/", standIn::handle);
        server.start();
        System.setProperty("zhenguang.app.url", standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new Received(path, exchange.getRequestHeaders(), body));
        if (path.endsWith("/protocol/config/getConfig.json")) {
            reply(exchange, 200, "application/json", "{\"code\":200,\"msg\":\"success\",\"data\":["
                    + "{\"protocolType\":1,\"protocolUrl\":\"" + url() + "pages/privacy.html\"},"
                    + "{\"protocolType\":2,\"protocolUrl\":\"" + url() + "pages/user.html\"}]}");
        } else if (path.endsWith("/feedback/add.json")) {
            reply(exchange, 200, "application/json", "{\"code\":200,\"msg\":\"success\",\"data\":\"ok\"}");
        } else if (path.equals("/pages/privacy.html") || path.equals("/pages/user.html")) {
            String title = path.contains("privacy") ? "隐私政策" : "用户服务协议";
            reply(exchange, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>This page is served by the app-server stand-in.</p></body></html>");
        } else {
            reply(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"not found\",\"data\":null}");
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own until the process is stopped; prints its base URL. */
    public static void main(String[] args) throws Exception {
        AppServerStandIn standIn = start();
        System.out.println("zhenguang.app.url=" + standIn.url());
        Thread.currentThread().join();
    }
}
