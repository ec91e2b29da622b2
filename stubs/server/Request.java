// Part of the backend stand-in (see FeelServer): one request, its JSON body or multipart fields
// and files, and the user its "token" header names.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    /** One multipart file part. */
    public static class Part {
        public String filename;
        public byte[] bytes;
    }

    /** The JSON body, or the multipart text fields. */
    public final JSONObject body = new JSONObject();
    public final Map<String, Part> files = new HashMap<>();
    public final String token;
    private final Store store;

    Request(HttpExchange exchange, byte[] raw, Store store) {
        this.store = store;
        String header = exchange.getRequestHeaders().getFirst("token");
        token = header == null ? "" : header;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).trim());
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body.putAll(JSON.parseObject(text));
            }
        }
    }

    public String text(String key) {
        String value = body.getString(key);
        return value == null ? "" : value.trim();
    }

    public int integer(String key, int fallback) {
        try {
            return Integer.parseInt(text(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public double number(String key, double fallback) {
        try {
            return Double.parseDouble(text(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user that the token names, or null. */
    public JSONObject user() {
        return token.isEmpty() ? null : store.find("user", "token", token);
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String data = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : data.split("--" + boundary)) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = between(head, "name=\"");
            String filename = between(head, "filename=\"");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                Part part = new Part();
                part.filename = filename;
                part.bytes = bytes;
                files.put(name, part);
            } else if (name != null) {
                body.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String head, String start) {
        int i = head.indexOf(start);
        return i < 0 ? null : head.substring(i + start.length(), head.indexOf('"', i + start.length()));
    }
}
