// A small stand-in for the shopping app's backend server, written for running the app and its
// tests here. It answers the app's POST requests to /index.php/Api/<Path> with JSON and serves
// small generated PNG images under /images/. All state lives in memory (see ShopData).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    static final String API_PREFIX = "/index.php/Api/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final ShopData data;
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    private ShopServer(HttpServer server, ExecutorService executor, ShopData data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port), with state freshly loaded from seed.json. */
    public static ShopServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        try {
            ShopData data = ShopData.fromSeed();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "shopserver");
                t.setDaemon(true);
                return t;
            });
            ShopServer s = new ShopServer(http, pool, data);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the shop server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer s = start(port);
        System.out.println(s.url());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                byte[] png = pngCache.computeIfAbsent(path.substring("/images/".length()), ShopServer::solidPng);
                send(ex, 200, "image/png", png);
                return;
            }
            JsonObject body = readBody(ex);
            Map<String, Object> reply;
            if (path.startsWith(API_PREFIX)) {
                String api = path.substring(API_PREFIX.length());
                while (api.endsWith("/")) api = api.substring(0, api.length() - 1);
                synchronized (data) {
                    reply = data.dispatch(api, body, baseUrl(ex));
                }
            } else {
                reply = null;
            }
            if (reply == null) {
                reply = new LinkedHashMap<>();
                reply.put("success", "0");
                reply.put("message", "Unknown endpoint");
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("success", "0");
            reply.put("message", "Server error: " + e);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Image links are built on the host the client used, so they work whatever name reached us. */
    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return (host == null || host.isBlank()) ? url() : "http://" + host.trim();
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement el = JsonParser.parseString(text);
                return el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException notJson) {
                return new JsonObject();
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 PNG of one colour chosen from the name, so different images look different. */
    static byte[] solidPng(String name) {
        int h = name.hashCode();
        Color c = Color.getHSBColor(((h & 0x7fffffff) % 360) / 360f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
