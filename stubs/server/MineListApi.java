// Part of the backend stand-in (see FeelServer): the Mine tab's lists (favourites, joined and
// started meet-ups), deleting a started meet-up, the payment password and the terms text.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import server.FeelServer.Reply;

public class MineListApi {
    private static final int PAGE_SIZE = 10;

    static void register(FeelServer server) {
        Store store = server.store;
        server.route("coollect/findall", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject co : store.findAll("coollect", "co_uid", request.text("co_uid"))) {
                JSONObject meeting = store.find("meeting", "me_id", co.get("co_meid"));
                if (meeting != null) {
                    rows.add(listRow(store, meeting, user));
                }
            }
            int page = Math.max(1, request.integer("limit", 1));
            int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
            return Reply.ok(new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)))));
        });
        server.route("meeting/findbyjoinmeeting", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JSONArray rows = new JSONArray();
            List<Object> seen = new ArrayList<>();
            for (JSONObject jo : store.findAll("joinmeeting", "jo_uid", request.text("me_uid"))) {
                JSONObject meeting = store.find("meeting", "me_id", jo.get("jo_meid"));
                if (meeting != null && !seen.contains(meeting.get("me_id"))) {
                    seen.add(meeting.get("me_id"));
                    rows.add(listRow(store, meeting, user));
                }
            }
            return Reply.ok(rows);
        });
        server.route("meeting/meetingsponsor", request -> {
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject meeting : store.findAll("meeting", "me_uid", request.text("me_uid"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"me_id", "me_name", "me_path", "me_startime", "me_site", "me_type"}) {
                    row.put(key, meeting.get(key));
                }
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route("meeting/delid", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JSONObject meeting = store.find("meeting", "me_id", request.text("me_id"));
            if (meeting == null) {
                return Reply.fail("聚会不存在");
            }
            if (!String.valueOf(meeting.get("me_uid")).equals(String.valueOf(user.get("u_id")))) {
                return Reply.fail("只能删除自己发起的聚会");
            }
            Object meId = meeting.get("me_id");
            store.table("meeting").remove(meeting);
            store.table("coollect").removeAll(store.findAll("coollect", "co_meid", meId));
            store.table("joinmeeting").removeAll(store.findAll("joinmeeting", "jo_meid", meId));
            return Reply.ok("删除成功", null);
        });
        server.route("login/updatepayment", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (!LoginApi.codeMatches(store, request.text("u_phone"), request.text("yanzhengma"))) {
                return Reply.fail("验证码错误");
            }
            if (request.text("u_payment").isEmpty()) {
                return Reply.fail("请输入支付密码");
            }
            user.put("u_payment", request.text("u_payment"));
            return Reply.ok("密码设置成功", null);
        });
        server.route("xieyi/get", request -> {
            JSONObject terms = store.find("xieyi", "xi_type", "privacy");
            return terms == null ? Reply.fail("暂无协议") : Reply.ok(terms.getString("xi_content"));
        });
    }

    /** A meet-up as the Mine lists show it: its fields, the organiser's labels and the distance. */
    private static JSONObject listRow(Store store, JSONObject meeting, JSONObject user) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"me_id", "me_name", "me_path", "me_startime", "me_endtime", "me_site"}) {
            row.put(key, meeting.get(key));
        }
        row.put("labelList", HomeApi.labels(store, meeting.getString("me_uid")));
        JSONObject juli = new JSONObject();
        juli.put("juli", hasPlace(user, "u_") && hasPlace(meeting, "me_")
                ? Math.round(Store.distance(user.getDoubleValue("u_latitude"), user.getDoubleValue("u_longitude"),
                        meeting.getDoubleValue("me_latitude"), meeting.getDoubleValue("me_longitude")))
                : 0);
        row.put("juli", juli);
        return row;
    }

    private static boolean hasPlace(JSONObject row, String prefix) {
        try {
            Double.parseDouble(row.getString(prefix + "latitude"));
            Double.parseDouble(row.getString(prefix + "longitude"));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
