// Part of the backend stand-in (see FeelServer): matching two users, cities, publishing a meet-up
// (theme image upload and the meeting row), a meet-up's details, favourites, the payment-password
// check and joining a meet-up (with a WeChat order when paid by WeChat).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import server.FeelServer.Reply;

public class MeetApi {
    static final String TIME = "yyyy-MM-dd HH:mm";

    static void register(FeelServer server) {
        Store store = server.store;

        server.route("inforlist/collocation", request -> {
            JSONObject me = request.user();
            if (me == null) {
                me = store.find("user", "u_username", request.text("uid"));
            }
            if (me == null) {
                return Reply.fail("请先登录");
            }
            String fsex = request.text("fsex");
            JSONObject best = null;
            int bestSimilarity = -1;
            for (JSONObject other : store.table("user")) {
                if (other == me || (!fsex.isEmpty() && !fsex.equals(other.getString("u_sex"))) || matched(store, me, other)) {
                    continue;
                }
                int similarity = similarity(store, me, other);
                if (similarity > bestSimilarity) {
                    best = other;
                    bestSimilarity = similarity;
                }
            }
            if (best == null) {
                return Reply.fail("暂时没有可以匹配的" + (fsex.isEmpty() ? "用户" : fsex + "生") + "，请稍后再试");
            }
            JSONObject match = new JSONObject(true);
            match.put("in_uid", me.get("u_id"));
            match.put("in_fuid", best.get("u_id"));
            match.put("in_similarity", bestSimilarity);
            match.put("in_adddate", new SimpleDateFormat(TIME).format(new Date()));
            store.insert("match", match);
            match.put("in_id", match.getIntValue("id"));
            JSONObject data = new JSONObject(true);
            data.put("in_id", match.get("in_id"));
            data.put("uid", me.getString("u_username"));
            data.put("name", me.getString("u_name"));
            data.put("myheadpath", me.getString("u_headpath"));
            data.put("friendid", best.getString("u_username"));
            data.put("fname", best.getString("u_name"));
            data.put("fheadpath", best.getString("u_headpath"));
            data.put("similarity", bestSimilarity);
            return Reply.ok("匹配成功", data);
        });

        server.route("city/findall", request -> {
            List<JSONObject> cities = new ArrayList<>(store.table("city"));
            cities.sort((a, b) -> Integer.compare(a.getIntValue("ci_id"), b.getIntValue("ci_id")));
            return Reply.ok(cities);
        });

        server.route("meeting/addpicture", request -> {
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            Request.Part file = request.files.get("file");
            if (file == null || file.bytes.length == 0) {
                return Reply.fail("请选择图片");
            }
            String path = server.saveUpload(file);
            JSONObject data = new JSONObject(true);
            data.put("me_path", path);
            data.put("me_filepath", path.substring(path.lastIndexOf('/') + 1));
            return Reply.ok("上传成功", data);
        });

        server.route("meeting/addmeeting", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            Date start = parse(request.text("me_startime"));
            Date end = parse(request.text("me_endtime"));
            Date deadline = parse(request.text("me_deadline"));
            if (start == null || end == null || deadline == null) {
                return Reply.fail("请选择聚会时间和报名截止时间");
            }
            if (end.before(start)) {
                return Reply.fail("结束时间不能早于开始时间");
            }
            if (deadline.after(start)) {
                return Reply.fail("报名截止时间不能晚于聚会开始时间");
            }
            if (request.integer("me_person", 0) < 1) {
                return Reply.fail("请输入聚会人数");
            }
            JSONObject meeting = new JSONObject(true);
            meeting.put("me_ciid", request.integer("me_ciid", 18));
            meeting.put("me_name", request.text("me_name"));
            meeting.put("me_uid", user.get("u_id"));
            meeting.put("me_type", request.text("me_type"));
            meeting.put("me_state", "报名中");
            meeting.put("me_money", request.number("me_money", 0));
            meeting.put("me_issuetime", new SimpleDateFormat(TIME).format(new Date()));
            for (String key : new String[]{"me_deadline", "me_startime", "me_endtime", "me_content", "me_site",
                    "me_longitude", "me_latitude", "me_phone", "me_wx", "me_path", "me_filepath"}) {
                meeting.put(key, request.text(key));
            }
            meeting.put("me_maxage", request.integer("me_maxage", 0));
            meeting.put("me_minage", request.integer("me_minage", 0));
            meeting.put("me_person", request.integer("me_person", 0));
            store.insert("meeting", meeting);
            meeting.put("me_id", meeting.getIntValue("id"));
            return Reply.ok("添加成功", meeting);
        });

