// Stand-in for the maker's servers: template list, files, app list and privacy page, computed from a data folder.
package stubs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WaveServer {
    private final File dir;
    private final String base = System.getenv("WAVE_SERVER_URL");
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private WaveServer(File dataDir) throws IOException {
        dir = dataDir;
        // The server listens on loopback only, at the port of WAVE_SERVER_URL; the URL's host is
        // not used for binding, but the whole URL prefixes every file link the lists hand out.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(base).getPort()), 0);
        server.createContext("/api/waves", ex -> json(ex, Collections.singletonMap("video", waves())));
        server.createContext("/api/apps", ex -> json(ex, Collections.singletonMap("data", apps())));
        server.createContext("/privacy", ex -> file(ex, new File(dir, "privacy.html")));
        server.createContext("/files/", ex -> file(ex, new File(dir, ex.getRequestURI().getPath().substring(7))));
        server.setExecutor(pool);
        server.start();
    }

    public static WaveServer start(File dataDir) {
        try {
            return new WaveServer(dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private List<Map<String, Object>> waves() {
        List<Integer> numbers = new ArrayList<>();
        File[] folders = new File(dir, "templates").listFiles(File::isDirectory);
        for (File f : folders == null ? new File[0] : folders) numbers.add(Integer.parseInt(f.getName()));
        Collections.sort(numbers);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n : numbers) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("songnumber", n);
            item.put("songpreviewvideofile", url("templates/" + n + "/tmp.mp4"));
            item.put("songvideofile", url("templates/" + n + "/video.mp4"));
            item.put("songthumb", url("templates/" + n + "/thumb.png"));
            list.add(item);
        }
        return list;
    }

    private List<Map<String, String>> apps() throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, "apps.json").toPath()), StandardCharsets.UTF_8);
        List<Map<String, String>> apps = new Gson().fromJson(text, new TypeToken<List<Map<String, String>>>() {}.getType());
        // The AppIcon paths in apps.json are rewritten into links to this server's files route.
        for (Map<String, String> app : apps) app.put("AppIcon", url(app.get("AppIcon")));
        return apps;
    }

    private String url(String path) {
        return base + "/files/" + path;
    }

    private void json(HttpExchange ex, Object body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json");
        send(ex, 200, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, new byte[0]);
            return;
        }
        if (f.getName().endsWith(".html")) ex.getResponseHeaders().set("Content-Type", "text/html");
        send(ex, 200, Files.readAllBytes(f.toPath()));
    }

    private void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
