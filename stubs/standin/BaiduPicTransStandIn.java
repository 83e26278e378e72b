// Stand-in for Baidu's picture translation (aip.baidubce.com file/2.0/mt/pictrans/v1), added to the Baidu stand-in
// (BaiduStandIn) through register(server). No package translates pictures, so it answers plainly in the API's
// format from the request: error_code 0 and data.pasteImg = the image it was sent with a band across the top
// that names the requested pair ("from->to"), as Base64 JPEG. A request without access_token gets error 110,
// a request without an image 69004 ("content empty"). Each pair it was asked for is kept in pairs.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class BaiduPicTransStandIn {
    /** Each pair asked for, as "from->to". */
    public static final List<String> pairs = new CopyOnWriteArrayList<>();

    private BaiduPicTransStandIn() {
    }

    public static void register(HttpServer server) {
        server.createContext("/file/2.0/mt/pictrans/v1", BaiduPicTransStandIn::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String answer;
        // Only the presence of access_token is checked; Baidu also rejects a token it did not
        // issue or that has expired.
        if (query == null || !query.contains("access_token=")) {
            answer = "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}";
        } else {
            Map<String, byte[]> parts = multipart(exchange);
            String from = text(parts.get("from"));
            String to = text(parts.get("to"));
            // from and to are not checked, so an empty or unsupported language still succeeds,
            // where Baidu answers with an error.
            pairs.add(from + "->" + to);
            byte[] image = parts.get("image");
            BufferedImage source = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            if (source == null) {
                answer = "{\"error_code\":69004,\"error_msg\":\"Content is empty\"}";
            } else {
                // sumSrc, sumDst and content stay empty here, while Baidu fills them with the
                // recognised and translated text.
                answer = "{\"error_code\":0,\"error_msg\":\"success\",\"data\":{\"from\":\"" + from + "\",\"to\":\"" + to
                        + "\",\"sumSrc\":\"\",\"sumDst\":\"\",\"pasteImg\":\"" + paste(source, from + "->" + to)
                        + "\",\"content\":[]}}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String paste(BufferedImage source, String label) throws IOException {
        BufferedImage target = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = target.createGraphics();
        g.drawImage(source, 0, 0, null);
        int band = Math.max(12, source.getHeight() / 6);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, source.getWidth(), band);
        g.setColor(Color.BLACK);
        g.drawString(label, 2, band - 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(target, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name (bytes kept as sent). */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