        server.route("meeting/findbyid", request -> {
            JSONObject meeting = store.find("meeting", "me_id", request.text("me_id"));
            if (meeting == null) {
                return Reply.fail("聚会不存在");
            }
            JSONObject viewer = request.user();
            Object uid = viewer != null ? viewer.get("u_id") : request.text("me_uid");
            String meId = meeting.getString("me_id");

            JSONObject detail = new JSONObject(true);
            detail.putAll(meeting);
            detail.remove("id");
            detail.put("me_state", state(meeting));
            String share = "files/share/meeting_" + meId + ".html";
            server.uploads.put(share, ("<html><body><h3>" + meeting.getString("me_name") + "</h3>"
                    + meeting.getString("me_content") + "</body></html>").getBytes(StandardCharsets.UTF_8));
            detail.put("sharepath", "http://127.0.0.1:" + server.port() + "/" + share);
            detail.put("labelList", HomeApi.labels(store, meeting.getString("me_uid")));
            JSONArray organiser = new JSONArray();
            JSONObject owner = store.find("user", "u_id", meeting.get("me_uid"));
            if (owner != null) {
                organiser.add(person(owner, true));
            }
            detail.put("userList", organiser);
            JSONArray cities = new JSONArray();
            JSONObject city = store.find("city", "ci_id", meeting.get("me_ciid"));
            if (city != null) {
                cities.add(city);
            }
            detail.put("cityList", cities);

            JSONArray canjia = new JSONArray();
            boolean joined = false;
            for (JSONObject join : store.findAll("joinmeeting", "jo_meid", meId)) {
                JSONObject entry = new JSONObject(true);
                entry.put("jo_uid", join.get("jo_uid"));
                entry.put("jo_person", join.get("jo_person"));
                JSONArray users = new JSONArray();
                JSONObject joiner = store.find("user", "u_id", join.get("jo_uid"));
                if (joiner != null) {
                    users.add(person(joiner, false));
                }
                entry.put("userList", users);
                canjia.add(entry);
                joined |= String.valueOf(join.get("jo_uid")).equals(String.valueOf(uid));
            }
            JSONObject data = new JSONObject(true);
            data.put("isjoin", String.valueOf(meeting.get("me_uid")).equals(String.valueOf(uid)) ? 2 : joined ? 1 : 0);
            data.put("coolect", collect(store, uid, meId) == null ? 0 : 1);
            data.put("meeting", detail);
            data.put("canjia", canjia);
            return Reply.ok(data);
        });

        server.route("coollect/add", request -> {
            JSONObject user = store.find("user", "u_id", request.text("co_uid"));
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (store.find("meeting", "me_id", request.text("co_meid")) == null) {
                return Reply.fail("聚会不存在");
            }
            if (collect(store, user.get("u_id"), request.text("co_meid")) != null) {
                return Reply.fail("已经收藏过了");
            }
            JSONObject row = new JSONObject(true);
            row.put("co_uid", user.get("u_id"));
            row.put("co_meid", request.integer("co_meid", 0));
            store.insert("coollect", row);
            row.put("co_id", row.getIntValue("id"));
            return Reply.ok("收藏成功", null);
        });

        server.route("coollect/delbyid", request -> {
            JSONObject row = collect(store, request.text("co_uid"), request.text("co_meid"));
            if (row == null) {
                return Reply.fail("还没有收藏");
            }
            store.table("coollect").remove(row);
            return Reply.ok("取消收藏成功", null);
        });

        server.route("login/ispayment", request -> {
            JSONObject user = store.find("user", "u_id", request.text("u_id"));
            if (user == null) {
                user = request.user();
            }
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String payment = user.getString("u_payment");
            if (payment == null || payment.isEmpty()) {
                return Reply.fail("还没有设置支付密码");
            }
            return Reply.ok("已设置支付密码", new JSONObject());
        });

