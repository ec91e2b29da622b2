/*
 * Tests for the meet-up screens reached from Home. Each test puts its users and meetings straight
 * into server.store, and signIn writes the session keys into shared preferences the way a login
 * does. Home is then opened, and its tabs are reached through the static
 * Meet_Fragment.meet_fragment and Find_Fragment.find_fragment. Each screen a click starts is built
 * again by Robolectric from the recorded intent, and its result is handed back with receiveResult,
 * so the test carries each step of the flow by hand. The helpers find a day's list in the weekly
 * pager, read texts, drawables and a private RadarScanView flag, and click, lay out and tap views.
 */
package com.almenex.feel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.find.Find_Fragment;
import com.almenex.feel.ui.meet.Meet_Fragment;
import com.almenex.feel.ui.meet.activity.City_SelectionActivity;
import com.almenex.feel.ui.meet.activity.City_Types_Activity;
import com.almenex.feel.ui.meet.activity.MapActivity;
import com.almenex.feel.ui.meet.activity.Meet_Details_Activity;
import com.almenex.feel.ui.meet.activity.Meet_HomeDetailsActivity;
import com.almenex.feel.ui.meet.activity.Release_MeetActivity;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.view.RadarScanView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import server.FeelServer;

/** Meet-up screens from Home: match, city picker, meet-up type, publishing, details with favourite, share and join. */
@RunWith(RobolectricTestRunner.class)
public class MeetTest {
    /**
     * Fetched again in each setUp; tests seed and inspect its store directly.
     */
    private FeelServer server;
    /**
     * The application context; every preference read and write in these tests goes through it.
     */
    private Context context;

    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The waitFor is called with a condition that is true at once, for the work it runs before
        // checking, so that nothing left from one test carries into the next.
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void matchFindsUserOfChosenSexAndOpensChat() {
        // The male user who runs the match.
        JSONObject me = login("13800050005", "男");
        // A match row from me to every male user, me included, so a search for men has no one left
        // and ends with the "no men" toast below.
        for (JSONObject other : server.store.findAll("user", "u_sex", "男")) {
            JSONObject done = new JSONObject();
            done.put("in_uid", me.get("u_id"));
            done.put("in_fuid", other.get("u_id"));
            server.store.insert("match", done);
        }
        JSONObject she = login("13800050006", "女");
        // Both users get the same label id, one label row each.
        for (JSONObject user : new JSONObject[]{me, she}) {
            JSONObject label = new JSONObject();
            label.put("sl_uid", user.get("u_id"));
            label.put("la_id", 9501);
            server.store.insert("selectedlabel", label);
        }
        HomeActivity home = openHome(me);
        // Meet_Fragment.meet_fragment is static, so it reaches the Meet tab of the Home that was
        // just opened.
        click(Meet_Fragment.meet_fragment.getView(), R.id.match_image);
        Dialog radar = ShadowDialog.getLatestDialog();
        RadarScanView scan = radar.findViewById(R.id.radarScanView);
        Button start = radar.findViewById(R.id.bt_match);

        radar.findViewById(R.id.select_male).performClick();
        start.performClick();
        // scanning is true right after the click and becomes false again when the search ends with
        // nothing found.
        assertTrue(scanning(scan));
        TestSupport.waitFor(() -> !scanning(scan));
        assertEquals("开始匹配", start.getText().toString());
        assertEquals("暂时没有可以匹配的男生，请稍后再试", latestToast());

        radar.findViewById(R.id.select_female).performClick();
        start.performClick();
        // Success is seen when a dialog other than the radar dialog becomes the latest one.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != radar);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(!radar.isShowing());
        assertNotNull(success.findViewById(R.id.mine_image));
        assertNotNull(success.findViewById(R.id.she_hedaimage));
        // The ratio shown must match the similarity of "100" that the chat intent carries below.
        assertEquals("\u9532\u5408\u5ea6\uff1a100%", ((TextView) success.findViewById(R.id.inclination)).getText().toString());
        // A match row pointing at her is written when the match succeeds.
        assertNotNull(server.store.find("match", "in_fuid", she.get("u_id")));

        success.findViewById(R.id.bt_chat).performClick();
        // The chat intent names both sides: her from the store row, me from the values signIn put
        // into preferences.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals("com.almenex.feel.im_ui.ui.ChatActivity", chat.getComponent().getClassName());
        assertEquals(she.getString("u_username"), chat.getStringExtra("userId"));
        assertEquals(me.getString("u_username"), chat.getStringExtra("myUserId"));
        assertEquals(me.getString("u_name"), chat.getStringExtra("myNickName"));
        assertEquals(me.getString("u_headpath"), chat.getStringExtra("myHeadImage"));
        assertEquals(she.getString("u_name"), chat.getStringExtra("heNickName"));
        assertEquals("100", chat.getStringExtra("similarity"));
        assertTrue(!success.isShowing());
    }

