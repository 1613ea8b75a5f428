/*
 * Stand-in for the promo and privacy server that the launch and exit screens call, which can't be
 * had here. A small HTTP server on a loopback port:
 *   POST /getalladswithadid.php (form field packagename) answers the apps of a catalogue file,
 *     one "name<TAB>package" a line, leaving out the asking package:
 *     {"success":1,"data":[{"app_name","package_name","app_icon"}...]}, or {"success":0} when none;
 *   GET /icons/<package>.png serves the placeholder icon, GET /privacy.html the privacy page.
 */
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class PromoServer {
    public static final Path DATA = Paths.get("stubs", "promo");
    public static final Path CATALOGUE = DATA.resolve("catalogue.tsv");

    private final HttpServer server;
    private final Path catalogue;

    /** Starts on a free loopback port, answering from the given catalogue file. */
    public PromoServer(Path catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/getalladswithadid.php", this::apps);
        server.createContext("/icons/", exchange -> send(exchange, "image/png", Files.readAllBytes(DATA.resolve("icon.png"))));
        server.createContext("/privacy.html", exchange -> send(exchange, "text/html", Files.readAllBytes(DATA.resolve("privacy.html"))));
        server.start();
    }

    /** The base address, ending with "/", as AppSettings.serverUrl takes it. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void apps(HttpExchange exchange) throws IOException {
        String asking = "";
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals("packagename")) {
                asking = URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        StringBuilder data = new StringBuilder();
        List<String> lines = Files.readAllLines(catalogue, StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] app = line.split("\t");
            if (app.length < 2 || app[1].equals(asking)) {
                continue;
            }
            data.append(data.length() == 0 ? "" : ",")
                    .append("{\"app_name\":").append(quote(app[0]))
                    .append(",\"package_name\":").append(quote(app[1]))
                    .append(",\"app_icon\":").append(quote(url() + "icons/" + app[1] + ".png")).append("}");
        }
        String json = data.length() == 0 ? "{\"success\":0}" : "{\"success\":1,\"data\":[" + data + "]}";
        send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
