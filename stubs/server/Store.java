// Part of the backend stand-in (see FeelServer): the in-memory tables, each a list of JSON rows,
// with the seed data of the seed*.json files in this folder loaded at start.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();

    Store() {
        // Seed data: every seed*.json file of this folder, each an object of table name -> rows.
        try (java.util.stream.Stream<Path> files = Files.list(Paths.get(FeelServer.folder()))) {
            for (Path seed : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("seed.*\\.json")).sorted()::iterator) {
                JSONObject data = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
                for (String table : data.keySet()) {
                    JSONArray rows = data.getJSONArray(table);
                    for (int i = 0; i < rows.size(); i++) {
                        insert(table, rows.getJSONObject(i));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized int nextId(String table) {
        int id = ids.getOrDefault(table, 0) + 1;
        ids.put(table, id);
        return id;
    }

    /** Adds a row; a row without an "id" gets the table's next one. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (row.containsKey("id")) {
            ids.put(table, Math.max(ids.getOrDefault(table, 0), row.getIntValue("id")));
        } else {
            row.put("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JSONObject> findAll(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The last code sent to a phone (the stand-in keeps what the SMS gateway would deliver). */
    public synchronized String smsCode(String phone) {
        JSONObject sms = null;
        for (JSONObject row : findAll("sms", "phone", phone)) {
            sms = row;
        }
        return sms == null ? null : sms.getString("code");
    }

    /** Distance in metres between two points given in degrees (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
