/*
 * Drives the login screen, the phone-binding screen and the WeChat answer activity under
 * Robolectric, against the server that TestSupport.server() returns. Each test builds its own
 * activities, types into fields, clicks, and checks toasts, the next started intent, stored
 * preferences and rows in server.store. sendCode links the screen to the server by reading back
 * the SMS code that server.store kept for the phone. resetRetrofit clears the RetrofitUtils
 * singleton so that a changed URLConstant.BASE_URL applies to the next request. tearDown logs out
 * of EMClient after every test, because one test asserts which chat user is current after login.
 */
package com.almenex.feel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.almenex.feel.app.URLConstant;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.wx.WxLoginUtil;
import com.almenex.feel.utils.wx.callback.LoginEntryCallBack;
import com.almenex.feel.wxapi.WXEntryActivity;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.FeelServer;

/** Login by SMS code, by WeChat, and phone binding, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Fetched again in each setUp; tests read its store for SMS codes and user rows.
     */
    private FeelServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Granted on the application before every test, so screens built afterwards find these
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Ends any chat session a test opened, so the current-user check in the phone login test
        // does not see a session left by another test.
        EMClient.getInstance().logout(true);
    }

    /**
     * Sets the text directly, with no key events; the cast means the id must name an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends a code to the phone from the screen and answers the code the SMS gateway stand-in kept. */
    private String sendCode(android.app.Activity activity, String phone) {
        // The phone must pass the screen's own check, or the success toast never shows and the
        // wait below does not end on it.
        type(activity, R.id.ed_phone, phone);
        TestSupport.click(activity, R.id.send_ver_text);
        TestSupport.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server after the success toast, so the request that stored it
        // has already been answered.
        return server.store.smsCode(phone);
    }

    /** Makes the next request build its client from URLConstant.BASE_URL again. */
    private static void resetRetrofit() throws ReflectiveOperationException {
        // Nulls the private static field through reflection; the instance argument to set is null
        // because the field is static. A renamed field makes this throw NoSuchFieldException.
        java.lang.reflect.Field instance = RetrofitUtils.class.getDeclaredField("retrofitUtils");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void sendCodeCountsDownAndRefusesInvalidPhone() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // Five digits are refused on the screen itself, so the toast is already there with no
        // request and no wait.
        type(login, R.id.ed_phone, "12345");
        TestSupport.click(login, R.id.send_ver_text);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String baseUrl = URLConstant.BASE_URL;
        // Port 0 asks for any free port; the socket closes at the end of this block, so the URL
        // points at a port with nothing listening and the send fails.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            URLConstant.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        try {
            // Without the reset, the cached client would keep the old base URL and the send would
            // succeed.
            resetRetrofit();
            type(login, R.id.ed_phone, "13800000001");
            TestSupport.click(login, R.id.send_ver_text);
            TestSupport.waitFor(() -> "验证码发送失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            URLConstant.BASE_URL = baseUrl;
            resetRetrofit();
        }

        assertNotNull(sendCode(login, "13800000001"));
        // Two seconds on the main looper let the countdown start changing the button text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView button = login.findViewById(R.id.send_ver_text);
        assertTrue(button.getText().toString().startsWith("剩余"));
        assertTrue(!button.isEnabled());

        // The controller is kept only for this: the activity is driven to its destroyed state
        // before the looper is advanced.
        controller.pause().stop().destroy();
        // Sixty seconds of looper time let every countdown callback still queued run out while
        // this test is active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void loginByPhoneAndCodeStoresUserAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The waitFor is called with a condition that is true at once, for the pending work it
        // runs before checking.
        TestSupport.waitFor(() -> true);
        String code = sendCode(login, "13800000002");

        TestSupport.click(login, R.id.bt_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong code certain to differ from the real one: when the server kept "000000",
        // "111111" is typed instead.
        type(login, R.id.ed_ver, "000000".equals(code) ? "111111" : "000000");
        TestSupport.click(login, R.id.bt_login);
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.ed_ver, code);
        TestSupport.click(login, R.id.bt_login);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals("com.almenex.feel.HomeActivity", home.getComponent().getClassName());
        assertEquals("116.39748", home.getStringExtra("u_longitude"));
        assertEquals("39.90882", home.getStringExtra("u_latitude"));
        assertEquals("feel13800000002", SharedPreferenceUtils.getStringValue(login, "u_username", ""));
        assertEquals("用户0002", SharedPreferenceUtils.getStringValue(login, "niceName", ""));
        assertEquals(server.store.find("user", "u_phone", "13800000002").getString("token"), SharedPreferenceUtils.getStringValue(login, "token", ""));
        assertEquals("1", SharedPreferenceUtils.getStringValue(login, "first", ""));
        // A login by SMS code stores an empty password under u_password.
        assertEquals("", SharedPreferenceUtils.getStringValue(login, "u_password", ""));
        assertEquals("feel13800000002", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void weChatCodeOfUnboundAccountOpensBindingThenBindingLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login, R.id.wx_login);
        // Clicking the WeChat button leaves no WxLoginUtil.callBack registered in this
        // environment.
        assertNull(WxLoginUtil.callBack);

        // login_Wx is called directly with a code, in place of an answer from WeChat; the server
        // answers with the unbound openid "wx_c0de", which reaches the binding screen as its
        // "code" extra.
        login.login_Wx("c0de");
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals("wx_c0de", bindIntent.getStringExtra("code"));

        // The binding screen is built from the intent the login screen started, so it carries that
        // openid.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();
        String code = sendCode(bind, "13800000003");
        type(bind, R.id.ed_ver, code);
        TestSupport.click(bind, R.id.bt_login);
        TestSupport.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("com.almenex.feel.HomeActivity", shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Binding wrote the openid onto the user row for the bound phone.
        assertEquals("wx_c0de", server.store.find("user", "u_phone", "13800000003").getString("u_openid"));
        assertEquals("feel13800000003", SharedPreferenceUtils.getStringValue(bind, "u_username", ""));

        // The same code now matches a bound user, so the second WeChat login goes straight to Home
        // with no binding step.
        login.login_Wx("c0de");
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("com.almenex.feel.HomeActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAnswerReachesTheLoginCallback() {
        // A one-element array lets the anonymous callback record which method ran, since a local
        // it captures must be effectively final.
        String[] got = new String[1];
        // WXEntryActivity passes SendAuth answers to this static callback.
        WxLoginUtil.callBack = new LoginEntryCallBack() {
            public void succeed(String code) {
                got[0] = "code:" + code;
            }

            public void wxNoInstalled() {
            }

            public void userCancle() {
                got[0] = "cancel";
            }

            public void faild(int errCode) {
                got[0] = "fail:" + errCode;
            }
        };
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A new Resp keeps errCode at its default of 0, which takes the success path with the
        // code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "abc";
        entry.onResp(resp);
        assertEquals("code:abc", got[0]);
        // The same response object is reused with the cancel code, which must call userCancle.
        resp.errCode = SendAuth.Resp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertEquals("cancel", got[0]);
        // Cleared so that the static callback set here does not stay registered for other tests.
        WxLoginUtil.callBack = null;
    }
}