        server.route("joinmeeting/add", request -> {
            JSONObject join = request.body.getJSONObject("joinmeeting");
            JSONObject detail = request.body.getJSONObject("detail");
            if (join == null || detail == null) {
                return Reply.fail("参数错误");
            }
            JSONObject user = store.find("user", "u_id", join.getString("jo_uid"));
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JSONObject meeting = store.find("meeting", "me_id", join.getString("jo_meid"));
            if (meeting == null) {
                return Reply.fail("聚会不存在");
            }
            String meId = meeting.getString("me_id");
            if (String.valueOf(meeting.get("me_uid")).equals(user.getString("u_id"))) {
                return Reply.fail("不能参与自己发布的聚会");
            }
            Date deadline = parse(meeting.getString("me_deadline"));
            if (deadline != null && deadline.before(new Date())) {
                return Reply.fail("报名已截止");
            }
            int taken = 0;
            for (JSONObject row : store.findAll("joinmeeting", "jo_meid", meId)) {
                if (String.valueOf(row.get("jo_uid")).equals(user.getString("u_id"))) {
                    return Reply.fail("已经参与过该聚会");
                }
                taken += row.getIntValue("jo_person");
            }
            int persons;
            try {
                persons = Integer.parseInt(join.getString("jo_person").trim());
            } catch (RuntimeException e) {
                persons = 0;
            }
            if (persons < 1) {
                return Reply.fail("参与人数至少1人");
            }
            if (taken + persons > meeting.getIntValue("me_person")) {
                return Reply.fail("名额不足，还剩" + Math.max(0, meeting.getIntValue("me_person") - taken) + "人");
            }
            String payment = detail.getString("de_payment");
            if (!"wx".equals(payment) && !"zfb".equals(payment) && !"ye".equals(payment)) {
                return Reply.fail("请选择支付方式");
            }
            JSONObject row = new JSONObject(true);
            row.put("jo_meid", meeting.get("me_id"));
            row.put("jo_uid", user.get("u_id"));
            row.put("jo_person", persons);
            row.put("jo_payment", payment);
            row.put("jo_wx", join.getString("wx"));
            row.put("jo_phone", join.getString("phone"));
            store.insert("joinmeeting", row);
            row.put("jo_id", row.getIntValue("id"));

            JSONObject data = new JSONObject(true);
            data.put("jo_id", row.get("jo_id"));
            data.put("total", Math.round(meeting.getDoubleValue("me_money") * persons * 100) / 100.0);
            if ("wx".equals(payment)) {
                data.put("wx", wxOrder(store, row, data.getDoubleValue("total")));
            }
            return Reply.ok("参与成功", data);
        });
    }

    /** A WeChat app-pay order for the join, signed as HomeApi's wxPay/unifiedOrder signs. */
    private static JSONObject wxOrder(Store store, JSONObject join, double total) {
        String orderNo = "join" + join.get("jo_id");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> order = new TreeMap<>();
        order.put("appid", HomeApi.WX_APPID);
        order.put("partnerid", HomeApi.WX_PARTNER);
        // The prepay id is computed here from the join's order number and total, with no
        // unified-order request to WeChat Pay, which is where a real prepay id comes from.
        order.put("prepayid", "wx" + HomeApi.md5(orderNo + "|" + total).substring(0, 30));
        order.put("package", "Sign=WXPay");
        order.put("noncestr", HomeApi.md5(orderNo + timestamp).substring(0, 16));
        order.put("timestamp", timestamp);
        StringBuilder signed = new StringBuilder();
        for (String key : order.keySet()) {
            signed.append(key).append('=').append(order.get(key)).append('&');
        }
        order.put("sign", HomeApi.md5(signed + "key=" + HomeApi.WX_KEY).toUpperCase());
        JSONObject data = new JSONObject(true);
        data.putAll(order);
        JSONObject kept = (JSONObject) data.clone();
        kept.put("orderNo", orderNo);
        kept.put("amount", String.valueOf(total));
        kept.put("u_id", join.get("jo_uid"));
        store.insert("wxorder", kept);
        return data;
    }

    private static JSONObject person(JSONObject user, boolean withPhone) {
        JSONObject row = new JSONObject(true);
        row.put("u_name", user.getString("u_name"));
        row.put("u_sex", user.getString("u_sex") == null ? "" : user.getString("u_sex"));
        if (withPhone) {
            row.put("u_phone", user.getString("u_phone"));
        }
        row.put("u_headpath", user.getString("u_headpath"));
        return row;
    }

    private static JSONObject collect(Store store, Object uid, String meId) {
        for (JSONObject row : store.findAll("coollect", "co_uid", uid)) {
            if (String.valueOf(row.get("co_meid")).equals(meId)) {
                return row;
            }
        }
        return null;
    }

    private static String state(JSONObject meeting) {
        Date end = parse(meeting.getString("me_endtime"));
        return end != null && end.before(new Date()) ? "已结束" : meeting.getString("me_state");
    }

    private static Date parse(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME);
            format.setLenient(false);
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean matched(Store store, JSONObject me, JSONObject other) {
        for (JSONObject row : store.table("match")) {
            String a = String.valueOf(row.get("in_uid"));
            String b = String.valueOf(row.get("in_fuid"));
            String x = String.valueOf(me.get("u_id"));
            String y = String.valueOf(other.get("u_id"));
            if ((a.equals(x) && b.equals(y)) || (a.equals(y) && b.equals(x))) {
                return true;
            }
        }
        return false;
    }

    /** 60% plus up to 40% for the share of chosen labels the two users have in common. */
    private static int similarity(Store store, JSONObject me, JSONObject other) {
        Set<String> mine = labels(store, me);
        Set<String> theirs = labels(store, other);
        Set<String> union = new HashSet<>(mine);
        union.addAll(theirs);
        mine.retainAll(theirs);
        return union.isEmpty() ? 60 : 60 + 40 * mine.size() / union.size();
    }

    private static Set<String> labels(Store store, JSONObject user) {
        Set<String> labels = new HashSet<>();
        for (JSONObject row : store.findAll("selectedlabel", "sl_uid", user.get("u_id"))) {
            labels.add(String.valueOf(row.get("la_id")));
        }
        return labels;
    }
}
