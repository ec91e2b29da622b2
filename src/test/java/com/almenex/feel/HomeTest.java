package com.almenex.feel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.FeelServer;

/** Home and its four tabs, opened as the splash opens it, with a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private FeelServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    private JSONObject user(String name, String nick, String sex) {
        JSONObject u = new JSONObject(true);
        u.put("u_username", name);
        u.put("u_password", "pw");
        u.put("u_phone", "");
        u.put("u_name", nick);
        u.put("u_headpath", "files/head.png");
        u.put("u_sex", sex);
        u.put("u_age", "25");
        u.put("u_city", "上海");
        u.put("u_constellation", "白羊座");
        u.put("token", "tok-" + name);
        server.store.insert("user", u);
        u.put("u_id", u.getIntValue("id"));
        return u;
    }

    private HomeActivity openHome(JSONObject me) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.putStringValue(app, "token", me.getString("token"));
        SharedPreferenceUtils.putStringValue(app, "u_id", me.getString("u_id"));
        SharedPreferenceUtils.putStringValue(app, "u_username", me.getString("u_username"));
        SharedPreferenceUtils.putStringValue(app, "niceName", me.getString("u_name"));
        SharedPreferenceUtils.putStringValue(app, "headImage", me.getString("u_headpath"));
        SharedPreferenceUtils.putStringValue(app, "u_constellation", me.getString("u_constellation"));
        Intent intent = BaseIntent.getHomeActivity(app, "121.47370", "31.23040", "在人民广场附近");
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void homeShowsFourTabs() {
        HomeActivity home = openHome(user("home1", "甲", "男"));
        TabLayout tabs = home.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("聚会", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.home_tiltle)).getText().toString());
    }
}
