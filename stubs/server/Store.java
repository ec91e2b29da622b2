// Part of the backend stand-in (see FeelServer): the in-memory tables, each a list of JSON rows,
// with the seed data of seed.json in this folder loaded at start.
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
        Path seed = Paths.get(FeelServer.folder(), "seed.json");
        if (Files.isRegularFile(seed)) {
            try {
                JSONObject data = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
                for (String table : data.keySet()) {
                    JSONArray rows = data.getJSONArray(table);
                    for (int i = 0; i < rows.size(); i++) {
                        insert(table, rows.getJSONObject(i));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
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
}
