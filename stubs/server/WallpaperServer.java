/*
 * Stand-in for the wallpaper web server, on 127.0.0.1: GET /ctbw.php answers the catalogue (the
 * image files of FOLDER under "walls", plus the settings of FOLDER/settings.properties) and
 * GET /walls/NAME answers that file; anything else is 404.
 * Start: java stubs/server/WallpaperServer.java PORT FOLDER
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

public class WallpaperServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith("/walls/") ? path.substring(7) : "";
            byte[] body = null;
            if (path.equals("/ctbw.php")) {
                body = catalogue(folder).getBytes(StandardCharsets.UTF_8);
            } else if (!name.contains("/") && new File(folder, name).isFile()) {
                body = Files.readAllBytes(new File(folder, name).toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    static String catalogue(File folder) throws IOException {
        File[] images = folder.listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g)"));
        Arrays.sort(images);
        StringBuilder json = new StringBuilder("{\"walls\":[");
        for (int i = 0; i < images.length; i++) {
            json.append(i > 0 ? "," : "").append(quote(images[i].getName()));
        }
        json.append("]");
        Properties settings = new Properties();
        File file = new File(folder, "settings.properties");
        if (file.isFile()) {
            try (Reader reader = new FileReader(file)) {
                settings.load(reader);
            }
        }
        for (String key : settings.stringPropertyNames()) {
            json.append(",").append(quote(key)).append(":").append(quote(settings.getProperty(key)));
        }
        return json.append("}").toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