    @Test
    public void cityPickerAnswersTheTappedCityToBothTabsAndDayLists() throws Exception {
        JSONObject me = login("13800050001", "男");
        // Both meetings are in city 5, which the picker step below expects for the tapped city.
        meeting(me, "成都火锅局", 0, 4, 5, today());
        meeting(me, "成都茶馆局", 0, 4, 5, today());
        HomeActivity home = openHome(me);
        // The list is fetched before the city changes, so the same list can be refreshed
        // afterwards.
        RecyclerView day = dayList(today());
        click(Meet_Fragment.meet_fragment.getView(), R.id.reselt_location);
        Intent pick = shadowOf(home).getNextStartedActivity();
        City_SelectionActivity cities = Robolectric.buildActivity(City_SelectionActivity.class, pick).setup().get();
        RecyclerView list = cities.findViewById(R.id.city_recy);
        // The wait needs at least six entries, because rows 4 and 5 are read; the layout then
        // makes child views for them.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 6);
        layout(list);
        // getChildAt counts laid-out children, which equal adapter positions here because a fresh
        // layout starts at the top of the list.
        assertEquals("北京", text(list.getChildAt(5), R.id.city_text));
        View chengdu = list.getChildAt(4);
        assertEquals("成都", text(chengdu, R.id.city_text));
        assertEquals("CHENGDU", text(chengdu, R.id.city_text_capital));

        // A touch down and up is sent through the list, not performClick on the row.
        tap(list, chengdu);

        assertTrue(cities.isFinishing());
        assertEquals(200, shadowOf(cities).getResultCode());
        assertEquals("5", shadowOf(cities).getResultIntent().getStringExtra("ci_id"));
        // Robolectric does not pass results between activities built separately, so the picker's
        // result is handed to Home by hand.
        shadowOf(home).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("5", SharedPreferenceUtils.getStringValue(context, "ci_id", ""));
        assertEquals("成都", SharedPreferenceUtils.getStringValue(context, "ci_name", ""));
        assertEquals("成都", text(Meet_Fragment.meet_fragment.getView(), R.id.reselt_location));
        // The city name reaches the Find tab too, not only the Meet tab.
        assertEquals("成都", text(Find_Fragment.find_fragment.getView(), R.id.postioning_text));

        refresh(day);
        // Exactly two items, and one of the new city's meetings present, show the list reloaded
        // for the new city.
        TestSupport.waitFor(() -> day.getAdapter().getItemCount() == 2 && names(day).contains("成都火锅局"));
        assertTrue(names(day).contains("成都火锅局"));
        assertTrue(names(day).contains("成都茶馆局"));
    }

