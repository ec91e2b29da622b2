// Part of the backend stand-in (see FeelServer): store categories and the store queries of the
// Find screens: filter (district, category, order by average price or distance), search by name,
// and one store's details with its pictures and facilities.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.FeelServer.Reply;

public class FindApi {
    static final int PAGE_SIZE = 10;

    static void register(FeelServer server) {
        Store store = server.store;
        server.route("types/findall", request -> {
            JSONArray types = new JSONArray();
            for (JSONObject row : store.table("types")) {
                JSONObject type = new JSONObject(true);
                type.put("ty_id", row.get("ty_id"));
                type.put("ty_name", row.get("ty_name"));
                types.add(type);
            }
            return Reply.ok(types);
        });
        server.route("store/findcondit", request -> {
            JSONObject query = query(request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.table("store")) {
                if (matches(row, "ci_id", query.getString("st_ciid"))
                        && matches(row, "st_district", query.getString("st_district"))
                        && matches(row, "ty_id", query.getString("st_tyid"))) {
                    rows.add(row);
                }
            }
            Comparator<JSONObject> order = (a, b) -> 0;
            String average = query.getString("st_average");
            if ("1".equals(average)) {
                order = Comparator.comparingDouble(row -> number(row, "st_average"));
            } else if ("2".equals(average)) {
                order = Comparator.<JSONObject>comparingDouble(row -> number(row, "st_average")).reversed();
            }
            String pa = request.text("pa");
            if ("1".equals(pa) || "2".equals(pa)) {
                Comparator<JSONObject> near = Comparator.comparingDouble(row -> distance(row, query));
                order = order.thenComparing("1".equals(pa) ? near : near.reversed());
            }
            rows.sort(order);
            return Reply.ok(page(store, rows, request.integer("limit", 1), query));
        });
        server.route("store/findbynamelike", request -> {
            JSONObject query = query(request);
            String name = query.getString("st_name") == null ? "" : query.getString("st_name").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.table("store")) {
                if (matches(row, "ci_id", query.getString("st_ciid")) && row.getString("st_name").contains(name)) {
                    rows.add(row);
                }
            }
            if (rows.isEmpty()) {
                return Reply.fail("没有找到“" + name + "”相关的店铺");
            }
            return Reply.ok(page(store, rows, request.integer("limit", 1), query));
        });
        server.route("store/findbyId", request -> {
            JSONObject row = store.find("store", "st_id", request.text("st_id"));
            if (row == null) {
                return Reply.fail("店铺不存在");
            }
            JSONObject details = item(store, row, new JSONObject());
            details.put("st_correlation", row.get("st_startime"));
            JSONArray facilities = new JSONArray();
            JSONArray names = row.getJSONArray("facilities");
            for (int i = 0; names != null && i < names.size(); i++) {
                JSONObject facility = new JSONObject(true);
                facility.put("fa_name", names.getString(i));
                facility.put("fa_path", "files/facility.png");
                facilities.add(facility);
            }
            details.put("facilityList", facilities);
            return Reply.ok(details);
        });
    }

    private static JSONObject query(Request request) {
        JSONObject query = request.body.getJSONObject("store");
        return query == null ? new JSONObject() : query;
    }

    /** An empty filter matches every row. */
    private static boolean matches(JSONObject row, String field, String value) {
        return value == null || value.trim().isEmpty() || value.trim().equals(String.valueOf(row.get(field)));
    }

    private static double number(JSONObject row, String field) {
        try {
            return Double.parseDouble(String.valueOf(row.get(field)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres from the coordinates the request sent, or 0 when it sent none. */
    static double distance(JSONObject row, JSONObject query) {
        try {
            return Store.distance(Double.parseDouble(query.getString("st_latitude")), Double.parseDouble(query.getString("st_longitude")),
                    number(row, "st_latitude"), number(row, "st_longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject page(Store store, List<JSONObject> rows, int page, JSONObject query) {
        JSONArray date = new JSONArray();
        for (int i = Math.max(page - 1, 0) * PAGE_SIZE; i < rows.size() && date.size() < PAGE_SIZE; i++) {
            date.add(item(store, rows.get(i), query));
        }
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("zong", rows.size());
        data.put("date", date);
        return data;
    }

    /** A store row as the app's beans read it: its fields, category, city, pictures and distance. */
    static JSONObject item(Store store, JSONObject row, JSONObject query) {
        JSONObject item = new JSONObject(true);
        for (String key : row.keySet()) {
            if (!key.equals("pictures") && !key.equals("facilities") && !key.equals("id")) {
                item.put(key, row.get(key));
            }
        }
        JSONArray typesList = new JSONArray();
        JSONObject type = store.find("types", "ty_id", row.get("ty_id"));
        if (type != null) {
            JSONObject entry = new JSONObject(true);
            entry.put("ty_name", type.get("ty_name"));
            typesList.add(entry);
        }
        item.put("typesList", typesList);
        JSONArray cityList = new JSONArray();
        JSONObject city = store.find("city", "ci_id", row.get("ci_id"));
        if (city != null) {
            JSONObject entry = new JSONObject(true);
            entry.put("ci_name", city.get("ci_name"));
            cityList.add(entry);
        }
        item.put("cityList", cityList);
        JSONArray pictureList = new JSONArray();
        JSONArray pictures = row.getJSONArray("pictures");
        for (int i = 0; pictures != null && i < pictures.size(); i++) {
            JSONObject picture = new JSONObject(true);
            picture.put("pi_path", pictures.getString(i));
            pictureList.add(picture);
        }
        item.put("pictureList", pictureList);
        JSONObject juli = new JSONObject();
        juli.put("juli", distance(row, query));
        item.put("juli", juli);
        return item;
    }
}
