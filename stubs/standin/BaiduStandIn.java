// Stand-in for the Baidu AI open platform that the app calls for text recognition
// and landmark recognition: a JDK HttpServer on 127.0.0.1 (port 0 = any free port). The app reaches it
// through the System property zhenguang.baidu.url. Paths served:
//   POST oauth/2.0/token                        -> {"access_token", "expires_in"} (credentials not checked)
//   POST rest/2.0/ocr/v1/general_basic          -> the Base64 "image" handed to Debian's tesseract CLI
//                                                  (chi_sim+eng), answered as {"words_result":[{"words"}]}
//   POST rest/2.0/image-classify/v1/landmark    -> no package recognises landmarks: answers the words
//                                                  tesseract reads on the picture as the name, in
//                                                  {"result":{"landmark"}} ("" when it reads none)
// A request without access_token gets Baidu's error 110 answer.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * OCR and landmark requests pass through withToken. It takes form fields from the query and then
 * from the urlencoded body, where a body value replaces a query value with the same key. It
 * answers 110 only when the query has no access_token key, so any value passes, unlike Baidu,
 * which rejects tokens it did not issue. It turns any handler exception, such as a missing
 * tesseract program or bad Base64, into HTTP 500 with 282000. Both handlers share tesseract, which
 * writes the decoded image to a temporary file, reads stdout and deletes the file, so a picture it
 * cannot read gives an empty word list.
 */
public final class BaiduStandIn {
    public static final String TOKEN = "standin-access-token";

    private final HttpServer server;

    private BaiduStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/2.0/token", exchange -> answer(exchange, 200,
                "{\"access_token\":\"" + TOKEN + "\",\"expires_in\":2592000,\"scope\":\"standin\"}"));
        server.createContext("/rest/2.0/ocr/v1/general_basic", withToken(this::generalBasic));
        server.createContext("/rest/2.0/image-classify/v1/landmark", withToken(this::landmark));
        server.start();
    }

    /** Starts a stand-in on the port (0 = any free one). */
    public static BaiduStandIn start(int port) throws IOException {
        return new BaiduStandIn(port);
    }

    /** Base URL with a trailing slash, as Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public HttpServer server() {
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    private interface FormHandler {
        String handle(Map<String, String> form) throws IOException, InterruptedException;
    }

    private static HttpHandler withToken(FormHandler handler) {
        return exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> form = parseForm(query == null ? "" : query);
            if (!form.containsKey("access_token")) {
                answer(exchange, 200, "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}");
                return;
            }
            form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            try {
                answer(exchange, 200, handler.handle(form));
            } catch (Exception e) {
                answer(exchange, 500, "{\"error_code\":282000,\"error_msg\":\"internal error\"}");
            }
        };
    }

    private String generalBasic(Map<String, String> form) throws IOException, InterruptedException {
        String image = form.get("image");
        if (image == null || image.isEmpty()) {
            return "{\"error_code\":216101,\"error_msg\":\"not enough param\"}";
        }
        List<String> lines = tesseract(image);
        StringBuilder json = new StringBuilder("{\"log_id\":" + System.nanoTime() + ",\"words_result_num\":" + lines.size() + ",\"words_result\":[");
        for (int i = 0; i < lines.size(); i++) {
            json.append(i == 0 ? "" : ",").append("{\"words\":\"").append(escape(lines.get(i))).append("\"}");
        }
        return json.append("]}").toString();
    }

    private String landmark(Map<String, String> form) throws IOException, InterruptedException {
        if (form.get("image") == null || form.get("image").isEmpty()) {
            return "{\"error_code\":216101,\"error_msg\":\"not enough param\"}";
        }
        String landmark = String.join(" ", tesseract(form.get("image")));
        return "{\"log_id\":" + System.nanoTime() + ",\"result\":{\"landmark\":\"" + escape(landmark) + "\"}}";
    }

    /** The non-blank lines Debian's tesseract reads on the Base64 picture. */
    private static List<String> tesseract(String image) throws IOException, InterruptedException {
        File file = File.createTempFile("baidu-standin", ".png");
        try {
            Files.write(file.toPath(), Base64.getMimeDecoder().decode(image));
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            process.waitFor(60, TimeUnit.SECONDS);
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) lines.add(line.trim());
            }
            return lines;
        } finally {
            file.delete();
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in until killed; prints the URL to give as -Dzhenguang.baidu.url. */
    public static void main(String[] args) throws IOException {
        BaiduStandIn standIn = start(0);
        System.out.println(standIn.url());
    }
}
