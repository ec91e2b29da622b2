/*
 * Seeds FeelServer's in-memory store with users, meet-ups and link rows, writes a login into
 * SharedPreferences, then opens screens the way a user reaches them from Home's Mine tab, and
 * checks both what they show and what the store holds afterwards. Rows must be in the store before
 * a screen is opened, since each list is checked as it loads. fromMineTab carries the intent from
 * Home to the target screen, and list waits until an adapter has an exact row count and its rows
 * are laid out. text, tap and the heart or delete clicks then act on those laid-out rows. Store
 * inserts set an "id" on the row, which the helpers copy into the key the app reads (u_id, me_id).
 */
package com.almenex.feel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.meet.activity.Meet_HomeDetailsActivity;
import com.almenex.feel.ui.mine.activity.About_PrivacyActivity;
import com.almenex.feel.ui.mine.activity.FavoritesActivity;
import com.almenex.feel.ui.mine.activity.ParticipateActivity;
import com.almenex.feel.ui.mine.activity.ReflectActivity;
import com.almenex.feel.ui.mine.activity.SettingPasswordOneActivity;
import com.almenex.feel.ui.mine.activity.SettingPasswordTwoActivity;
import com.almenex.feel.ui.mine.activity.User_instructionsActivity;
import com.almenex.feel.ui.mine.activity.WalletActivity;
import com.almenex.feel.ui.mine.activity.lnitiateActivity;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.FeelServer;

/** The Mine tab's lists (favourites, joined, started), payment password, wallet and instructions. */
@RunWith(RobolectricTestRunner.class)
public class MineListTest {
    /**
     * Each test seeds users with its own phone numbers, so rows seeded by one test don't turn up
     * in another test's per-user queries.
     */
    private FeelServer server;
    private Context app;

