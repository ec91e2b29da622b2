// Part of the backend stand-in (see FeelServer): the user's profile (details, edit, head image),
// interest labels (the four categories of table "label", chosen ones in "selectedlabel") and
// personality tags ("personaltags").
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import server.FeelServer.Reply;

public class ProfileApi {
    /** The keys of the interest categories, by la_type 0..3. */
    private static final String[] CATEGORIES = {"juhui", "tandian", "meishi", "wanle"};
    private static final String[] PROFILE_EDITS = {"u_name", "u_age", "u_sex", "u_birthday", "u_city",
            "u_constellation", "u_longitude", "u_latitude"};

    static void register(FeelServer server) {
        Store store = server.store;
        server.route("login/getUserByid", request -> {
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            JSONObject user = store.find("user", "u_id", request.text("u_id"));
            return user == null ? Reply.fail("用户不存在") : Reply.ok(profile(user));
        });
        server.route("login/updateUser", request -> {
            JSONObject user = owner(request, request.text("u_id"));
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (request.text("u_name").isEmpty()) {
                return Reply.fail("昵称不能为空");
            }
            for (String key : PROFILE_EDITS) {
                user.put(key, request.text(key));
            }
            return Reply.ok("修改成功", profile(user));
        });
        server.route("login/updateHead", request -> {
            JSONObject user = owner(request, request.text("u_id"));
            if (user == null) {
                return Reply.fail("请先登录");
            }
            Request.Part head = request.files.get("mfhead");
            if (head == null || head.bytes.length == 0) {
                return Reply.fail("请选择图片");
            }
            String path = server.saveUpload(head);
            user.put("u_headpath", path);
            return Reply.ok("上传成功", path);
        });
        server.route("label/findall", request -> {
            JSONArray labels = new JSONArray();
            for (JSONObject label : store.findAll("label", "la_type", request.text("la_type"))) {
                JSONObject item = new JSONObject(true);
                item.put("la_id", label.get("la_id"));
                item.put("la_name", label.get("la_name"));
                item.put("la_type", label.get("la_type"));
                labels.add(item);
            }
            return Reply.ok(labels);
        });
        server.route("selectedlabel/getByUid", request -> {
            List<List<String>> names = new ArrayList<>();
            for (int i = 0; i < CATEGORIES.length; i++) {
                names.add(new ArrayList<>());
            }
            for (JSONObject chosen : store.findAll("selectedlabel", "sl_uid", request.text("uid"))) {
                JSONObject label = store.find("label", "la_id", chosen.get("la_id"));
                if (label != null) {
                    names.get(label.getIntValue("la_type")).add(label.getString("la_name"));
                }
            }
            JSONObject data = new JSONObject(true);
            for (int i = 0; i < CATEGORIES.length; i++) {
                data.put(CATEGORIES[i], String.join(",", names.get(i)));
            }
            return Reply.ok(data);
        });
        server.route("selectedlabel/upload", request -> {
            String uid = request.text("uid");
            if (owner(request, uid) == null) {
                return Reply.fail("请先登录");
            }
            List<Object> ids = new ArrayList<>();
            for (int type = 0; type < CATEGORIES.length; type++) {
                for (String name : request.text(CATEGORIES[type]).split(",")) {
                    if (name.trim().isEmpty()) {
                        continue;
                    }
                    JSONObject label = null;
                    for (JSONObject row : store.findAll("label", "la_name", name.trim())) {
                        if (row.getIntValue("la_type") == type) {
                            label = row;
                        }
                    }
                    if (label == null) {
                        return Reply.fail("没有这个标签：" + name.trim());
                    }
                    ids.add(label.get("la_id"));
                }
            }
            if (ids.isEmpty()) {
                return Reply.fail("至少选择一个标签");
            }
            store.table("selectedlabel").removeIf(row -> uid.equals(row.getString("sl_uid")));
            for (Object id : ids) {
                JSONObject row = new JSONObject(true);
                row.put("sl_uid", uid);
                row.put("la_id", id);
                store.insert("selectedlabel", row);
            }
            return Reply.ok("兴趣标签已保存", null);
        });
        server.route("personaltags/findByUid", request -> {
            JSONArray tags = new JSONArray();
            for (JSONObject row : store.findAll("personaltags", "pt_uid", request.text("uid"))) {
                tags.add(tag(row));
            }
            return Reply.ok(tags);
        });
        server.route("personaltags/add", request -> {
            String uid = request.text("uid");
            if (owner(request, uid) == null) {
                return Reply.fail("请先登录");
            }
            if (request.text("content").isEmpty()) {
                return Reply.fail("请输入标签");
            }
            JSONObject row = new JSONObject(true);
            row.put("pt_uid", uid);
            row.put("pt_name", request.text("content"));
            store.insert("personaltags", row);
            row.put("pt_id", row.getIntValue("id"));
            return Reply.ok("添加成功", tag(row));
        });
        server.route("personaltags/delById", request -> {
            JSONObject row = store.find("personaltags", "pt_id", request.text("id"));
            if (row == null) {
                return Reply.fail("标签不存在");
            }
            if (owner(request, row.getString("pt_uid")) == null) {
                return Reply.fail("只能删除自己的标签");
            }
            store.table("personaltags").remove(row);
            return Reply.ok("删除成功", null);
        });
    }

    /** The user that the token names, when it is the user with this id; else null. */
    private static JSONObject owner(Request request, String uid) {
        JSONObject user = request.user();
        return user != null && String.valueOf(user.get("u_id")).equals(uid) ? user : null;
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"u_id", "u_username", "u_name", "u_headpath", "u_sex", "u_age", "u_birthday",
                "u_city", "u_constellation"}) {
            Object value = user.get(key);
            data.put(key, value == null ? "" : String.valueOf(value));
        }
        return data;
    }

    private static JSONObject tag(JSONObject row) {
        JSONObject tag = new JSONObject(true);
        tag.put("id", row.get("pt_id"));
        tag.put("content", row.get("pt_name"));
        return tag;
    }
}
