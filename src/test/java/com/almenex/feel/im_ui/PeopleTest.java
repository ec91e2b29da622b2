/*
 * Drives the News tab of HomeActivity. Each test seeds users, matches and follows into
 * FeelServer's store, then logs in to the EMClient IM client and to the app's preferences through
 * openNews. It then walks nested ViewPagers: the news pager's page 0 holds the swipeable chat
 * list, and its page 1 holds a second pager whose pages are the following list and the fans list.
 * controller, home and newsPager are set by openNews and read by the navigation helpers, so those
 * helpers need it called first. Messages are sent before openNews, with each imSend logging in as
 * its sender, so they exist before the lists load.
 */
package com.almenex.feel.im_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.HomeActivity;
import com.almenex.feel.R;
import com.almenex.feel.TestSupport;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.im_ui.ui.ChatActivity;
import com.almenex.feel.im_ui.ui.ComplaintActivity;
import com.almenex.feel.im_ui.ui.FriendDetailsActivity;
import com.almenex.feel.ui.meet.Meet_Fragment;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.FeelServer;

/** Chat, friend details with follow, complaint, deleting a chat and unfollowing, from Home's News tab. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    private FeelServer server;
    /**
     * Kept so tearDown can destroy Home; stays null in a test that never calls openNews.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private ViewPager newsPager;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs before Home is torn down.
        idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Leaves the IM client logged out whatever the test did, ready for the next test's
        // imLogin.
        EMClient.getInstance().logout(true);
    }

    private JSONObject user(String name, String nick) {
        // Passing true makes fastjson keep the keys in insertion order.
        JSONObject u = new JSONObject(true);
        u.put("u_username", name);
        // The password matches the one imLogin passes, so seeded users can log in to IM by name.
        u.put("u_password", "pw");
        u.put("u_name", nick);
        u.put("u_headpath", "");
        u.put("u_sex", "女");
        u.put("u_age", "25");
        u.put("u_birthday", "2000-01-02");
        u.put("u_city", "杭州");
        u.put("u_constellation", "摩羯座");
        u.put("token", "tk_" + name);
        server.store.insert("user", u);
        // insert set "id" on the row; it is copied to u_id, the key the app and the other helpers
        // read.
        u.put("u_id", u.getIntValue("id"));
        return u;
    }

    private JSONObject match(JSONObject a, JSONObject b) {
        JSONObject m = new JSONObject(true);
        // a goes in in_uid and b in in_fuid; the tests seed matches in both directions and expect
        // both on the user's chat list, e.g. match(me, ann) and match(bea, me) give me two rows.
        m.put("in_uid", a.get("u_id"));
        m.put("in_fuid", b.get("u_id"));
        m.put("in_similarity", 87);
        server.store.insert("match", m);
        // in_id is the id the swipe-delete test later looks up to see a match gone.
        m.put("in_id", m.get("id"));
        return m;
    }

    private void follow(JSONObject from, JSONObject to) {
        JSONObject f = new JSONObject(true);
        // fo_uid follows fo_fuid: follow(me, ann) puts ann on me's following list, and follow(cid,
        // me) puts cid among me's fans.
        f.put("fo_uid", from.get("u_id"));
        f.put("fo_fuid", to.get("u_id"));
        server.store.insert("follow", f);
        f.put("fo_id", f.get("id"));
    }

    private static void imLogin(String name) {
        // Logging out first lets one process switch between users; login completes later, so the
        // wait polls until the client reports the new user.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(name, "pw", null);
        TestSupport.waitFor(() -> name.equals(EMClient.getInstance().getCurrentUser()));
    }

    private static void imSend(String from, String to, String text) {
        imLogin(from);
        // The sender stays logged in afterwards; openNews logs in again as the test's own user.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
    }

    /** Logs the user in (preferences and IM) and opens Home on its News tab. */
    private void openNews(JSONObject me) {
        imLogin(me.getString("u_username"));
        Context app = RuntimeEnvironment.getApplication();
        // Preference values are strings, so u_id goes in as its decimal text.
        for (String[] kv : new String[][]{{"token", me.getString("token")}, {"u_id", me.getString("u_id")},
                {"u_username", me.getString("u_username")}, {"niceName", me.getString("u_name")}, {"headImage", ""}}) {
            SharedPreferenceUtils.putStringValue(app, kv[0], kv[1]);
        }
        // Home gets longitude, latitude and a place name, as the splash sends them; tab index 2 is
        // News.
        controller = Robolectric.buildActivity(HomeActivity.class, BaseIntent.getHomeActivity(app, "121.47370", "31.23040", "人民广场")).setup();
        home = controller.get();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        // The idle lets the selected tab's fragment create its view before it is searched.
        idle();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // instantiateItem hands back the pager's fragment at position 2, giving access to its view
        // and the inner news pager.
        newsPager = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.news_viewpager);
    }

    private SwipeMenuRecyclerView chatList(int rows) {
        SwipeMenuRecyclerView chats = page(newsPager, 0).findViewById(R.id.talk_re);
        // After the exact count arrives, 100 ms of looper time lay out the rows so their view
        // holders exist.
        TestSupport.waitFor(() -> chats.getAdapter().getItemCount() == rows);
        idleFor(100);
        return chats;
    }

    private RecyclerView followingList() {
        ((CommonTabLayout) newsPager.getRootView().findViewById(R.id.commonTabLayout)).setCurrentTab(1);
        newsPager.setCurrentItem(1);
        idle();
        ViewPager followPager = page(newsPager, 1).findViewById(R.id.attention_viewpager);
        // Page 0 of the follow pager is the following list; page 1 holds the fans.
        return page(followPager, 0).findViewById(R.id.recy);
    }

    /** Pulls a list down to refresh it and waits until the condition holds on the redrawn list. */
    private static void refresh(RecyclerView list, BooleanSupplier done) {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        idleFor(1100);
        TestSupport.waitFor(() -> {
            idleFor(50);
            return done.getAsBoolean();
        });
    }

    private static View page(ViewPager pager, int position) {
        // getView is null until the fragment has created its view, so callers idle first.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Null for a position without a laid-out holder, which the waits before each call avoid.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app's own row view inside the swipe row. */
    private static View content(RecyclerView chats, int position) {
        // In each swipe row child 1 is the content view and child 2 is the right menu, as
        // swipeDeletesChatRow uses.
        return ((ViewGroup) row(chats, position)).getChildAt(1);
    }

    private ChatActivity openChat(int rows, int position) {
        // The row's click starts ChatActivity through Home, so the intent is read from Home's
        // shadow.
        content(chatList(rows), position).performClick();
        return open(ChatActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Going through the decor view lets one lookup serve activities and, through the View
        // overload, dialogs.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the chat button of a follow list's only row and opens the chat it starts. */
    private ChatActivity chatFromOnlyRow(RecyclerView list) {
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        idleFor(100);
        row(list, 0).findViewById(R.id.bt_send).performClick();
        return open(ChatActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void chatFromListShowsEarlierMessagesSendsOneAndOpensFromFollowList() {
        // me matches ann and bea, follows ann and is followed by cid; the IM holds one message
        // each way with ann and three with cid, so those chats open with history.
        JSONObject me = user("chat_me", "小明");
        JSONObject ann = user("chat_ann", "小红");
        JSONObject bea = user("chat_bea", "小兰");
        JSONObject cid = user("chat_cid", "小青");
        match(me, ann);
        match(bea, me);
        follow(me, ann);
        follow(cid, me);
        imSend("chat_cid", "chat_me", "关注你啦");
        imSend("chat_me", "chat_cid", "谢谢");
        imSend("chat_me", "chat_cid", "认识一下");
        imSend("chat_ann", "chat_me", "你好");
        imSend("chat_me", "chat_ann", "你好呀");
        openNews(me);

        // Of the two match rows, position 1 is the chat with ann (小红).
        ChatActivity chat = openChat(2, 1);
        assertEquals("小红", text(chat, R.id.chat_title));
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // The two earlier messages appear oldest first, each with its sender's display name.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("小红", text(row(list, 0), R.id.chat_name));
        assertEquals("你好", text(row(list, 0), R.id.chat_text));
        assertEquals("小明", text(row(list, 1), R.id.chat_name));
        assertEquals("你好呀", text(row(list, 1), R.id.chat_text));

        // Sending an empty input gives a toast and no message.
        TestSupport.click(chat, R.id.chat_send);
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.chat_input)).setText("周末一起吃饭吗");
        TestSupport.click(chat, R.id.chat_send);
        idleFor(100);
        // The sent message is added as a third row and the input is cleared.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("周末一起吃饭吗", text(row(list, 2), R.id.chat_text));
        assertEquals("", text(chat, R.id.chat_input));
        TestSupport.click(chat, R.id.chat_back);

        SwipeMenuRecyclerView chats = chatList(2);
        // The chat list doesn't update by itself; after the pull, row 1's preview shows the newest
        // message.
        refresh(chats, () -> "周末一起吃饭吗".equals(text(content(chats, 1), R.id.talk_news)));
        // A match with no messages shows the match placeholder as its preview.
        assertEquals("[匹配成功]", text(content(chats, 0), R.id.talk_news));

        // me follows only ann, so the following list has one row, and its chat shows all three
        // messages, the one just sent included.
        ChatActivity again = chatFromOnlyRow(followingList());
        assertEquals("小红", text(again, R.id.chat_title));
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.chat_list)).getAdapter().getItemCount());

        ViewPager followPager = page(newsPager, 1).findViewById(R.id.attention_viewpager);
        followPager.setCurrentItem(1);
        idle();
        // cid is me's only fan; the chat shows cid's message, then me's two replies.
        ChatActivity fanChat = chatFromOnlyRow(page(followPager, 1).findViewById(R.id.recy));
        assertEquals("小青", text(fanChat, R.id.chat_title));
        RecyclerView fanMessages = fanChat.findViewById(R.id.chat_list);
        assertEquals(3, fanMessages.getAdapter().getItemCount());
        assertEquals("小青", text(row(fanMessages, 0), R.id.chat_name));
        assertEquals("小明", text(row(fanMessages, 1), R.id.chat_name));
        assertEquals("小明", text(row(fanMessages, 2), R.id.chat_name));

        // chatFromOnlyRow taps without idling the looper, so ButterKnife's debounce may still be
        // blocking; it is reset before the match image is tapped.
        TestSupport.enableClicks();
        // Meet_Fragment keeps a static reference to its instance, used here to reach the match
        // image.
        Meet_Fragment.meet_fragment.getView().findViewById(R.id.match_image).performClick();
        idle();
        Dialog radar = ShadowDialog.getLatestDialog();
        radar.findViewById(R.id.bt_match).performClick();
        // A new latest dialog means the match result has replaced the radar.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != radar);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_chat).performClick();
        ChatActivity matched = open(ChatActivity.class, shadowOf(home).getNextStartedActivity());
        // The newest match with me as in_uid is the one the radar just made, since the seeded
        // match(me, ann) came first; the chat opens with that peer and no history.
        List<JSONObject> matches = server.store.findAll("match", "in_uid", me.get("u_id"));
        JSONObject peer = server.store.find("user", "u_id", matches.get(matches.size() - 1).get("in_fuid"));
        assertEquals(peer.getString("u_name"), text(matched, R.id.chat_title));
        assertEquals(0, ((RecyclerView) matched.findViewById(R.id.chat_list)).getAdapter().getItemCount());
    }

    @Test
    public void friendDetailsShowProfileLabelsAndFollow() {
        JSONObject me = user("fd_me", "阿杰");
        JSONObject he = user("fd_he", "阿美");
        match(me, he);
        // Each pair is a label type and a name; the details screen sorts them into four flow
        // layouts by type 0 to 3, and flow_layout repeats type 2.
        String[][] labels = {{"0", "桌游"}, {"0", "剧本杀"}, {"1", "咖啡馆"}, {"2", "火锅"}, {"2", "日料"}, {"3", "密室"}};
        for (String[] l : labels) {
            // insert returns the stored row; its id becomes la_id, the key that selectedlabel
            // refers to.
            JSONObject label = server.store.insert("label", new JSONObject());
            label.put("la_id", label.get("id"));
            label.put("la_type", l[0]);
            label.put("la_name", l[1]);
            JSONObject chosen = new JSONObject();
            chosen.put("sl_uid", he.get("u_id"));
            chosen.put("la_id", label.get("la_id"));
            server.store.insert("selectedlabel", chosen);
        }
        // Personal tags are stored in personaltags, apart from the typed labels, and fill the
        // personality flow layout.
        for (String tag : new String[]{"爱笑", "宅"}) {
            JSONObject row = new JSONObject();
            row.put("pt_uid", he.get("u_id"));
            row.put("pt_name", tag);
            server.store.insert("personaltags", row);
        }
        openNews(me);
        ChatActivity chat = openChat(1, 0);
        TestSupport.click(chat, R.id.chat_details);

        FriendDetailsActivity details = open(FriendDetailsActivity.class, shadowOf(chat).getNextStartedActivity());
        // The profile loads from the server, so the wait is on the nickname being filled.
        TestSupport.waitFor(() -> text(details, R.id.mine_niceName).length() > 0);
        assertEquals("阿美", text(details, R.id.mine_niceName));
        assertEquals("2000-01-02", text(details, R.id.time_date));
        assertEquals("杭州", text(details, R.id.ed_post));
        assertEquals("摩羯座", text(details, R.id.te_constellation));
        assertEquals("25", text(details, R.id.mine_age));
        assertEquals("女", text(details, R.id.mine_gerder));
        assertEquals(Arrays.asList("桌游", "剧本杀"), tags(details, R.id.flow_layout_meet));
        assertEquals(Arrays.asList("咖啡馆"), tags(details, R.id.flow_layout_tandian));
        assertEquals(Arrays.asList("火锅", "日料"), tags(details, R.id.flow_layout_gourmet));
        assertEquals(Arrays.asList("密室"), tags(details, R.id.flow_layout_have_fun));
        assertEquals(Arrays.asList("火锅", "日料"), tags(details, R.id.flow_layout));
        assertEquals(Arrays.asList("爱笑", "宅"), tags(details, R.id.personality_flow_layout));

        // The first tap expands the label section and hides the expand control; the second tap
        // collapses it and shows the control again.
        TestSupport.click(details, R.id.image_expand);
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_meet).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.expand).getVisibility());
        TestSupport.click(details, R.id.image_expand);
        assertEquals(View.GONE, details.findViewById(R.id.lin_gourmet).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.expand).getVisibility());
        TestSupport.click(details, R.id.personality_image_expand);
        assertEquals(View.VISIBLE, details.findViewById(R.id.personality_expand).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.personality_expand_two).getVisibility());

        View follow = details.findViewById(R.id.bt_attention);
        assertEquals(View.VISIBLE, follow.getVisibility());
        TestSupport.click(details, R.id.bt_attention);
        // After following, the follow button hides once the server answers.
        TestSupport.waitFor(() -> follow.getVisibility() == View.GONE);

        RecyclerView following = followingList();
        // The following list was loaded before the follow, so it needs a pull to show 阿美.
        refresh(following, () -> following.getAdapter().getItemCount() == 1);
        assertEquals("阿美", text(row(following, 0), R.id.talk_nickname));

        // Someone with no tags at all: the server answers those fields as null.
        FriendDetailsActivity bare = open(FriendDetailsActivity.class, BaseIntent.getFriendDetailsActivity(details, "fd_he", "fd_me", "87"));
        // The follow button becoming visible is the sign that loading has finished.
        TestSupport.waitFor(() -> bare.findViewById(R.id.bt_attention).getVisibility() == View.VISIBLE);
        assertEquals("阿杰", text(bare, R.id.mine_niceName));
        assertEquals(Arrays.asList(), tags(bare, R.id.flow_layout_meet));
        assertEquals(Arrays.asList(), tags(bare, R.id.personality_flow_layout));
    }

    private static ArrayList<String> tags(Activity activity, int id) {
        // Each tag is a wrapper view whose first child is the TextView, so the texts come out in
        // display order.
        TagFlowLayout layout = activity.findViewById(id);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void complaintNeedsReasonAndImageThenSends() throws Exception {
        JSONObject me = user("cp_me", "小张");
        JSONObject he = user("cp_he", "小李");
        match(he, me);
        openNews(me);
        ChatActivity chat = openChat(1, 0);
        TestSupport.click(chat, R.id.chat_complaint);
        ComplaintActivity complaint = open(ComplaintActivity.class, shadowOf(chat).getNextStartedActivity());

        TestSupport.click(complaint, R.id.bt_sub);
        assertEquals("未选择理由", ShadowToast.getTextOfLatestToast());
        // Two reasons are tapped, and the stored type is the advertising one, so the later choice
        // replaces the earlier.
        TestSupport.click(complaint, R.id.lin_political);
        TestSupport.click(complaint, R.id.lin_advertising);
        TestSupport.click(complaint, R.id.bt_sub);
        assertEquals("未选择图片证据", ShadowToast.getTextOfLatestToast());

        TestSupport.click(complaint, R.id.re_add_image);
        // The picker is started for a result; its intent is needed to send the reply back.
        Intent pick = shadowOf(complaint).getNextStartedActivityForResult().intent;
        File image = new File(complaint.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply lists the chosen paths under select_result; one path gives the count 1张/1.
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(image.getPath()))));
        assertEquals("1张/1", text(complaint, R.id.image_type));
        EditText note = complaint.findViewById(R.id.edt_order_note_text);
        ((ClipboardManager) complaint.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("note", "广告".repeat(500)));
        note.onTextContextMenuItem(android.R.id.paste);
        assertEquals("200/200字", text(complaint, R.id.ed_text));
        assertEquals(200, note.getSelectionStart());
        // setText replaces the whole note; 一直发广告链接 has 7 characters, so the counter reads 7/200字.
        note.setText("一直发广告链接");
        assertEquals("7/200字", text(complaint, R.id.ed_text));

        TestSupport.click(complaint, R.id.bt_sub);
        TestSupport.waitFor(complaint::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        // The complaint row is found by the respondent's username; the reporter's username and the
        // note are stored in it.
        JSONObject row = server.store.find("complaints", "cp_respondent", "cp_he");
        assertEquals("广告引流", row.getString("cp_restype"));
        assertEquals("cp_me", row.getString("cp_username"));
        assertEquals("一直发广告链接", row.getString("cp_rescontent"));
    }

    @Test
    public void swipeDeletesChatRow() {
        JSONObject me = user("del_me", "甲");
        JSONObject ann = user("del_ann", "乙");
        JSONObject bea = user("del_bea", "丙");
        // Two chat rows: the seeded me–ann match and the bea–me match.
        JSONObject first = match(me, ann);
        JSONObject second = match(bea, me);
        openNews(me);
        SwipeMenuRecyclerView chats = chatList(2);

        // Removing bea's match from the store makes the delete on row 0 fail with the not-found
        // toast, and both rows stay.
        server.store.table("match").remove(second);
        chats.smoothOpenRightMenu(0);
        // Child 2 of the swipe row is its right menu; opening it makes the menu visible, and its
        // first child is the delete button.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(chats, 0)).getChildAt(2);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.getChildAt(0).performClick();
        TestSupport.waitFor(() -> "会话不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, chats.getAdapter().getItemCount());

        chats.smoothOpenRightMenu(1);
        ((ViewGroup) ((ViewGroup) row(chats, 1)).getChildAt(2)).getChildAt(0).performClick();
        // Row 1 is the me–ann match; the server removes it, and the list keeps the row whose
        // delete failed, 丙.
        TestSupport.waitFor(() -> chats.getAdapter().getItemCount() == 1);
        assertNull(server.store.find("match", "in_id", first.get("in_id")));
        idleFor(100);
        assertEquals("丙", text(content(chats, 0), R.id.talk_nickname));
    }

    @Test
    public void unfollowAsksFirstAndCancelKeepsRow() {
        JSONObject me = user("uf_me", "子");
        JSONObject ann = user("uf_ann", "丑");
        JSONObject bea = user("uf_bea", "寅");
        follow(me, ann);
        follow(me, bea);
        openNews(me);
        RecyclerView following = followingList();
        TestSupport.waitFor(() -> following.getAdapter().getItemCount() == 2);
        idleFor(100);

        // The unfollow control asks first; cancelling closes the dialog and keeps both rows.
        row(following, 0).findViewById(R.id.lin_check_off).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消关注吗？", text(dialog.getWindow().getDecorView(), R.id.text_lable));
        dialog.findViewById(R.id.bt_cancle).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, following.getAdapter().getItemCount());

        row(following, 0).findViewById(R.id.lin_check_off).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming removes ann: the list keeps 寅, and only the follow to bea is left in the
        // store.
        confirm.findViewById(R.id.bt_confirm).performClick();
        TestSupport.waitFor(() -> following.getAdapter().getItemCount() == 1);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        idleFor(100);
        assertEquals("寅", text(row(following, 0), R.id.talk_nickname));
        assertNotNull(server.store.find("follow", "fo_fuid", bea.get("u_id")));
        assertNull(server.store.find("follow", "fo_fuid", ann.get("u_id")));

        // The list is refreshed while the dialog is open, after 寅 was unfollowed elsewhere.
        JSONObject cid = user("uf_cid", "卯");
        follow(me, cid);
        // After this refresh the rows are 寅 then 卯, so the dialog opened on row 1 belongs to 卯.
        refresh(following, () -> following.getAdapter().getItemCount() == 2);
        row(following, 1).findViewById(R.id.lin_check_off).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        server.store.table("follow").remove(server.store.find("follow", "fo_fuid", bea.get("u_id")));
        // The second refresh leaves only 卯, now at position 0.
        refresh(following, () -> following.getAdapter().getItemCount() == 1);
        last.findViewById(R.id.bt_confirm).performClick();
        TestSupport.waitFor(() -> following.getAdapter().getItemCount() == 0);
        // Confirming the dialog opened before the refresh removes the follow of 卯, the user it was
        // opened for, and empties the list.
        assertNull(server.store.find("follow", "fo_fuid", cid.get("u_id")));
    }
}