    @Before
    public void setUp() {
        // Also resets ButterKnife's click debounce flag before each test, and on its first call
        // points URLConstant.BASE_URL at the server's port.
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** A tap; the main looper then runs, as between two taps of a finger (ButterKnife debounces). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user row with a token, logged in on this device. */
    private JSONObject login(String phone) {
        JSONObject user = user(phone);
        // Copies the keys the app reads for a login; u_id is an int in the row, so getString
        // stores its decimal text.
        for (String key : new String[]{"token", "u_id", "u_username"}) {
            SharedPreferenceUtils.putStringValue(app, key, user.getString(key));
        }
        SharedPreferenceUtils.putStringValue(app, "niceName", user.getString("u_name"));
        SharedPreferenceUtils.putStringValue(app, "headImage", "");
        return user;
    }

    private JSONObject user(String phone) {
        JSONObject user = new JSONObject();
        user.put("u_phone", phone);
        user.put("u_username", "feel" + phone);
        // The display name takes the phone from index 7 on: "13900000901" gives 用户0901. A phone
        // shorter than seven characters would throw here.
        user.put("u_name", "用户" + phone.substring(7));
        user.put("token", "token" + phone);
        user.put("u_payment", "");
        // These coordinates and meeting()'s 39.91332 share a longitude and differ by 0.0045° of
        // latitude, about 0.0045 × 111 km ≈ 500 m, which the favourites test expects at the start
        // of a row's distance text.
        user.put("u_latitude", "39.90882");
        user.put("u_longitude", "116.39748");
        // insert sets the generated "id" on the row it is given; u_id is then put on that same
        // object, and later store lookups by u_id, as in the payment test, rely on it.
        server.store.insert("user", user);
        user.put("u_id", user.getIntValue("id"));
        return user;
    }

    private int meeting(JSONObject organiser, String name, String day) {
        JSONObject row = new JSONObject();
        // The started-list test expects only the logged-in user's meet-ups, so me_uid decides
        // which list a meet-up belongs to.
        row.put("me_uid", organiser.get("u_id"));
        row.put("me_name", name);
        row.put("me_type", "线下");
        row.put("me_state", "报名中");
        row.put("me_money", 30);
        row.put("me_person", 8);
        // Deadline, start and end all fall on the given day; the favourites list joins start and
        // end with 至, e.g. "2027-01-10 14:00至2027-01-10 17:00".
        row.put("me_deadline", day + " 10:00");
        row.put("me_startime", day + " 14:00");
        row.put("me_endtime", day + " 17:00");
        // The site is the name plus 馆, which the joined list shows in its location field (烧烤 gives
        // 烧烤馆).
        row.put("me_site", name + "馆");
        row.put("me_path", "files/" + name + ".png");
        row.put("me_content", "<p>" + name + "</p>");
        row.put("me_phone", "13900000000");
        row.put("me_wx", "wx_feel");
        row.put("me_latitude", "39.91332");
        row.put("me_longitude", "116.39748");
        server.store.insert("meeting", row);
        row.put("me_id", row.getIntValue("id"));
        // The app-facing id is returned so tests can compare it with the me_id extra of the
        // details intent.
        return row.getIntValue("me_id");
    }

    /**
     * The prefix builds both column names, so ("coollect", "co_") writes co_uid and co_meid, and
     * ("joinmeeting", "jo_") writes jo_uid and jo_meid.
     */
    private void link(String table, String prefix, JSONObject user, int meId) {
        JSONObject row = new JSONObject();
        row.put(prefix + "uid", user.get("u_id"));
        row.put(prefix + "meid", meId);
        server.store.insert(table, row);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible, so lists
        // begin loading before it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home as the splash opens it, its Mine tab selected, one row tapped: the screen that row opens. */
    private <T extends Activity> T fromMineTab(int row, Class<T> type) {
        // Home gets the same extras the splash sends (longitude, latitude, place name); tab index
        // 3 is the Mine tab.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                BaseIntent.getHomeActivity(app, "116.39748", "39.90882", "天安门附近")).setup();
        ((TabLayout) home.get().findViewById(R.id.tablayout)).getTabAt(3).select();
        // The tab switch and the fragment it shows run on the main looper, so the row can't be
        // found until it has idled.
        shadowOf(Looper.getMainLooper()).idle();
        click(home.get().findViewById(row));
        // getNextStartedActivity removes the intent from the shadow's queue, so each start is read
        // once.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        // Home's location timer runs until Home is destroyed.
        home.pause().stop().destroy();
        // The class is checked before the screen is built, so a row that opens the wrong screen
        // fails here rather than later.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Waits for an exact count, not a minimum, so an extra row fails by timing out after waitFor's
     * 10 s; the 100 ms idle then lets the list lay out and bind its rows, without which
     * findViewByPosition returns null.
     */
    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Works only for laid-out positions; an unbound position gives null and a
        // NullPointerException.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** Taps a row as a finger does: down and up at its centre. */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the list, so the centre is in the list's coordinates,
        // as dispatchTouchEvent on the list expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the list, not the row, so they pass through the list's own touch
        // handling; the up comes 50 ms after the down, well inside the long-press timeout.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void assertOpensDetails(Activity from, int meId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Meet_HomeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(meId), next.getStringExtra("me_id"));
    }

    @Test
    public void favouritesListRemovesOneByHeartAndOpensDetails() throws Exception {
        // me favours four meet-ups: three by the organiser and one by a third user with no labels.
        // The organiser's own favourite on 徒步 must stay out of me's list, hence four rows.
        JSONObject me = login("13900000901");
        JSONObject organiser = user("13900000902");
        // The organiser's two chosen labels appear on each of their rows as the two label texts.
        label(organiser, 1);
        label(organiser, 2);
        int first = meeting(organiser, "桌游夜", "2027-01-09");
        int second = meeting(organiser, "读书会", "2027-01-10");
        link("coollect", "co_", me, first);
        link("coollect", "co_", me, second);
        link("coollect", "co_", me, meeting(organiser, "剧本杀", "2027-01-12"));
        link("coollect", "co_", me, meeting(user("13900000903"), "看展", "2027-01-13"));
        link("coollect", "co_", organiser, meeting(organiser, "徒步", "2027-01-11"));

        Activity favourites = fromMineTab(R.id.lin_favorites, FavoritesActivity.class);
        RecyclerView list = list(favourites, R.id.favorites_re, 4);
        assertEquals("桌游夜", text(list, 0, R.id.text_location));
        assertEquals("2027-01-10 14:00至2027-01-10 17:00", text(list, 1, R.id.text_time));
        assertEquals("# 桌游", text(list, 0, R.id.lable_one));
        assertEquals("# 酒会", text(list, 0, R.id.lable_two));
        assertTrue(text(list, 1, R.id.text_distance).startsWith("距离你500"));

        tap(list, 1);
        assertOpensDetails(favourites, second);

        // Un-hearting row 0 (桌游夜) removes it from the list and from the store, leaving 3 rows with
        // 读书会 at the top.
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.bt_favorites));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("读书会", text(list, 0, R.id.text_location));
        assertEquals(3, server.store.findAll("coollect", "co_uid", me.get("u_id")).size());

        // The second heart tapped before the first reply is handled: each drops its own row, and
        // the row left has no labels.
        View two = list.getLayoutManager().findViewByPosition(1);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.bt_favorites).performClick();
        // The loop ends once the store is down to two favourites and a message is waiting on the
        // main looper; performClick is not followed by an idle here, so that message stays
        // unhandled. At 10 ms a try, 500 tries cap the wait near 5 s, after which the test goes on
        // regardless.
        for (int i = 0; i < 500 && (server.store.findAll("coollect", "co_uid", me.get("u_id")).size() > 2
                || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(10);
        }
        two.findViewById(R.id.bt_favorites).performClick();
        // Positions were 读书会, 剧本杀, 看展; with both hearts gone 看展 is left, and its organiser has no
        // labels.
        list(favourites, R.id.favorites_re, 1);
        assertEquals("看展", text(list, 0, R.id.text_location));
        assertEquals("", text(list, 0, R.id.lable_one) + text(list, 0, R.id.lable_two));
        assertEquals(1, server.store.findAll("coollect", "co_uid", me.get("u_id")).size());
    }

