// Part of the backend stand-in (see FeelServer): SMS codes, login by phone and code, login by
// WeChat and phone binding. The SMS gateway is stood in for too: each code is kept and logged.
package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.regex.Pattern;

import server.FeelServer.Reply;

public class LoginApi {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(FeelServer server) {
        Store store = server.store;
        server.route("login/getyanzheng", request -> {
            String phone = request.text("u_phone");
            if (!PHONE.matcher(phone).matches()) {
                return Reply.fail("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JSONObject sms = new JSONObject();
            sms.put("phone", phone);
            sms.put("code", code);
            store.insert("sms", sms);
            System.out.println("server: SMS to " + phone + ": " + code);
            return Reply.ok("验证码发送成功", null);
        });
        server.route("login/phonezhuce", request -> {
            JSONObject user = request.body.getJSONObject("user");
            String phone = user == null ? "" : user.getString("u_phone");
            if (!codeMatches(store, phone, request.text("yanzhengma"))) {
                return Reply.fail("验证码错误");
            }
            return Reply.ok(account(userByPhone(store, phone)));
        });
        server.route("login/Yanzheng", request -> {
            JSONObject user = store.find("user", "u_username", request.text("u_username"));
            if (user == null || !user.getString("u_password").equals(request.text("u_password"))) {
                return Reply.fail("账号或密码错误");
            }
            user.put("token", UUID.randomUUID().toString());
            user.put("u_longitude", request.text("u_longitude"));
            user.put("u_latitude", request.text("u_latitude"));
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"u_id", "u_username", "u_password", "u_headpath", "u_name", "u_constellation"}) {
                item.put(key, user.get(key));
            }
            JSONObject data = new JSONObject(true);
            data.put("token", user.getString("token"));
            data.put("item", item);
            return Reply.ok("登录成功", data);
        });
        server.route("login/weChatLogin", request -> {
            if (request.body.containsKey("code")) {
                // The stand-in takes the WeChat authorisation code as naming the WeChat account.
                String openid = "wx_" + request.text("code");
                JSONObject user = store.find("user", "u_openid", openid);
                if (user == null) {
                    JSONObject data = new JSONObject();
                    data.put("u_openid", openid);
                    return Reply.fail("请输入手机号和验证码完成绑定", data);
                }
                return Reply.ok(account(user));
            }
            String phone = request.text("u_phone");
            if (request.text("u_openid").isEmpty() || !codeMatches(store, phone, request.text("yanzhengma"))) {
                return Reply.fail("验证码错误");
            }
            JSONObject user = userByPhone(store, phone);
            user.put("u_openid", request.text("u_openid"));
            return Reply.ok(account(user));
        });
    }

    static boolean codeMatches(Store store, String phone, String code) {
        String sent = phone == null ? null : store.smsCode(phone);
        return sent != null && sent.equals(code);
    }

    /** The user with this phone, created on first login. */
    static JSONObject userByPhone(Store store, String phone) {
        JSONObject user = store.find("user", "u_phone", phone);
        if (user == null) {
            user = new JSONObject(true);
            user.put("u_phone", phone);
            user.put("u_username", "feel" + phone);
            user.put("u_password", UUID.randomUUID().toString().substring(0, 8));
            user.put("u_name", "用户" + phone.substring(phone.length() - 4));
            user.put("u_headpath", "");
            user.put("u_sex", "");
            user.put("u_age", "");
            user.put("u_birthday", "");
            user.put("u_city", "");
            user.put("u_constellation", "");
            store.insert("user", user);
            user.put("u_id", user.getIntValue("id"));
        }
        return user;
    }

    private static JSONObject account(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("u_id", user.get("u_id"));
        data.put("u_username", user.get("u_username"));
        data.put("u_password", user.get("u_password"));
        return data;
    }
}
