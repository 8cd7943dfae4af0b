// Stand-in for the ad-configuration server (https://ads.example/adsjson.php), which can't be had
// here: an HTTP server on a free loopback port that answers GET /adsjson.php?package=P with the
// JSON file P.json of its folder, and 404 when the folder has none for P.
package example.ads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdsJsonServer {
    private final HttpServer server;

    public AdsJsonServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/adsjson.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                String packageName = query != null && query.startsWith("package=") ? query.substring(8) : "";
                File file = new File(folder, packageName + ".json");
                boolean found = file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The address to which a package name is appended, as the app's setting holds it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/adsjson.php?package=";
    }

    public void stop() {
        server.stop(0);
    }
}
