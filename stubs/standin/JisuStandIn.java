// Stand-in for the JiSu exchange-rate server (exchange/single): a JDK HttpServer on 127.0.0.1 that
// answers in the server's JSON format with rates it computes from its own small table (units per US
// dollar; cross rates are divided through). The app reaches it through the zhenguang.jisu.url property.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class JisuStandIn {
    /** Units of each currency per US dollar, with the names the server gives. */
    static final Map<String, Double> PER_USD = new LinkedHashMap<>();
    static final Map<String, String> NAMES = new HashMap<>();

    static {
        add("USD", "美元", 1.0);
        add("CNY", "人民币", 7.2);
        add("HKD", "港币", 7.8);
        add("EUR", "欧元", 0.92);
        add("JPY", "日元", 150.0);
        add("GBP", "英镑", 0.79);
        add("AUD", "澳大利亚元", 1.52);
        add("CAD", "加拿大元", 1.36);
        add("CHF", "瑞士法郎", 0.88);
        add("KRW", "韩元", 1330.0);
        add("SGD", "新加坡元", 1.34);
        add("THB", "泰铢", 35.5);
    }

    private static void add(String code, String name, double perUsd) {
        PER_USD.put(code, perUsd);
        NAMES.put(code, name);
    }

    private final HttpServer server;

    private JisuStandIn(HttpServer server) {
        this.server = server;
    }

    public static JisuStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/exchange/single", JisuStandIn::single);
        server.start();
        return new JisuStandIn(server);
    }

    /** Base URL to put in zhenguang.jisu.url, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The rate the server gives for one unit of base in target, as the string it sends. */
    public static String rate(String base, String target) {
        return String.format(Locale.US, "%.4f", PER_USD.get(target) / PER_USD.get(base));
    }

    private static void single(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        StringBuilder raw = new StringBuilder(query == null ? "" : query);
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isEmpty()) raw.append('&').append(body);
        }
        for (String pair : raw.toString().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String appKey = form.get("appkey");
        String base = form.getOrDefault("currency", "").toUpperCase(Locale.ROOT);
        String json;
        if (appKey == null || appKey.isEmpty()) {
            json = "{\"status\":101,\"msg\":\"APPKEY为空或不存在\",\"result\":\"\"}";
        } else if (!PER_USD.containsKey(base)) {
            json = "{\"status\":201,\"msg\":\"货币不存在\",\"result\":\"\"}";
        } else {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            StringBuilder list = new StringBuilder();
            for (String code : PER_USD.keySet()) {
                if (code.equals(base)) continue;
                if (list.length() > 0) list.append(',');
                list.append('"').append(code).append("\":{\"name\":\"").append(NAMES.get(code))
                        .append("\",\"rate\":\"").append(rate(base, code))
                        .append("\",\"updatetime\":\"").append(time).append("\"}");
            }
            json = "{\"status\":0,\"msg\":\"ok\",\"result\":{\"currency\":\"" + base + "\",\"name\":\""
                    + NAMES.get(base) + "\",\"list\":{" + list + "}}}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        JisuStandIn standIn = start();
        System.out.println("zhenguang.jisu.url=" + standIn.url());
        Thread.currentThread().join();
    }
}
