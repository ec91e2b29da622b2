// Part of the backend stand-in (see FeelServer): what the four home tabs show — the meet-ups of a
// day and the stores of a city (paged, with the distance from the sent coordinates), the banner
// pictures, the chat list of matches, following / fans / mutual follows, the business contact and
// WeChat unified orders (signed as WeChat signs them: md5 of the sorted fields and the key).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import server.FeelServer.Reply;

public class HomeApi {
    static final int PAGE_SIZE = 10;
    static final String WX_APPID = System.getProperty("feel.wx.appid", "wxfeel00000000001");
    static final String WX_PARTNER = System.getProperty("feel.wx.partnerid", "1900000109");
    static final String WX_KEY = System.getProperty("feel.wx.key", "feelstandinpaykey0000000000000000");

    static void register(FeelServer server) {
        Store store = server.store;
        server.route("meeting/findalllimit", request -> {
            JSONObject meeting = request.body.getJSONObject("meeting");
            String city = meeting == null ? "" : text(meeting, "me_ciid");
            String day = meeting == null ? "" : text(meeting, "me_issuetime");
            if (city.isEmpty() || day.isEmpty()) {
                return Reply.fail("请选择城市和日期");
            }
            double[] from = point(meeting, "me_longitude", "me_latitude");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.table("meeting")) {
                if (city.equals(row.getString("me_ciid")) && text(row, "me_startime").startsWith(day)) {
                    JSONObject item = (JSONObject) row.clone();
                    item.put("juli", juli(from, row, "me_longitude", "me_latitude"));
                    item.put("labelList", labels(store, row.getString("me_uid")));
                    rows.add(item);
                }
            }
            rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getJSONObject("juli").getDoubleValue("juli"))
                    .thenComparing(r -> text(r, "me_startime")));
            return page(request, rows, "list");
        });
        server.route("listplaypicture/findall", request -> {
            JSONArray pictures = new JSONArray();
            for (JSONObject row : store.table("listplaypicture")) {
                JSONObject item = new JSONObject(true);
                item.put("path", row.getString("path"));
                pictures.add(item);
            }
            return pictures.isEmpty() ? Reply.fail("暂无轮播图") : Reply.ok(pictures);
        });
        server.route("store/findall", request -> {
            JSONObject filter = request.body.getJSONObject("store");
            String city = filter == null ? "" : text(filter, "st_ciid");
            if (city.isEmpty()) {
                return Reply.fail("请选择城市");
            }
            double[] from = point(filter, "st_longitude", "st_latitude");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.findAll("store", "ci_id", city)) {
                rows.add(storeItem(store, row, from));
            }
            rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getJSONObject("juli").getDoubleValue("juli"))
                    .thenComparingInt(r -> r.getIntValue("st_id")));
            return page(request, rows, "date");
        });
        server.route("inforlist/getOneMes", request -> {
            JSONObject me = store.find("user", "u_username", request.text("uid"));
            if (me == null) {
                return Reply.fail("用户不存在");
            }
            String myId = me.getString("u_id");
            JSONArray list = new JSONArray();
            List<JSONObject> matches = new ArrayList<>(store.table("match"));
            matches.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("id")));
            for (JSONObject match : matches) {
                String other = myId.equals(match.getString("in_uid")) ? match.getString("in_fuid")
                        : myId.equals(match.getString("in_fuid")) ? match.getString("in_uid") : null;
                JSONObject peer = other == null ? null : store.find("user", "u_id", other);
                if (peer == null) {
                    continue;
                }
                JSONObject item = new JSONObject(true);
                item.put("id", match.containsKey("in_id") ? match.getIntValue("in_id") : match.getIntValue("id"));
                item.put("uid", me.getString("u_username"));
                item.put("name", me.getString("u_name"));
                item.put("myheadpath", me.getString("u_headpath"));
                item.put("friendid", peer.getString("u_username"));
                item.put("fname", peer.getString("u_name"));
                item.put("fheadpath", peer.getString("u_headpath"));
                item.put("fsex", peer.getString("u_sex"));
                item.put("similarity", match.getIntValue("in_similarity"));
                item.put("adddate", text(match, "in_adddate"));
                list.add(item);
            }
            return Reply.ok(list);
        });
        server.route("follow/getByUsername", request -> follows(store, request, false, false));
        server.route("follow/getFensi", request -> follows(store, request, true, false));
        server.route("follow/getHuguan", request -> follows(store, request, false, true));
        server.route("business/get", request -> {
            List<JSONObject> rows = store.table("business");
            if (rows.isEmpty()) {
                return Reply.fail("暂无联系方式");
            }
            JSONObject row = rows.get(0);
            JSONObject data = new JSONObject(true);
            data.put("mail", row.getString("mail"));
            data.put("phone", row.getString("phone"));
            data.put("wechart", row.getString("wechart"));
            return Reply.ok(data);
        });
        server.route("wxPay/unifiedOrder", request -> {
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            String orderNo = request.text("orderNo");
            double amount = request.number("amount", 0);
            if (orderNo.isEmpty() || amount <= 0) {
                return Reply.fail("订单号或金额不正确");
            }
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            TreeMap<String, String> order = new TreeMap<>();
            order.put("appid", WX_APPID);
            order.put("partnerid", WX_PARTNER);
            // The prepay id is computed here as an md5 of the order number, amount and body;
            // WeChat Pay instead issues the prepay id in its reply to a unified-order request.
            order.put("prepayid", "wx" + md5(orderNo + "|" + request.text("amount") + "|" + request.text("body")).substring(0, 30));
            order.put("package", "Sign=WXPay");
            order.put("noncestr", md5(orderNo + timestamp).substring(0, 16));
            order.put("timestamp", timestamp);
            StringBuilder signed = new StringBuilder();
            for (String key : order.keySet()) {
                signed.append(key).append('=').append(order.get(key)).append('&');
            }
            order.put("sign", md5(signed + "key=" + WX_KEY).toUpperCase());
            JSONObject data = new JSONObject(true);
            data.putAll(order);
            JSONObject kept = (JSONObject) data.clone();
            kept.put("orderNo", orderNo);
            kept.put("amount", request.text("amount"));
            kept.put("u_id", request.user().get("u_id"));
            store.insert("wxorder", kept);
            return Reply.ok(data);
        });
    }

    /**
     * Follow rows as the three lists show them: each row names the follower (username, nickname,
     * headpath and, for fans, age/sex/city/constellation) and the followed user (followname and the
     * gz-prefixed fields). fans: the rows that follow the user; mutual: the user's follows that
     * follow back.
     */
    static Reply follows(Store store, Request request, boolean fans, boolean mutual) {
        JSONObject me = store.find("user", "u_username", request.text("username"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        String myId = me.getString("u_id");
        JSONArray list = new JSONArray();
        for (JSONObject follow : store.table("follow")) {
            if (!myId.equals(follow.getString(fans ? "fo_fuid" : "fo_uid"))) {
                continue;
            }
            JSONObject follower = store.find("user", "u_id", follow.getString("fo_uid"));
            JSONObject followed = store.find("user", "u_id", follow.getString("fo_fuid"));
            if (follower == null || followed == null
                    || mutual && !follows(store, followed.getString("u_id"), myId)) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("username", follower.getString("u_username"));
            item.put("followname", followed.getString("u_username"));
            item.put("nickname", follower.getString("u_name"));
            item.put("headpath", follower.getString("u_headpath"));
            item.put("gznickname", followed.getString("u_name"));
            item.put("gzheadpath", followed.getString("u_headpath"));
            if (fans) {
                item.put("age", text(follower, "u_age"));
                item.put("sex", text(follower, "u_sex"));
                item.put("city", text(follower, "u_city"));
                item.put("constellation", text(follower, "u_constellation"));
            } else {
                item.put("gzage", text(followed, "u_age"));
                item.put("gzsex", text(followed, "u_sex"));
                item.put("gzcity", text(followed, "u_city"));
                item.put("gzconstellation", text(followed, "u_constellation"));
            }
            item.put("similarity", similarity(store, follower.getString("u_id"), followed.getString("u_id")));
            list.add(item);
        }
        return Reply.ok(list);
    }

    static boolean follows(Store store, String uid, String fuid) {
        for (JSONObject follow : store.findAll("follow", "fo_uid", uid)) {
            if (fuid.equals(follow.getString("fo_fuid"))) {
                return true;
            }
        }
        return false;
    }

    /** The similarity of the two users' match, 0 when they were never matched. */
    static int similarity(Store store, String a, String b) {
        for (JSONObject match : store.table("match")) {
            String u = match.getString("in_uid");
            String f = match.getString("in_fuid");
            if (a.equals(u) && b.equals(f) || a.equals(f) && b.equals(u)) {
                return match.getIntValue("in_similarity");
            }
        }
        return 0;
    }

    /** A store as the lists show it: its st_* fields, distance, category, city and pictures. */
    static JSONObject storeItem(Store store, JSONObject row, double[] from) {
        JSONObject item = new JSONObject(true);
        for (String key : row.keySet()) {
            if (key.startsWith("st_")) {
                item.put(key, row.get(key));
            }
        }
        item.put("juli", juli(from, row, "st_longitude", "st_latitude"));
        JSONArray types = new JSONArray();
        JSONObject type = store.find("types", "ty_id", row.get("ty_id"));
        if (type != null) {
            types.add(named("ty_name", type.getString("ty_name")));
        }
        item.put("typesList", types);
        JSONArray cities = new JSONArray();
        JSONObject city = store.find("city", "ci_id", row.get("ci_id"));
        if (city != null) {
            cities.add(named("ci_name", city.getString("ci_name")));
        }
        item.put("cityList", cities);
        JSONArray pictures = new JSONArray();
        JSONArray paths = row.getJSONArray("pictures");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            pictures.add(named("pi_path", paths.getString(i)));
        }
        item.put("pictureList", pictures);
        return item;
    }

    /** The names of the labels the user chose (selectedlabel rows). */
    static JSONArray labels(Store store, String uid) {
        JSONArray labels = new JSONArray();
        for (JSONObject chosen : store.findAll("selectedlabel", "sl_uid", uid)) {
            JSONObject label = store.find("label", "la_id", chosen.get("la_id"));
            if (label != null) {
                labels.add(named("la_name", label.getString("la_name")));
            }
        }
        return labels;
    }

    /** The page the request's "limit" names (from 1) of the rows, with the total count as zong. */
    static Reply page(Request request, List<JSONObject> rows, String listKey) {
        int page = request.integer("limit", 0);
        if (page < 1) {
            return Reply.fail("页码不正确");
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("zong", rows.size());
        data.put(listKey, new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)))));
        return Reply.ok(data);
    }

    /** The sent coordinates {longitude, latitude}, or null when they are missing or not numbers. */
    static double[] point(JSONObject body, String lngKey, String latKey) {
        try {
            return new double[]{Double.parseDouble(text(body, lngKey)), Double.parseDouble(text(body, latKey))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** {"juli": metres from the point to the row's coordinates}, 0 when either is unknown. */
    static JSONObject juli(double[] from, JSONObject row, String lngKey, String latKey) {
        double[] to = point(row, lngKey, latKey);
        JSONObject juli = new JSONObject();
        juli.put("juli", from == null || to == null ? 0 : Math.round(Store.distance(from[1], from[0], to[1], to[0])));
        return juli;
    }

    static JSONObject named(String key, String value) {
        JSONObject item = new JSONObject();
        item.put(key, value);
        return item;
    }

    static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value.trim();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
