/*
 * Runs Home under Robolectric with a user and rows seeded into the FeelServer store, then drives
 * each tab. It covers tab looks and back-press exit, the meet days with paging, the Find banner
 * and grid, chats and the three follow lists, and the mine page's WeChat order. Helpers insert
 * rows, save the login into preferences before Home is built, and pump the main looper. The looper
 * runs either on simulated time (idle, idleFor) or in real time with sleeps (waitLong) for work on
 * other threads. The controller field and the IM session are cleaned up after every test.
 */
package com.almenex.feel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.find.Find_Fragment;
import com.almenex.feel.ui.meet.Day_WeekFrament;
import com.almenex.feel.ui.meet.Meet_Fragment;
import com.almenex.feel.ui.mine.Mine_Fragment;
import com.almenex.feel.ui.news.frament.adapter.TalkAgainAdapter;
import com.almenex.feel.ui.news.frament.bean.MatchListBean;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.wx.bean.WxPay;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;

import server.FeelServer;

/** Home and its four tabs, opened as the splash opens it, with a logged-in user and data in the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private FeelServer server;
    /**
     * Set by openHome; tearDown stops and destroys it when a test opened Home.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Posted work runs first, then Home is torn down and the IM client logged out, so the next
        // test's imLogin starts with no session.
        idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EMClient.getInstance().logout(true);
    }

    @Test
    public void homeTabsSwitchRefreshLocationAndExitOnSecondBack() throws Exception {
        // Wall time at open, used below to check that the location update came at least 10 s
        // later.
        long opened = System.currentTimeMillis();
        HomeActivity home = openHome(user("home1", "甲", "男"));
        TabLayout tabs = home.findViewById(R.id.tablayout);
        String[] titles = {"聚会", "发现", "消息", "我的"};
        // Tab 0 starts selected, and the selected tab shows the no-prefixed icon: tab 0 has
        // nohomemeet_image at first.
        int[] icons = {R.mipmap.nohomemeet_image, R.mipmap.homefind_image, R.mipmap.homenews_image, R.mipmap.homemine_image};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabTitle(tabs, i).getText().toString());
            assertEquals(icons[i], shadowOf(tabIcon(tabs, i).getDrawable()).getCreatedFromResId());
        }

        tabs.getTabAt(2).select();
        idle();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        // Selecting tab 2 gives it tabcolor and nohomenews_image, while tab 0 goes back to
        // notabcolor and homemeet_image.
        assertEquals(ContextCompat.getColor(home, R.color.tabcolor), tabTitle(tabs, 2).getCurrentTextColor());
        assertEquals(R.mipmap.nohomenews_image, shadowOf(tabIcon(tabs, 2).getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(home, R.color.notabcolor), tabTitle(tabs, 0).getCurrentTextColor());
        assertEquals(R.mipmap.homemeet_image, shadowOf(tabIcon(tabs, 0).getDrawable()).getCreatedFromResId());

        // The location is fed through system properties, which are cleared in finally so later
        // tests don't see them.
        System.setProperty("feel.location.longitude", "121.4737019");
        System.setProperty("feel.location.latitude", "31.2304168");
        System.setProperty("feel.location.describe", "在人民广场附近");
        try {
            // Home is expected to keep five decimals by cutting: 121.4737019 gives 121.47370, and
            // 31.2304168 gives 31.23041 rather than the rounded 31.23042. The wait uses real time
            // because the update is expected only after 10 s.
            waitLong(() -> "121.47370".equals(URLConstant.GETLONGITUDE));
            assertTrue(System.currentTimeMillis() - opened >= 10000);
        } finally {
            System.clearProperty("feel.location.longitude");
            System.clearProperty("feel.location.latitude");
            System.clearProperty("feel.location.describe");
        }
        assertEquals("31.23041", URLConstant.GETLATITUDE);
        assertEquals("在人民广场附近", URLConstant.GETLOCATIONDESCRIBE);
        // The new place text is expected in both the meet and find fragments, read through their
        // static instances.
        assertEquals("在人民广场附近", text(Meet_Fragment.meet_fragment.getView(), R.id.ed_location_text));
        assertEquals("在人民广场附近", text(Find_Fragment.find_fragment.getView(), R.id.text_ed));
        // longitude is private, so reflection reads the value the day fragment holds.
        java.lang.reflect.Field longitude = Day_WeekFrament.class.getDeclaredField("longitude");
        longitude.setAccessible(true);
        assertEquals("121.47370", longitude.get(Day_WeekFrament.day_weekFrament));

        // The first back press only shows the toast; a second one finishes Home.
        home.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void meetTabListsEachDayWithPagingAndOpensDetails() {
        JSONObject me = user("meet1", "乙", "女");
        JSONObject city = row("city", "ci_name", "测试城");
        city.put("ci_id", city.getIntValue("id"));
        // Two labels, 桌游 and then 徒步, are selected for me, and the Tuesday row later shows them in
        // that order.
        JSONObject label = row("label", "la_name", "桌游");
        label.put("la_id", label.getIntValue("id"));
        row("selectedlabel", "sl_uid", me.getIntValue("u_id")).put("la_id", label.getIntValue("la_id"));
        JSONObject hiking = row("label", "la_name", "徒步");
        hiking.put("la_id", hiking.getIntValue("id"));
        row("selectedlabel", "sl_uid", me.getIntValue("u_id")).put("la_id", hiking.getIntValue("la_id"));
        // nextOrSame picks today when today is already that weekday, so both dates fall within the
        // next seven days, though Monday may come after Tuesday.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        LocalDate tuesday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY));
        // Twelve Monday meetings exceed a first page of ten, so one load-more is needed to reach
        // all twelve.
        for (int i = 0; i < 12; i++) {
            meeting(city, me, "周一聚会" + i, monday + " 19:00", 121.4737 + i * 0.01);
        }
        // This meeting is only 0.0001 degrees of longitude from Home's 121.47370 at the same
        // latitude, about 9.5 m, which is expected to read 10米 below.
        JSONObject near = meeting(city, me, "周二近处", tuesday + " 18:00", 121.4738);
        // The far meeting belongs to another user with no labels, which the rebinding check below
        // relies on.
        meeting(city, user("meet2", "丁", "男"), "周二远处", tuesday + " 20:00", 121.60);
        // Saves the city so the meet lists query this ci_id.
        SharedPreferenceUtils.putStringValue(RuntimeEnvironment.getApplication(), "ci_id", city.getString("ci_id"));

        HomeActivity home = openHome(me);
        ViewPager days = Meet_Fragment.meet_fragment.getView().findViewById(R.id.home_viewpager);
        // There are seven day pages. Each label is paired with the view id at the same index of
        // tabIds, so 周二 sits under home_onMonday.
        assertEquals(7, days.getAdapter().getCount());
        String[] labels = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        int[] tabIds = {R.id.home_weekend, R.id.home_onMonday, R.id.home_onTuesday, R.id.home_on_Wednesday, R.id.home_Thursday, R.id.home_Friday, R.id.home_onSaturday};
        for (int i = 0; i < 7; i++) {
            assertEquals(labels[i], text(Meet_Fragment.meet_fragment.getView(), tabIds[i]));
        }

        RecyclerView mondayList = list(days, 0, R.id.home_day_data);
        // The list shows a first page of ten; load-more appends the other two, and refresh drops
        // back to the first page. idleFor advances the looper clock 1.1 s so delayed work posted
        // by those calls runs.
        TestSupport.waitFor(() -> mondayList.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) mondayList.getParent();
        refresh.autoLoadmore();
        idleFor(1100);
        TestSupport.waitFor(() -> mondayList.getAdapter().getItemCount() == 12);
        refresh.autoRefresh();
        idleFor(1100);
        TestSupport.waitFor(() -> mondayList.getAdapter().getItemCount() == 10);

        // home_onMonday is the 周二 tab, so the pager moves to item 1.
        Meet_Fragment.meet_fragment.getView().findViewById(R.id.home_onMonday).performClick();
        idle();
        assertEquals(1, days.getCurrentItem());
        RecyclerView tuesdayList = list(days, 1, R.id.home_day_data);
        TestSupport.waitFor(() -> tuesdayList.getAdapter().getItemCount() == 2);
        // idleFor(100) lets the list lay out, so view holders exist for adapter positions.
        idleFor(100);
        View first = tuesdayList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周二近处", text(first, R.id.text_location));
        // The end time comes from meeting(): its first 11 characters (the date and a space) plus
        // 20:00, so an 18:00 start ends at 20:00 on the same day.
        assertEquals(tuesday + " 18:00至" + tuesday + " 20:00", text(first, R.id.text_time));
        assertEquals("距离你10米", text(first, R.id.text_distance));
        assertTrue(text(first, R.id.lable_one).endsWith("桌游"));
        assertTrue(text(first, R.id.lable_two).endsWith("徒步"));
        assertEquals("周二远处", text(tuesdayList.findViewHolderForAdapterPosition(1).itemView, R.id.text_location));
        // a row recycled for an organiser without labels shows none
        RecyclerView.ViewHolder recycled = tuesdayList.findViewHolderForAdapterPosition(0);
        tuesdayList.getAdapter().bindViewHolder(recycled, 1);
        assertEquals("", text(recycled.itemView, R.id.lable_one));
        assertEquals("", text(recycled.itemView, R.id.lable_two));
        // Binding position 0 back restores the holder before it is clicked.
        tuesdayList.getAdapter().bindViewHolder(recycled, 0);

        first.performClick();
        // The click is expected to start the meeting details screen with the row's me_id.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("com.almenex.feel.ui.meet.activity.Meet_HomeDetailsActivity", details.getComponent().getClassName());
        assertEquals(near.getString("me_id"), details.getStringExtra("me_id"));

        // rebuilt by the system (e.g. on rotation), a day page keeps its day and place
        controller.recreate();
        idle();
        RecyclerView rebuilt = list(Meet_Fragment.meet_fragment.getView().findViewById(R.id.home_viewpager), 1, R.id.home_day_data);
        TestSupport.waitFor(() -> rebuilt.getAdapter().getItemCount() == 2);
        idleFor(100);
        assertEquals("距离你10米", text(rebuilt.findViewHolderForAdapterPosition(0).itemView, R.id.text_distance));
    }

    @Test
    public void findTabShowsBannerAndStoresWithPagingAndOpensStore() {
        // Seven stores are added to ci_id 18 with type 2 and one picture each.
        for (int i = 0; i < 7; i++) {
            JSONObject store = row("store", "st_name", "测试店" + i);
            store.put("st_id", store.getIntValue("id"));
            store.put("ci_id", 18);
            store.put("ty_id", 2);
            store.put("st_longitude", "116.50");
            store.put("st_latitude", "39.90");
            store.put("pictures", JSONArray.parseArray("[\"files/store1.png\"]"));
        }
        // total counts every ci_id 18 row the store holds, and the grid must reach exactly that
        // after one load-more past its first ten.
        int total = server.store.findAll("store", "ci_id", 18).size();
        HomeActivity home = openHome(user("find1", "丙", "男"));
        View find = Find_Fragment.find_fragment.getView();

        Banner banner = find.findViewById(R.id.banner);
        TestSupport.waitFor(() -> banner.getAdapter() != null);
        BannerImageAdapter<?> pictures = (BannerImageAdapter<?>) banner.getAdapter();
        // The banner is expected to hold one picture per listplaypicture row, the first being
        // files/banner1.png.
        assertEquals(server.store.table("listplaypicture").size(), pictures.getRealCount());
        assertEquals("files/banner1.png", ((com.almenex.feel.ui.bean.BannerDataBean) pictures.getData(0)).imageUrl);

        RecyclerView grid = find.findViewById(R.id.find_recy);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = find.findViewById(R.id.swiperefreshlayout);
        refresh.autoLoadmore();
        idleFor(1100);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == total);
        refresh.autoRefresh();
        idle();
        // Scrolls just after the refresh has emptied the list, before its answer comes.
        grid.postDelayed(() -> grid.scrollBy(0, 2000), 1000);
        idleFor(1100);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 10);

        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Reselecting the Find tab and idling 100 ms lays the grid out, so holders at positions 0
        // and 1 exist.
        idleFor(100);
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        JSONObject firstStore = server.store.find("store", "st_name", text(first, R.id.text_title));
        assertEquals("18", firstStore.getString("ci_id"));
        // The first label must end with the type name that types gives for the store's ty_id.
        assertTrue(text(first, R.id.lable_one).endsWith(server.store.find("types", "ty_id", firstStore.get("ty_id")).getString("ty_name")));
        // Only the shape of the distance text is checked (digits between 距离你 and 米), since these
        // stores lie far from Home's point.
        assertTrue(text(first, R.id.text_distance).matches("距离你[0-9]+米"));
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // Tapping the second row must start store details with that store's st_id.
        tap(grid, second);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("com.almenex.feel.ui.find.activity.Find_DetaiksActivity", details.getComponent().getClassName());
        assertEquals(server.store.find("store", "st_name", text(second, R.id.text_title)).getString("st_id"), details.getStringExtra("st_id"));
    }

    @Test
    public void newsTabListsChatsWithLastMessageAndThreeFollowPages() throws Exception {
        JSONObject me = user("news1", "丁", "男");
        JSONObject ann = user("news2", "安", "女");
        JSONObject bea = user("news3", "贝", "女");
        JSONObject cal = user("news4", "卡", "男");
        // me matches ann as the first user and bea matches me as the first user; both are expected
        // in my chat list.
        match(me, ann, 87);
        match(bea, me, 64);
        // These follows give me following ann and bea, fans ann and cal, and ann as the one mutual
        // follow, which are the counts 2, 2 and 1 checked below.
        follow(me, ann);
        follow(me, bea);
        follow(ann, me);
        follow(cal, me);
        // ann logs in to the IM client and sends me a text, then me logs in so the chat list can
        // read it as the last message.
        imLogin(ann);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("今晚一起吃饭吗", me.getString("u_username")));
        imLogin(me);

        HomeActivity home = openHome(me);
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        // The news fragment is taken from the pager adapter for index 2.
        View news = ((Fragment) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().instantiateItem(home.findViewById(R.id.viewpager), 2)).getView();
        CommonTabLayout newsTabs = news.findViewById(R.id.commonTabLayout);
        assertEquals("在聊", newsTabs.getTitleView(0).getText().toString());
        assertEquals("关注", newsTabs.getTitleView(1).getText().toString());

        ViewPager newsPager = news.findViewById(R.id.news_viewpager);
        RecyclerView chats = list(newsPager, 0, R.id.talk_re);
        // bea, matched with no messages, is expected first with [匹配成功], and ann shows her last
        // text.
        TestSupport.waitFor(() -> chats.getAdapter().getItemCount() == 2);
        idleFor(100);
        View beaRow = chats.findViewHolderForAdapterPosition(0).itemView;
        View annRow = chats.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("贝", text(beaRow, R.id.talk_nickname));
        assertEquals("[匹配成功]", text(beaRow, R.id.talk_news));
        assertEquals("安", text(annRow, R.id.talk_nickname));
        assertEquals("今晚一起吃饭吗", text(annRow, R.id.talk_news));
        // A row whose last message is no text, bound into a holder that showed another row's text.
        MatchListBean.DataBean said = new MatchListBean.DataBean();
        said.setTypeMessage("TXT");
        said.setMessageText("txt:\"今晚一起吃饭吗\"");
        MatchListBean.DataBean picture = new MatchListBean.DataBean();
        picture.setTypeMessage("IMAGE");
        TalkAgainAdapter rows = new TalkAgainAdapter(new ArrayList<>(Arrays.asList(said, picture)), home);
        RecyclerView.ViewHolder holder = rows.createViewHolder(chats, 0);
        rows.bindViewHolder(holder, 0);
        rows.bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.talk_news));

        newsTabs.setCurrentTab(1);
        newsPager.setCurrentItem(1);
        idle();
        View attention = ((Fragment) newsPager.getAdapter().instantiateItem(newsPager, 1)).getView();
        SegmentTabLayout segments = attention.findViewById(R.id.segmentTabLayout);
        assertEquals("关注", segments.getTitleView(0).getText().toString());
        ViewPager followPager = attention.findViewById(R.id.attention_viewpager);
        // There are three follow pages, checked in order as following, fans and mutual.
        assertEquals(3, followPager.getAdapter().getCount());
        RecyclerView following = list(followPager, 0, R.id.recy);
        TestSupport.waitFor(() -> following.getAdapter().getItemCount() == 2);
        idleFor(100);
        assertEquals("安", text(following.findViewHolderForAdapterPosition(0).itemView, R.id.talk_nickname));
        assertEquals("贝", text(following.findViewHolderForAdapterPosition(1).itemView, R.id.talk_nickname));

        RecyclerView fans = list(followPager, 1, R.id.recy);
        // Child 0 of the fans page's refresh layout is its header. It stays hidden until the page
        // is selected, shows while loading, and hides again once the two fans arrive after 1.1 s
        // of looper time.
        View fansHeader = ((SmartRefreshLayout) fans.getParent()).getChildAt(0);
        assertEquals(View.GONE, fansHeader.getVisibility());
        segments.setCurrentTab(1);
        followPager.setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, fansHeader.getVisibility());
        idleFor(1100);
        TestSupport.waitFor(() -> fans.getAdapter().getItemCount() == 2 && fansHeader.getVisibility() == View.GONE);
        idleFor(100);
        assertEquals("安", text(fans.findViewHolderForAdapterPosition(0).itemView, R.id.talk_nickname));
        assertEquals("卡", text(fans.findViewHolderForAdapterPosition(1).itemView, R.id.talk_nickname));

        // Only ann both follows me and is followed by me, so the mutual page lists one row.
        followPager.setCurrentItem(2);
        idle();
        RecyclerView mutual = list(followPager, 2, R.id.recy);
        TestSupport.waitFor(() -> mutual.getAdapter().getItemCount() == 1);
        idleFor(100);
        assertEquals("安", text(mutual.findViewHolderForAdapterPosition(0).itemView, R.id.talk_nickname));
    }

    @Test
    public void mineTabShowsProfileBusinessContactAndWeChatOrder() throws Exception {
        // The profile shows the saved nickname and the constellation that openHome put into
        // preferences.
        HomeActivity home = openHome(user("mine1", "戊", "女"));
        View mine = Mine_Fragment.mine_fragment.getView();
        assertEquals("戊", text(mine, R.id.mine_niceName));
        assertEquals("白羊座", text(mine, R.id.mine_constellation));

        // Contact is expected to answer only with a not-open toast.
        mine.findViewById(R.id.line_contact).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        idle();

        mine.findViewById(R.id.lin_cooperation).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts arrive after a load, so the test waits until the mailbox text shows
        // an @.
        TestSupport.waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.mailbox).contains("@"));
        assertEquals("邮箱： business@feel.example", text(dialog.getWindow().getDecorView(), R.id.mailbox));
        assertEquals("电话： 400-800-1234", text(dialog.getWindow().getDecorView(), R.id.phone));
        assertEquals("微信： feel_business", text(dialog.getWindow().getDecorView(), R.id.wechat));
        dialog.findViewById(R.id.image_cancle).performClick();
        assertFalse(dialog.isShowing());
        idle();

        // wxPay is private, so reflection reads the object the button fills; its sign turning
        // non-null marks the reply as applied.
        java.lang.reflect.Field field = Mine_Fragment.class.getDeclaredField("wxPay");
        field.setAccessible(true);
        WxPay pay = (WxPay) field.get(Mine_Fragment.mine_fragment);
        // The row count before the click is the index at which the new order lands.
        int orders = server.store.table("wxorder").size();
        mine.findViewById(R.id.bt).performClick();
        TestSupport.waitFor(() -> pay.getSign() != null);
        JSONObject order = server.store.table("wxorder").get(orders);
        assertEquals("1111111111111a", order.getString("orderNo"));
        assertEquals(order.getString("appid"), pay.getAppId());
        assertEquals(order.getString("partnerid"), pay.getPartnerId());
        assertEquals(order.getString("prepayid"), pay.getPrepayId());
        // The package value is the fixed Sign=WXPay, not a value taken from the order row.
        assertEquals("Sign=WXPay", pay.getPackageValue());
        assertEquals(order.getString("noncestr"), pay.getNonceStr());
        assertEquals(order.getString("timestamp"), pay.getTimeStamp());
        // The sign is checked only for its form: 32 uppercase hex characters.
        assertTrue(pay.getSign().matches("[0-9A-F]{32}"));
    }

    /**
     * Preferences are written before the activity is built, so Home starts logged in as this user
     * with the same start point in every test.
     */
    private HomeActivity openHome(JSONObject me) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.putStringValue(app, "token", me.getString("token"));
        SharedPreferenceUtils.putStringValue(app, "u_id", me.getString("u_id"));
        SharedPreferenceUtils.putStringValue(app, "u_username", me.getString("u_username"));
        SharedPreferenceUtils.putStringValue(app, "niceName", me.getString("u_name"));
        SharedPreferenceUtils.putStringValue(app, "headImage", me.getString("u_headpath"));
        SharedPreferenceUtils.putStringValue(app, "u_constellation", me.getString("u_constellation"));
        // These coordinates share the meetings' latitude 31.23040, which the meet distance checks
        // depend on.
        Intent intent = BaseIntent.getHomeActivity(app, "121.47370", "31.23040", "在人民广场附近");
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private JSONObject user(String name, String nick, String sex) {
        JSONObject u = row("user", "u_username", name);
        u.put("u_password", "pw");
        u.put("u_name", nick);
        u.put("u_headpath", "files/banner1.png");
        u.put("u_sex", sex);
        u.put("u_age", "25");
        u.put("u_city", "上海");
        u.put("u_constellation", "白羊座");
        u.put("token", "tok-" + name);
        // u_id copies the id assigned on insert, so it is only known once the row is stored.
        u.put("u_id", u.getIntValue("id"));
        return u;
    }

    private JSONObject row(String table, String key, Object value) {
        // An ordered JSONObject keeps keys in insertion order. Callers add keys to the returned
        // object after the insert, so they rely on it being the row the store keeps.
        JSONObject row = new JSONObject(true);
        row.put(key, value);
        return server.store.insert(table, row);
    }

    private JSONObject meeting(JSONObject city, JSONObject owner, String name, String start, double longitude) {
        JSONObject m = row("meeting", "me_name", name);
        m.put("me_id", m.getIntValue("id"));
        m.put("me_ciid", city.getString("ci_id"));
        m.put("me_uid", owner.getString("u_id"));
        m.put("me_startime", start);
        // substring(0, 11) keeps the yyyy-MM-dd date plus the space, so every meeting ends at
        // 20:00 on its start day.
        m.put("me_endtime", start.substring(0, 11) + "20:00");
        m.put("me_site", "人民广场");
        m.put("me_path", "files/banner2.png");
        m.put("me_longitude", String.valueOf(longitude));
        m.put("me_latitude", "31.23040");
        return m;
    }

    private void match(JSONObject a, JSONObject b, int similarity) {
        // in_uid holds the first user and in_fuid the second.
        JSONObject m = row("match", "in_uid", a.getString("u_id"));
        m.put("in_id", m.getIntValue("id"));
        m.put("in_fuid", b.getString("u_id"));
        m.put("in_similarity", similarity);
    }

    private void follow(JSONObject from, JSONObject to) {
        // fo_uid is the follower and fo_fuid the followed user.
        JSONObject f = row("follow", "fo_uid", from.getString("u_id"));
        f.put("fo_id", f.getIntValue("id"));
        f.put("fo_fuid", to.getString("u_id"));
    }

    private static void imLogin(JSONObject user) {
        // Logging out first lets login switch users. Login gets no callback, so waitLong polls
        // getCurrentUser until it names this user.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(user.getString("u_username"), "pw", null);
        waitLong(() -> user.getString("u_username").equals(EMClient.getInstance().getCurrentUser()));
    }

    private static RecyclerView list(ViewPager pager, int page, int id) {
        // Gets the page's fragment through the adapter; its view must already exist, so the page
        // has to have been created.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(id);
    }

    private static void tap(RecyclerView list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        // Event times use the looper's uptime, and idle afterwards runs whatever the touch posted.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static TextView tabTitle(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.home_tiltle);
    }

    private static ImageView tabIcon(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.home_image);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task due now on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances the looper clock by millis and runs tasks as they come due, so posted delays
        // pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for up to 15 s of real time. */
    private static void waitLong(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            idle();
            // The sleep gives other threads real time between looper passes; an interrupt is
            // rethrown unchecked.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