    @Test
    public void meetTypeOpensPublishScreenWithItsType() {
        HomeActivity home = openHome(login("13800050007", "男"));
        click(Meet_Fragment.meet_fragment.getView(), R.id.city_tipes_image);
        City_Types_Activity types = Robolectric.buildActivity(City_Types_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Each option is clicked in turn, and its intent must carry the matching me_type, by index
        // into expected.
        int[] options = {R.id.re_one, R.id.re_two, R.id.re_three};
        String[] expected = {"线下", "线上", "私人订制"};
        for (int i = 0; i < options.length; i++) {
            click(types, options[i]);
            Intent next = shadowOf(types).getNextStartedActivity();
            assertEquals(Release_MeetActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(expected[i], next.getStringExtra("me_type"));
        }
        // Built straight from BaseIntent with the online type, skipping Home; the place field must
        // then not be clickable.
        Release_MeetActivity release = Robolectric.buildActivity(Release_MeetActivity.class, BaseIntent.getRelease_MeetActivity(context, "线上")).setup().get();
        assertTrue(!release.findViewById(R.id.ed_release_two).isClickable());
    }

    @Test
    public void publishUploadsImagePicksPlaceTimesAndDetails() throws Exception {
        JSONObject user = login("13800050002", "女");
        // The city id set here before Home opens is the one the saved meeting must carry, 18.
        SharedPreferenceUtils.putStringValue(context, "ci_id", "18");
        HomeActivity home = openHome(user);
        click(Meet_Fragment.meet_fragment.getView(), R.id.city_tipes_image);
        City_Types_Activity types = Robolectric.buildActivity(City_Types_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        click(types, R.id.re_one);
        Release_MeetActivity release = Robolectric.buildActivity(Release_MeetActivity.class,
                shadowOf(types).getNextStartedActivity()).setup().get();
        // Saving with no cover image is refused first, before any other field is checked.
        click(release, R.id.bt_save);
        assertEquals("请添加主题图片", latestToast());

        // theme image: the selector answers a picture, which is uploaded
        addCover(release);
        click(release, R.id.bt_save);
        assertEquals("请选择聚会地点", latestToast());

        // place: the map picker lists the places around the location fix
        click(release, R.id.ed_release_two);
        Intent mapIntent = shadowOf(release).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        ListView places = map.findViewById(R.id.map_list);
        // The map list is expected to hold three places; performItemClick at position 1 picks the
        // second one.
        TestSupport.waitFor(() -> places.getAdapter().getCount() == 3);
        places.performItemClick(null, 1, 1);
        assertEquals(201, shadowOf(map).getResultCode());
        // The map's result code 201 and its intent are handed back by hand, so the place text
        // fills in.
        shadowOf(release).receiveResult(mapIntent, 201, shadowOf(map).getResultIntent());
        assertEquals("北京市东城区东长安街", ((TextView) release.findViewById(R.id.ed_release_two)).getText().toString());

        type(release, R.id.ed_release_one, "周末桌游");
        type(release, R.id.ed_release_three, "50");
        type(release, R.id.ed_release_four, "6");
        type(release, R.id.ed_release_five_sartage, "20");
        type(release, R.id.ed_release_five_stopstart, "35");
        type(release, R.id.ed_release_eight, "13800050002");
        type(release, R.id.ed_release_ten, "wx_board");
        pickDeadlineAndTimes(release);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // substring(5) drops the "yyyy-" part of today's date, so the start field must begin with
        // month and day, for example "07-15" from a date ending "-07-15".
        assertTrue(((TextView) release.findViewById(R.id.ed_release_sex_startime)).getText().toString().startsWith(today.substring(5)));

        // details: the rich-text editor answers its html
        click(release, R.id.meet_datails);
        Intent editorIntent = shadowOf(release).getNextStartedActivity();
        // The first time the editor opens, no html has been saved yet.
        assertNull(editorIntent.getStringExtra("html"));
        Meet_Details_Activity editor = Robolectric.buildActivity(Meet_Details_Activity.class, editorIntent).setup().get();
        ViewGroup textEditor = editor.findViewById(R.id.textEditor);
        ((EditText) textEditor.getChildAt(1)).setText("带上你的好奇心");
        click(editor, R.id.bt_save);
        assertEquals(202, shadowOf(editor).getResultCode());
        shadowOf(release).receiveResult(editorIntent, 202, shadowOf(editor).getResultIntent());

        // One second of wall-clock time passes before a save meant to publish; the next test shows
        // a save clicked sooner leaving the screen open.
        Thread.sleep(1000);
        click(release, R.id.bt_save);
        TestSupport.waitFor(release::isFinishing);
        assertEquals("添加聚会成功,请等待审核", latestToast());
        // The row is found by name because the test does not learn its id.
        JSONObject meeting = server.store.find("meeting", "me_name", "周末桌游");
        assertEquals("线下", meeting.getString("me_type"));
        assertEquals(user.get("u_id"), meeting.get("me_uid"));
        assertEquals(18, meeting.getIntValue("me_ciid"));
        assertEquals("北京市东城区东长安街", meeting.getString("me_site"));
        assertTrue(meeting.getString("me_startime").startsWith(today));
        assertTrue(Html.fromHtml(meeting.getString("me_content"), Html.FROM_HTML_MODE_LEGACY).toString().contains("带上你的好奇心"));
        // An uploaded cover is stored under the "files/upload/" path, unlike the seeded meetings,
        // which use files/city.png.
        assertTrue(meeting.getString("me_path").startsWith("files/upload/"));
        assertEquals(6, meeting.getIntValue("me_person"));

        // The new meeting must show in today's list after a refresh.
        RecyclerView day = dayList(today);
        refresh(day);
        TestSupport.waitFor(() -> names(day).contains("周末桌游"));
    }

    @Test
    public void onlinePaidMeetingPublishesWithoutPlaceAndSavesAgainAfterRefusal() throws Exception {
        JSONObject user = login("13800050008", "女");
        Release_MeetActivity release = Robolectric.buildActivity(Release_MeetActivity.class, BaseIntent.getRelease_MeetActivity(context, "线上")).setup().get();
        addCover(release);
        type(release, R.id.ed_release_one, "线上读书");
        type(release, R.id.ed_release_three, "30");
        // Zero persons, which the server refuses on the first save.
        type(release, R.id.ed_release_four, "0");
        type(release, R.id.ed_release_five_sartage, "18");
        type(release, R.id.ed_release_five_stopstart, "40");
        type(release, R.id.ed_release_ten, "wx_online");
        pickDeadlineAndTimes(release);
        click(release, R.id.meet_datails);
        // The editor screen is skipped: a 202 result with an "editorHtml" extra is handed back in
        // its place.
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), 202, new Intent().putExtra("editorHtml", "<p>线上见</p>"));
        Button save = release.findViewById(R.id.bt_save);

        // the server refuses no persons; saving again at once, then a second later, publishes
        Thread.sleep(1000);
        click(release, R.id.bt_save);
        // The refusal shows as the save button enabled again with no row stored by that name.
        TestSupport.waitFor(() -> save.isEnabled() && server.store.find("meeting", "me_name", "线上读书") == null);
        type(release, R.id.ed_release_four, "6");
        // Saved again at once after the refusal; checked right after the click, the button is
        // still enabled and nothing is published.
        click(release, R.id.bt_save);
        assertTrue(save.isEnabled());
        Thread.sleep(1000);
        click(release, R.id.bt_save);
        TestSupport.waitFor(release::isFinishing);
        JSONObject meeting = server.store.find("meeting", "me_name", "线上读书");
        assertEquals("线上", meeting.getString("me_type"));
        // The online type stores "线上" as its site, so no place has to be picked.
        assertEquals("线上", meeting.getString("me_site"));
        assertEquals(user.get("u_id"), meeting.get("me_uid"));
    }

    @Test
    public void detailsShowMeetingFavouriteShareAndJoin() throws Exception {
        JSONObject organiser = login("13800050003", "女");
        // Renamed after the row was inserted; the details screen is expected to show this name.
        organiser.put("u_name", "小雨");
        JSONObject me = login("13800050004", "男");
        // 86400000 ms is 24 hours, so the meeting falls on tomorrow's date.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        // Price 50, six persons, city 18; the details below show these values.
        int meId = meeting(organiser, "读书会", 50, 6, 18, tomorrow);

        HomeActivity home = openHome(me);
        RecyclerView day = dayList(tomorrow);
        TestSupport.waitFor(() -> names(day).contains("读书会"));
        // The row of the meeting is found by its index in names, which equals its adapter
        // position.
        day.findViewHolderForAdapterPosition(names(day).indexOf("读书会")).itemView.performClick();
        Meet_HomeDetailsActivity details = openDetails(shadowOf(home).getNextStartedActivity());
        assertEquals("费用: 50", text(details, R.id.meet_details_price));
        assertEquals("人数: 6", text(details, R.id.meet_details_person));
        assertEquals("报名截止时间：" + tomorrow + " 10:00", text(details, R.id.me_deadline));
        assertEquals(tomorrow + " 14:00 至 " + tomorrow + " 17:00", text(details, R.id.meet_details_time));
        assertEquals("小雨", text(details, R.id.meet_username));
        assertEquals("13800050003", text(details, R.id.meet_me_phone));
        assertEquals("北京市东城区东长安街", text(details, R.id.meet_me_site));
        assertEquals("参与聚会", text(details, R.id.me_state_text));
        // The organiser is female, so the female drawable is expected.
        assertEquals(R.mipmap.female_match, resId(details, R.id.userme_female));
        // The web view's last load data is Base64; once decoded it must hold the meeting's seeded
        // html.
        String page = shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadData().data;
        assertTrue(new String(Base64.decode(page, Base64.DEFAULT), StandardCharsets.UTF_8).contains("<p>一起读书</p>"));

        // favourite on and off
        click(details, R.id.lin_favorite);
        // The drawable swaps to favorites_meetno once the collect row exists, and back to
        // favorites_meet once it is gone.
        TestSupport.waitFor(() -> resId(details, R.id.favorites_image) == R.mipmap.favorites_meetno);
        // "coollect" is the table name exactly as the store spells it.
        assertNotNull(server.store.find("coollect", "co_uid", me.get("u_id")));
        click(details, R.id.lin_favorite);
        TestSupport.waitFor(() -> resId(details, R.id.favorites_image) == R.mipmap.favorites_meet);
        assertNull(server.store.find("coollect", "co_uid", me.get("u_id")));

        // share: WeChat is not installed; the other app is not either
        click(details, R.id.lin_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first option in the share sheet closes the sheet.
        sheet.findViewById(R.id.lin_selectcmera).performClick();
        assertTrue(!sheet.isShowing());
        click(details, R.id.lin_share);
        // The second option ends in the toast checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_select_album).performClick();
        assertEquals("没有安装往来", ShadowToast.getTextOfLatestToast());

        // join without a payment password
        click(details, R.id.lin_participate_party);
        // An empty u_payment, as login seeds it, makes joining send the user to set a payment
        // password first.
        TestSupport.waitFor(() -> "请设置密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("com.almenex.feel.ui.mine.activity.SettingPasswordOneActivity",
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // with one: the join dialog
        me.put("u_payment", "123456");
        // The previous dialog is kept so that the join dialog is known by being a different one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(details, R.id.lin_participate_party);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog join = ShadowDialog.getLatestDialog();
        assertEquals("需要支付的金额50元", ((TextView) join.findViewById(R.id.te_amount)).getText().toString());
        // Two plus and one minus must leave the count at 2.
        join.findViewById(R.id.image_plus).performClick();
        join.findViewById(R.id.image_plus).performClick();
        join.findViewById(R.id.image_less).performClick();
        assertEquals("2", ((TextView) join.findViewById(R.id.personne_count)).getText().toString());
        ((EditText) join.findViewById(R.id.ed_wx)).setText("wx_reader");
        join.findViewById(R.id.bt_confirm).performClick();
        TestSupport.waitFor(() -> true);
        // WeChat is filled but the phone is empty, so confirming is refused.
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.ed_text)).setText("13800050004");
        join.findViewById(R.id.bt_confirm).performClick();
        // The join row appears with the count and WeChat id typed in the dialog, and "wx" as its
        // payment.
        TestSupport.waitFor(() -> server.store.find("joinmeeting", "jo_uid", me.get("u_id")) != null);
        TestSupport.waitFor(() -> true);
        JSONObject joined = server.store.find("joinmeeting", "jo_uid", me.get("u_id"));
        assertEquals(2, joined.getIntValue("jo_person"));
        assertEquals("wx", joined.getString("jo_payment"));
        assertEquals("wx_reader", joined.getString("jo_wx"));
        // After the join the state text reads "已参与".
        TestSupport.waitFor(() -> "已参与".equals(text(details, R.id.me_state_text)));

        // the details now show the join and the favourite state
        click(details, R.id.lin_favorite);
        TestSupport.waitFor(() -> resId(details, R.id.favorites_image) == R.mipmap.favorites_meetno);
        // A new details screen, built from the meeting id alone, must show the join and the
        // favourite from the server.
        Meet_HomeDetailsActivity again = openDetails(BaseIntent.getMeet_HomeDetailsActivity(context, String.valueOf(meId)));
        assertEquals("已参与", text(again, R.id.me_state_text));
        assertEquals(R.mipmap.favorites_meetno, resId(again, R.id.favorites_image));
    }

    /** The image selector answers a picture, which is uploaded as the cover. */
    private static void addCover(Release_MeetActivity release) throws Exception {
        // add_bg starts the image selector; its answer is handed back by hand as a list holding
        // one file path under "select_result".
        click(release, R.id.add_bg);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture(release).getAbsolutePath());
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The hint text hides once the cover is set, which ends the wait.
        TestSupport.waitFor(() -> release.findViewById(R.id.text).getVisibility() == View.GONE);
    }

