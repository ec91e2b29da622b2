// Stand-in for the app's backend server, which cannot be had here: a small in-memory HTTP server
// (JDK com.sun.net.httpserver) that answers the endpoints of URLConstant with the JSON shapes the
// app's beans read. Every answer is {"code","msg","data"}; code 500 means success (as
// RetrofitUtils reads it), any other code is a refusal with its msg. The "token" header names the
// user. Started by its own main (port from the first argument or 8754) and by tests in-process.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeelServer {
    public static final String SYSTEM = "/system/";

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** What a handler answers: the code, msg and data of the JSON reply. */
    public static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(String msg, Object data) {
            return new Reply(500, msg, data);
        }

        public static Reply ok(Object data) {
            return ok("成功", data);
        }

        public static Reply fail(String msg) {
            return new Reply(400, msg, null);
        }

        public static Reply fail(String msg, Object data) {
            return new Reply(400, msg, data);
        }
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    /** Files the app uploaded, served back under their path ("files/upload/..."). */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final HttpServer http;

    public FeelServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        LoginApi.register(this);
        MineListApi.register(this);
        PeopleApi.register(this);
        MeetApi.register(this);
        FindApi.register(this);
        ProfileApi.register(this);
        HomeApi.register(this);
    }

    public static FeelServer start(int port) throws IOException {
        FeelServer server = new FeelServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8754;
        start(port);
        System.out.println("server: listening on http://127.0.0.1:" + port + "/");
    }

    /** Registers a handler for an endpoint path relative to system/, e.g. "login/getyanzheng". */
    public void route(String path, Handler handler) {
        routes.put(SYSTEM + path, handler);
    }

    /** Stores an uploaded file and answers the path under which it is served. */
    public String saveUpload(Request.Part part) {
        String name = part.filename == null ? "file" : part.filename;
        String path = "files/upload/" + store.nextId("upload") + "_" + name;
        uploads.put(path, part.bytes);
        return path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Handler handler = routes.get(path);
            if (handler != null) {
                Request request = new Request(exchange, readAll(exchange.getRequestBody()), store);
                Reply reply;
                synchronized (store) {
                    reply = handler.handle(request);
                }
                JSONObject body = new JSONObject(true);
                body.put("code", reply.code);
                body.put("msg", reply.msg);
                body.put("data", reply.data);
                send(exchange, 200, "application/json;charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                byte[] bytes = uploads.get(path.substring(1));
                Path file = Paths.get(folder(), path.substring(1));
                if (bytes == null && Files.isRegularFile(file)) {
                    bytes = Files.readAllBytes(file);
                }
                if (bytes == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
                }
            } else {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** This folder (stubs/server), where the seed data and static files lie. */
    static String folder() {
        return System.getProperty("feel.server.dir", "stubs/server");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
