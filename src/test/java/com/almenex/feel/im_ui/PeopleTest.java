package com.almenex.feel.im_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.R;
import com.almenex.feel.TestSupport;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.im_ui.ui.ChatActivity;
import com.almenex.feel.im_ui.ui.ComplaintActivity;
import com.almenex.feel.im_ui.ui.FriendDetailsActivity;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import server.FeelServer;

/** Chat, friend details with follow, complaint, deleting a chat and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    private FeelServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        EMClient.getInstance().logout(true);
    }

    private JSONObject user(String name, String nick) {
        JSONObject u = new JSONObject(true);
        u.put("u_username", name);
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
        u.put("u_id", u.getIntValue("id"));
        return u;
    }

    /** Logs the user into the app (preferences) and into the IM stand-in. */
    private void logIn(JSONObject u) {
        imLogin(u.getString("u_username"));
        for (String[] kv : new String[][]{{"token", u.getString("token")}, {"u_id", u.getString("u_id")},
                {"u_username", u.getString("u_username")}, {"niceName", u.getString("u_name")}, {"headImage", ""}}) {
            SharedPreferenceUtils.putStringValue(RuntimeEnvironment.getApplication(), kv[0], kv[1]);
        }
    }

    private static void imLogin(String name) {
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(name, "pw", null);
        TestSupport.waitFor(() -> name.equals(EMClient.getInstance().getCurrentUser()));
    }

    private static void imSend(String from, String to, String text) {
        imLogin(from);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private ChatActivity chat(JSONObject me, JSONObject he) {
        return open(ChatActivity.class, BaseIntent.getChatActivity(RuntimeEnvironment.getApplication(), he.getString("u_username"),
                me.getString("u_username"), me.getString("u_name"), "", he.getString("u_name"), "87"));
    }

    @Test
    public void chatShowsEarlierMessagesAndSendsOne() {
        JSONObject me = user("chat_me", "小明");
        JSONObject he = user("chat_he", "小红");
        imSend("chat_me", "chat_he", "你好");
        imSend("chat_he", "chat_me", "你好呀");
        logIn(me);

        ChatActivity chat = chat(me, he);
        assertEquals("小红", ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.chat_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("小明", rowText(list, 0, R.id.chat_name));
        assertEquals("你好", rowText(list, 0, R.id.chat_text));
        assertEquals("小红", rowText(list, 1, R.id.chat_name));
        assertEquals("你好呀", rowText(list, 1, R.id.chat_text));

        TestSupport.click(chat, R.id.chat_send);
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.chat_input)).setText("周末一起吃饭吗");
        TestSupport.click(chat, R.id.chat_send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("周末一起吃饭吗", rowText(list, 2, R.id.chat_text));
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
        imLogin("chat_he");
        assertEquals("txt:\"周末一起吃饭吗\"", EMClient.getInstance().chatManager().getConversation("chat_me").getLastMessage().getBody().toString());
    }

    @Test
    public void friendDetailsShowProfileLabelsAndFollow() {
        JSONObject me = user("fd_me", "阿杰");
        JSONObject he = user("fd_he", "阿美");
        String[][] labels = {{"0", "桌游"}, {"0", "剧本杀"}, {"1", "咖啡馆"}, {"2", "火锅"}, {"2", "日料"}, {"3", "密室"}};
        for (String[] l : labels) {
            JSONObject label = server.store.insert("label", new JSONObject());
            label.put("la_id", label.get("id"));
            label.put("la_type", l[0]);
            label.put("la_name", l[1]);
            JSONObject chosen = new JSONObject();
            chosen.put("sl_uid", he.get("u_id"));
            chosen.put("la_id", label.get("la_id"));
            server.store.insert("selectedlabel", chosen);
        }
        for (String tag : new String[]{"爱笑", "宅"}) {
            JSONObject row = new JSONObject();
            row.put("pt_uid", he.get("u_id"));
            row.put("pt_name", tag);
            server.store.insert("personaltags", row);
        }
        logIn(me);
        ChatActivity chat = chat(me, he);
        TestSupport.click(chat, R.id.chat_details);

        FriendDetailsActivity details = open(FriendDetailsActivity.class, shadowOf(chat).getNextStartedActivity());
        TextView name = details.findViewById(R.id.mine_niceName);
        TestSupport.waitFor(() -> name.getText().length() > 0);
        assertEquals("阿美", name.getText().toString());
        assertEquals("2000-01-02", ((TextView) details.findViewById(R.id.time_date)).getText().toString());
        assertEquals("杭州", ((TextView) details.findViewById(R.id.ed_post)).getText().toString());
        assertEquals("摩羯座", ((TextView) details.findViewById(R.id.te_constellation)).getText().toString());
        assertEquals("25", ((TextView) details.findViewById(R.id.mine_age)).getText().toString());
        assertEquals("女", ((TextView) details.findViewById(R.id.mine_gerder)).getText().toString());
        assertEquals(Arrays.asList("桌游", "剧本杀"), tags(details, R.id.flow_layout_meet));
        assertEquals(Arrays.asList("咖啡馆"), tags(details, R.id.flow_layout_tandian));
        assertEquals(Arrays.asList("火锅", "日料"), tags(details, R.id.flow_layout_gourmet));
        assertEquals(Arrays.asList("密室"), tags(details, R.id.flow_layout_have_fun));
        assertEquals(Arrays.asList("火锅", "日料"), tags(details, R.id.flow_layout));
        assertEquals(Arrays.asList("爱笑", "宅"), tags(details, R.id.personality_flow_layout));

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
        TestSupport.waitFor(() -> follow.getVisibility() == View.GONE);
        assertNotNull(server.store.find("follow", "fo_uid", me.get("u_id")));
    }

    private static ArrayList<String> tags(Activity activity, int id) {
        TagFlowLayout layout = activity.findViewById(id);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) ((android.view.ViewGroup) layout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    @Test
    public void complaintNeedsReasonAndImageThenSends() throws Exception {
        JSONObject me = user("cp_me", "小张");
        JSONObject he = user("cp_he", "小李");
        logIn(me);
        ChatActivity chat = chat(me, he);
        TestSupport.click(chat, R.id.chat_complaint);
        ComplaintActivity complaint = open(ComplaintActivity.class, shadowOf(chat).getNextStartedActivity());

        TestSupport.click(complaint, R.id.bt_sub);
        assertEquals("未选择理由", ShadowToast.getTextOfLatestToast());
        TestSupport.click(complaint, R.id.lin_political);
        TestSupport.click(complaint, R.id.lin_advertising);
        TestSupport.click(complaint, R.id.bt_sub);
        assertEquals("未选择图片证据", ShadowToast.getTextOfLatestToast());

        TestSupport.click(complaint, R.id.re_add_image);
        Intent pick = shadowOf(complaint).getNextStartedActivityForResult().intent;
        File image = new File(complaint.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(image.getPath()))));
        assertEquals("1张/1", ((TextView) complaint.findViewById(R.id.image_type)).getText().toString());
        ((EditText) complaint.findViewById(R.id.edt_order_note_text)).setText("一直发广告链接");
        assertEquals("7/200字", ((TextView) complaint.findViewById(R.id.ed_text)).getText().toString());

        TestSupport.click(complaint, R.id.bt_sub);
        TestSupport.waitFor(complaint::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = server.store.find("complaints", "cp_respondent", "cp_he");
        assertEquals("广告引流", row.getString("cp_restype"));
        assertEquals("cp_me", row.getString("cp_username"));
        assertEquals("一直发广告链接", row.getString("cp_rescontent"));
    }
}