    /** Confirms the deadline, start and end pickers at their preset (now). */
    private static void pickDeadlineAndTimes(Release_MeetActivity release) {
        // Each picker opens a dialog, and its button with the text "确定" confirms the value it was
        // preset to.
        for (int id : new int[]{R.id.ed_release_seven, R.id.ed_release_sex_startime, R.id.ed_release_sex_stoptime}) {
            click(release, id);
            clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
    }

    private HomeActivity openHome(JSONObject me) {
        // Writes the user's session into preferences again, so Home opens as this user even when
        // another user logged in since.
        signIn(me);
        // Home gets fixed coordinates and an address as its intent extras.
        Intent intent = BaseIntent.getHomeActivity(context, "116.39748", "39.90882", "在天安门附近");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return home;
    }

    /** Today's (or another day of this week's) meet-up list on the Meet tab, its page shown. */
    private static RecyclerView dayList(String day) throws java.text.ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        // Calendar counts Sunday as 1 through Saturday as 7, so (DAY_OF_WEEK + 5) % 7 turns Monday
        // 2 into page 0 and Sunday 1 into page 6.
        int page = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        ViewPager days = Meet_Fragment.meet_fragment.getView().findViewById(R.id.home_viewpager);
        days.setCurrentItem(page);
        TestSupport.waitFor(() -> true);
        // instantiateItem on the current page gives its fragment, whose view holds the day's list.
        RecyclerView list = ((Fragment) days.getAdapter().instantiateItem(days, page)).getView().findViewById(R.id.home_day_data);
        TestSupport.waitFor(() -> true);
        return list;
    }