    /**
     * A selectedlabel row links a user to a label id; this is how the organiser's rows get their
     * label texts.
     */
    private void label(JSONObject user, int laId) {
        JSONObject chosen = new JSONObject();
        chosen.put("sl_uid", user.get("u_id"));
        chosen.put("la_id", laId);
        server.store.insert("selectedlabel", chosen);
    }

    @Test
    public void joinedListOpensDetails() {
        // me joins two of the organiser's meet-ups and one by a user without labels; the
        // organiser's own join on 骑行 stays out, so three rows.
        JSONObject me = login("13900000911");
        JSONObject organiser = user("13900000912");
        label(organiser, 1);
        label(organiser, 2);
        int first = meeting(organiser, "音乐节", "2027-02-01");
        int second = meeting(organiser, "烧烤", "2027-02-02");
        link("joinmeeting", "jo_", me, first);
        link("joinmeeting", "jo_", me, second);
        link("joinmeeting", "jo_", me, meeting(user("13900000913"), "夜跑", "2027-02-04"));
        link("joinmeeting", "jo_", organiser, meeting(organiser, "骑行", "2027-02-03"));

        Activity joined = fromMineTab(R.id.line_participate, ParticipateActivity.class);
        RecyclerView list = list(joined, R.id.participate, 3);
        assertEquals("烧烤", text(list, 1, R.id.text_location));
        assertEquals("烧烤馆", text(list, 1, R.id.text_gps));
        assertEquals("# 酒会", text(list, 0, R.id.lable_two));

        tap(list, 0);
        assertOpensDetails(joined, first);

        // The first row's holder reused for the meet-up without labels shows none.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // bindViewHolder goes straight through the adapter, so row 0's holder shows 夜跑 without any
        // scrolling.
        list.getAdapter().bindViewHolder(row, 2);
        assertEquals("夜跑", ((TextView) row.itemView.findViewById(R.id.text_location)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.lable_one)).getText().toString()
                + ((TextView) row.itemView.findViewById(R.id.lable_two)).getText().toString());
    }

    @Test
    public void startedListDeletesBySwipeMenuAndOpensDetails() {
        // Three meet-ups are organised by me and one by another user; the started list is expected
        // to hold only the three.
        JSONObject me = login("13900000921");
        int first = meeting(me, "剧本杀", "2027-03-01");
        int second = meeting(me, "露营", "2027-03-02");
        int third = meeting(me, "观影", "2027-03-03");
        meeting(user("13900000922"), "别人的局", "2027-03-04");

        Activity started = fromMineTab(R.id.lini_lnitiate, lnitiateActivity.class);
        SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) list(started, R.id.swipemenurecyclerview, 3);
        assertEquals("露营", text(list, 1, R.id.text_location));
        // In this list the distance field shows me_type instead of a distance.
        assertEquals("线下", text(list, 1, R.id.text_distance));

        // Opening row 1's (露营) swipe menu makes its delete button shown, so deleteButton can find
        // it.
        list.smoothOpenRightMenu(1);
        click(deleteButton(list.getLayoutManager().findViewByPosition(1)));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(server.store.find("meeting", "me_id", second));

        // 观影 is removed from the store behind the app's back and then deleted from the list, which
        // gets the not-found toast; the list keeps both rows, so a failed delete removes nothing
        // locally.
        server.store.table("meeting").remove(server.store.find("meeting", "me_id", third));
        list.smoothOpenRightMenu(1);
        click(deleteButton(list.getLayoutManager().findViewByPosition(1)));
        TestSupport.waitFor(() -> "聚会不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());

        // After the deletion row 0 is still 剧本杀, so the details intent carries first's id.
        tap(list, 0);
        assertOpensDetails(started, first);
    }

    /**
     * Depth-first search for the first TextView reading 删除; isShown requires it and every ancestor
     * to be visible, so buttons in menus left closed are skipped. Returns null if none is found.
     */
    private static View deleteButton(View view) {
        if (view instanceof TextView && "删除".contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = deleteButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void paymentPasswordInTwoStepsThenJoinPassesCheck() {
        // user() sets u_payment to "", so the check at the end shows that the two steps stored the
        // new password.
        JSONObject me = login("13900000931");
        Activity one = fromMineTab(R.id.lin_password, SettingPasswordOneActivity.class);
        EditText phone = one.findViewById(R.id.ed_phone);
        // Ten digits: the app refuses with a toast before any code is sent.
        phone.setText("1390000093");
        click(one.findViewById(R.id.send_ver_bt));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13900000931");
        click(one.findViewById(R.id.send_ver_bt));
        TestSupport.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of looper time move the countdown on: the button shows the time remaining
        // and stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView send = one.findViewById(R.id.send_ver_bt);
        assertTrue(send.getText().toString().startsWith("剩余"));
        assertFalse(send.isEnabled());

        click(one.findViewById(R.id.bt_login));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.ed_password)).setText(server.store.smsCode("13900000931"));
        click(one.findViewById(R.id.bt_login));

        // Step one hands over to step two by starting it; the intent comes from step one's shadow.
        Activity two = open(SettingPasswordTwoActivity.class, shadowOf(one).getNextStartedActivity());
        ((EditText) two.findViewById(R.id.password)).setText("246810");
        ((EditText) two.findViewById(R.id.two_password)).setText("246810");
        click(two.findViewById(R.id.bt_login));
        TestSupport.waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both screens finish on success, so saving in step two also closes step one.
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());

        // A code asked for and the screen left before the countdown's end: the end comes quietly.
        ActivityController<SettingPasswordOneActivity> left = Robolectric.buildActivity(SettingPasswordOneActivity.class).setup();
        ((EditText) left.get().findViewById(R.id.ed_phone)).setText("13900000931");
        // Toasts are cleared so the wait below can't be met by the success toast from the first
        // send.
        ShadowToast.reset();
        click(left.get().findViewById(R.id.send_ver_bt));
        TestSupport.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        left.pause().stop().destroy();
        // 61 s of looper time carry the countdown past its end after the activity is destroyed;
        // the test only requires that nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("246810", server.store.find("user", "u_id", me.get("u_id")).getString("u_payment"));

        Activity details = open(Meet_HomeDetailsActivity.class,
                BaseIntent.getMeet_HomeDetailsActivity(app, String.valueOf(meeting(user("13900000932"), "茶会", "2027-04-01"))));
        TestSupport.waitFor(() -> ((TextView) details.findViewById(R.id.meet_details_title)).length() > 0);
        // The dialog showing before the tap is kept, so the wait can tell when a new one opens.
        Dialog before = ShadowDialog.getLatestDialog();
        click(details.findViewById(R.id.lin_participate_party));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // With u_payment now set, joining goes on to a dialog holding te_amount instead of
        // starting another screen.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.te_amount) != null);
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void walletOpensWithdrawWhereOneWayIsMarked() {
        login("13900000951");
        Activity wallet = fromMineTab(R.id.lin_wallet, WalletActivity.class);
        click(wallet.findViewById(R.id.bt_reflect));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ReflectActivity.class.getName(), next.getComponent().getClassName());

        Activity reflect = open(ReflectActivity.class, next);
        ImageView alipay = reflect.findViewById(R.id.alipay_image);
        ImageView wx = reflect.findViewById(R.id.wx_image);
        // The two ways exclude each other: choosing one sets its image to the selected drawable
        // and the other's to the unselected one, in either direction.
        click(reflect.findViewById(R.id.lin_wx));
        assertEquals(R.mipmap.aliplay_select, shadowOf(wx.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.aliplay_selectno, shadowOf(alipay.getDrawable()).getCreatedFromResId());
        click(reflect.findViewById(R.id.lin_alipay));
        assertEquals(R.mipmap.aliplay_select, shadowOf(alipay.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.aliplay_selectno, shadowOf(wx.getDrawable()).getCreatedFromResId());

        // re_black finishes its screen; the wallet is then closed by its own back button.
        click(reflect.findViewById(R.id.re_black));
        assertTrue(reflect.isFinishing());
        click(wallet.findViewById(R.id.re_black));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void instructionsShowServedImageAndPrivacyRowOpensTerms() {
        login("13900000941");
        Activity page = fromMineTab(R.id.user_instructions, User_instructionsActivity.class);
        ImageView image = page.findViewById(R.id.imag);
        // The image is fetched from the server, so the test waits until a drawable is set.
        TestSupport.waitFor(() -> image.getDrawable() != null);
        // stubs/server/files/shuoming.png is 120 x 200: the image shown has its proportions.
        int width = image.getDrawable().getIntrinsicWidth();
        int height = image.getDrawable().getIntrinsicHeight();
        // For 120 × 200, 120 × 5 = 600 and 200 × 3 = 600; scaling keeps the two products close,
        // and the tolerance of 5 absorbs rounding, e.g. 180 × 301 gives 900 against 903.
        assertTrue(width > 0 && Math.abs(width * 5 - height * 3) <= 5);
        click(page.findViewById(R.id.re_black));
        assertTrue(page.isFinishing());

        // The privacy row is only checked to open About_PrivacyActivity, which is then created.
        fromMineTab(R.id.about_private, About_PrivacyActivity.class);
    }
}
