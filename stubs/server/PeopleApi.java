// Part of the backend stand-in (see FeelServer): another user's profile (login/getOneMes), follow
// and unfollow, deleting a chat (a match row) and complaints with an image.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import server.FeelServer.Reply;

public class PeopleApi {
    private static final String[] LABEL_KEYS = {"juhui", "tandian", "meishi", "wanle"};

    static void register(FeelServer server) {
        Store store = server.store;
        server.route("login/getOneMes", request -> {
            JSONObject he = store.find("user", "u_username", request.text("friendid"));
            if (he == null) {
                return Reply.fail("用户不存在");
            }
            JSONObject me = store.find("user", "u_username", request.text("uid"));
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"u_username", "u_headpath", "u_name", "u_birthday", "u_city", "u_constellation", "u_age", "u_sex"}) {
                data.put(key, he.getString(key) == null ? "" : he.getString(key));
            }
            // A kind of tag that the user has none of is answered as null.
            for (int type = 0; type < LABEL_KEYS.length; type++) {
                List<String> names = labels(store, he, type);
                data.put(LABEL_KEYS[type], names.isEmpty() ? null : String.join(",", names));
            }
            List<String> tags = new ArrayList<>();
            for (JSONObject tag : store.findAll("personaltags", "pt_uid", he.get("u_id"))) {
                tags.add(tag.getString("pt_name"));
            }
            data.put("u_signature", tags.isEmpty() ? null : String.join("#", tags));
            data.put("status", me != null && follow(store, me, he) != null ? 1 : 0);
            JSONObject match = me == null ? null : match(store, me, he);
            data.put("similarity", match != null ? match.getIntValue("in_similarity") : request.integer("similarity", 0));
            return Reply.ok(data);
        });
        server.route("follow/save", request -> {
            JSONObject me = store.find("user", "u_username", request.text("username"));
            JSONObject he = store.find("user", "u_username", request.text("followname"));
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            if (me == null || he == null) {
                return Reply.fail("用户不存在");
            }
            if (me == he) {
                return Reply.fail("不能关注自己");
            }
            if (follow(store, me, he) != null) {
                return Reply.fail("已关注");
            }
            JSONObject row = new JSONObject(true);
            row.put("fo_uid", me.get("u_id"));
            row.put("fo_fuid", he.get("u_id"));
            store.insert("follow", row);
            row.put("fo_id", row.get("id"));
            return Reply.ok("关注成功", null);
        });
        server.route("follow/delete", request -> {
            JSONObject me = store.find("user", "u_username", request.text("username"));
            JSONObject he = store.find("user", "u_username", request.text("followname"));
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            JSONObject row = me == null || he == null ? null : follow(store, me, he);
            if (row == null) {
                return Reply.fail("未关注该用户");
            }
            store.table("follow").remove(row);
            return Reply.ok("取消关注成功", null);
        });
        server.route("inforlist/delOneMes", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JSONObject row = null;
            for (JSONObject match : store.table("match")) {
                if (request.text("id").equals(match.getString(match.containsKey("in_id") ? "in_id" : "id"))) {
                    row = match;
                }
            }
            if (row == null) {
                return Reply.fail("会话不存在");
            }
            String uid = user.getString("u_id");
            if (!uid.equals(row.getString("in_uid")) && !uid.equals(row.getString("in_fuid"))) {
                return Reply.fail("不能删除别人的会话");
            }
            store.table("match").remove(row);
            return Reply.ok("删除成功", null);
        });
        server.route("complaints/save", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (store.find("user", "u_username", request.text("respondent")) == null) {
                return Reply.fail("被投诉的用户不存在");
            }
            if (request.text("restype").isEmpty()) {
                return Reply.fail("未选择理由");
            }
            Request.Part picture = request.files.get("mfpic");
            if (picture == null) {
                return Reply.fail("未选择图片证据");
            }
            JSONObject row = new JSONObject(true);
            row.put("cp_uid", user.get("u_id"));
            row.put("cp_username", request.text("username"));
            row.put("cp_respondent", request.text("respondent"));
            row.put("cp_restype", request.text("restype"));
            row.put("cp_rescontent", request.text("rescontent"));
            row.put("cp_path", server.saveUpload(picture));
            store.insert("complaints", row);
            row.put("cp_id", row.get("id"));
            return Reply.ok("投诉成功", null);
        });
    }

    /** The names of the labels of this type that the user chose. */
    private static List<String> labels(Store store, JSONObject user, int type) {
        List<String> names = new ArrayList<>();
        for (JSONObject chosen : store.findAll("selectedlabel", "sl_uid", user.get("u_id"))) {
            JSONObject label = store.find("label", "la_id", chosen.get("la_id"));
            if (label != null && String.valueOf(type).equals(label.getString("la_type"))) {
                names.add(label.getString("la_name"));
            }
        }
        return names;
    }

    private static JSONObject follow(Store store, JSONObject me, JSONObject he) {
        for (JSONObject row : store.findAll("follow", "fo_uid", me.get("u_id"))) {
            if (String.valueOf(he.get("u_id")).equals(row.getString("fo_fuid"))) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject match(Store store, JSONObject me, JSONObject he) {
        String a = String.valueOf(me.get("u_id"));
        String b = String.valueOf(he.get("u_id"));
        for (JSONObject row : store.table("match")) {
            String uid = row.getString("in_uid");
            String fuid = row.getString("in_fuid");
            if (a.equals(uid) && b.equals(fuid) || b.equals(uid) && a.equals(fuid)) {
                return row;
            }
        }
        return null;
    }
}
