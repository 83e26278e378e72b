// Stand-in for the Volcengine visual API (visual.volcengineapi.com) that the image-effect screens call through the
// signed client app/ui/vision/VisionApiClient. It answers the two actions the app uses, in the API's format
// (code 10000), from the image it was sent: StretchRecovery returns that image as it is, OverResolutionV2 returns
// it enlarged twice by Java's own image scaling. The signature is not checked. Runs on 127.0.0.1; point the app at it
// with the System property zhenguang.vision.url (for example http://127.0.0.1:PORT).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class VisionStandIn {
    private final HttpServer server;
    /** The Action of each request received, in order. */
    public final List<String> actions = new CopyOnWriteArrayList<>();

    private VisionStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static VisionStandIn start() throws IOException {
        return new VisionStandIn(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String action = param(query, "Action");
        actions.add(String.valueOf(action));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        try {
            if ("StretchRecovery".equals(action)) {
                String image = param(body, "image_base64");
                Base64.getDecoder().decode(image);
                answer = "{\"code\":10000,\"message\":\"Success\",\"data\":{\"image\":\"" + image + "\"}}";
            } else if ("OverResolutionV2".equals(action)) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String image = request.getAsJsonArray("binary_data_base64").get(0).getAsString();
                answer = "{\"code\":10000,\"message\":\"Success\",\"data\":{\"binary_data_base64\":[\""
                        + enlarge(image) + "\"]}}";
            } else {
                answer = "{\"code\":50400,\"message\":\"Unknown action\"}";
            }
        } catch (RuntimeException | IOException e) {
            answer = "{\"code\":50207,\"message\":\"Image decode error\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String enlarge(String base64) throws IOException {
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        if (source == null) {
            throw new IOException("not an image");
        }
        BufferedImage target = new BufferedImage(source.getWidth() * 2, source.getHeight() * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = target.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, target.getWidth(), target.getHeight(), null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(target, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String param(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Runs the stand-in on the given port (default 8091) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        VisionStandIn standIn = new VisionStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("vision stand-in at " + standIn.url());
    }
}