    private static void refresh(RecyclerView day) {
        ((SmartRefreshLayout) day.getParent()).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static List<String> names(RecyclerView day) {
        // Laid out first, so holders exist for the visible rows; a row with no holder counts as an
        // empty name.
        layout(day);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < day.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = day.findViewHolderForAdapterPosition(i);
            names.add(holder == null ? "" : text(holder.itemView, R.id.text_location));
        }
        return names;
    }

    private static boolean scanning(RadarScanView radar) {
        try {
            // Reads the private field "scanning"; a renamed field becomes an IllegalStateException
            // that fails the test.
            java.lang.reflect.Field scanning = RadarScanView.class.getDeclaredField("scanning");
            scanning.setAccessible(true);
            return scanning.getBoolean(radar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private Meet_HomeDetailsActivity openDetails(Intent intent) {
        Meet_HomeDetailsActivity details = Robolectric.buildActivity(Meet_HomeDetailsActivity.class, intent).setup().get();
        // The title fills in once the meeting has loaded, which ends the wait.
        TestSupport.waitFor(() -> text(details, R.id.meet_details_title).length() > 0);
        return details;
    }

    /** A user row with a token, logged in through the preferences as login writes them. */
    private JSONObject login(String phone, String sex) {
        JSONObject user = new JSONObject();
        user.put("u_phone", phone);
        // Usernames are "feel" plus the phone, the same form the login test sees; substring(7) of
        // an 11-digit phone keeps its last four digits, so "13800050005" gives the name "用户0005".
        user.put("u_username", "feel" + phone);
        user.put("u_password", "pw" + phone);
        user.put("u_name", "用户" + phone.substring(7));
        user.put("u_headpath", "files/city.png");
        user.put("u_sex", sex);
        user.put("u_payment", "");
        user.put("token", "token" + phone);
        server.store.insert("user", user);
        // The store sets "id" on insert, which is copied to u_id for the user and chat code.
        user.put("u_id", user.getIntValue("id"));
        signIn(user);
        return user;
    }

    /**
     * Writes the same preference keys a login writes, so screens opened afterwards act as this
     * user.
     */
    private void signIn(JSONObject user) {
        SharedPreferenceUtils.putStringValue(context, "token", user.getString("token"));
        SharedPreferenceUtils.putStringValue(context, "u_id", user.getString("u_id"));
        SharedPreferenceUtils.putStringValue(context, "u_username", user.getString("u_username"));
        SharedPreferenceUtils.putStringValue(context, "niceName", user.getString("u_name"));
        SharedPreferenceUtils.putStringValue(context, "headImage", user.getString("u_headpath"));
    }

    private int meeting(JSONObject organiser, String name, double money, int persons, int city, String day) {
        JSONObject row = new JSONObject();
        row.put("me_ciid", city);
        row.put("me_name", name);
        row.put("me_uid", organiser.get("u_id"));
        row.put("me_type", "线下");
        row.put("me_state", "报名中");
        row.put("me_money", money);
        row.put("me_issuetime", today() + " 08:00");
        // Deadline 10:00, start 14:00 and end 17:00 on the given day; the details test expects
        // these times.
        row.put("me_deadline", day + " 10:00");
        row.put("me_startime", day + " 14:00");
        row.put("me_endtime", day + " 17:00");
        row.put("me_content", "<p>一起读书</p>");
        row.put("me_site", "北京市东城区东长安街");
        row.put("me_longitude", "116.39748");
        row.put("me_latitude", "39.90882");
        row.put("me_path", "files/city.png");
        row.put("me_filepath", "city.png");
        row.put("me_maxage", 40);
        row.put("me_minage", 18);
        row.put("me_person", persons);
        row.put("me_phone", organiser.getString("u_phone"));
        row.put("me_wx", "wx_" + name);
        server.store.insert("meeting", row);
        // Like users, the store's "id" becomes the meeting's me_id and is returned.
        row.put("me_id", row.getIntValue("id"));
        return row.getIntValue("me_id");
    }

    private static File picture(Context context) throws Exception {
        // A 40 by 20 JPEG in the cache dir; each call writes over the same theme.jpg.
        File file = new File(context.getCacheDir(), "theme.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String latestToast() {
        // Pending work runs first, so a toast it shows counts as the latest.
        TestSupport.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int resId(Activity activity, int id) {
        // Reads the resource id the ImageView's drawable was made from, so tests compare drawables
        // by id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A click on a bound view; ButterKnife's debounce lets the next click through once the looper has run. */
    private static void click(Activity activity, int id) {
        // Waiting before and after lets a click land after earlier work, and its own work finish
        // before the next check.
        TestSupport.waitFor(() -> true);
        activity.findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    private static void click(View parent, int id) {
        TestSupport.waitFor(() -> true);
        parent.findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A depth-first search that clicks the first Button whose text matches exactly and returns the
     * result of performClick; false when no Button matches.
     */
    private static boolean clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                return child.performClick();
            }
            if (child instanceof ViewGroup && clickText((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    private static void layout(View view) {
        // An exact 720 by 1280 measure and layout, so views can have children outside any real
        // window.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static void tap(View list, View child) {
        // The child's left and top are in the list's coordinates, so the centre found here is
        // where the list's own touch handling expects it.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, making one tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
