/*
 * Robolectric tests that drive the profile details screen against a local test server, reached the
 * way a user gets there: home, the fourth tab, then a tap on the header. Each test first calls
 * login, which stores a user row on the server and writes the matching session values into shared
 * preferences. openDetails must come after login, because it waits for the stored nickname to
 * appear. The tests then tap views and dialogs, let the main looper run, and poll with
 * TestSupport.waitFor until server round trips show up in views, toasts, preferences or the user
 * object.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.mine.Mine_Fragment;
import com.almenex.feel.ui.mine.activity.MineDetailsActivity;
import com.almenex.feel.ui.mine.activity.lable.LableSelectActivity;
import com.almenex.feel.ui.mine.activity.lable.LableSelectFourActivity;
import com.almenex.feel.ui.mine.activity.lable.LableSelectThreeActivity;
import com.almenex.feel.ui.mine.activity.lable.LableSelectTwoActivity;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.zhy.view.flowlayout.TagFlowLayout;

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import server.FeelServer;
import server.Request;

/** Mine: the profile details, their edits, head image, tags, label selection and logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineDetailsTest {
    /**
     * Opaque ARGB colour that png() paints and shows() later expects to read back from the decoded
     * bitmap.
     */
    private static final int HEAD_COLOUR = 0xffcc2233;
    /**
     * Fresh per test from setUp; the tests also read and change its store directly to seed rows
     * and inspect what saves wrote.
     */
    private FeelServer server;
    /**
     * The row inserted by login; tests read its fields after saves, expecting them to follow what
     * the server wrote.
     */
    private JSONObject user;
    /**
     * Root view of the Mine tab, kept by openDetails so tests can check that edits also reach the
     * tab.
     */
    private View mineTab;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Must run before openDetails. The stored row is what the details screen loads, and the
     * preference keys are the session the app reads its token and user id from.
     */
    private void login(String name) {
        user = new JSONObject(true);
        user.put("u_username", name);
        user.put("u_password", "pw-" + name);
        user.put("u_name", "小" + name);
        user.put("u_headpath", "");
        user.put("u_sex", "男");
        user.put("u_age", "30");
        user.put("u_birthday", "1996-05-01");
        user.put("u_city", "北京市-北京市-海淀区");
        user.put("u_constellation", "金牛座");
        user.put("token", "token-" + name);
        server.store.insert("user", user);
        // Copies the id that insert left on the same object into u_id, so the token, the
        // preference value and the user row all name one id.
        user.put("u_id", user.getIntValue("id"));
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.putStringValue(context, "token", user.getString("token"));
        SharedPreferenceUtils.putStringValue(context, "u_id", user.getString("u_id"));
        SharedPreferenceUtils.putStringValue(context, "u_username", name);
        SharedPreferenceUtils.putStringValue(context, "niceName", user.getString("u_name"));
        // An empty head path makes any later non-empty "headImage" preference come from the
        // screen's own load or upload.
        SharedPreferenceUtils.putStringValue(context, "headImage", "");
    }

    /** Home, the Mine tab, a tap on its header: the details open and show the profile. */
    private ActivityController<MineDetailsActivity> openDetails() {
        // Longitude, latitude and an address text, used here only so the home activity can start.
        Intent start = BaseIntent.getHomeActivity(RuntimeEnvironment.getApplication(), "121.47370", "31.23040", "在人民广场附近");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        // Lets the tab switch attach the Mine fragment before its static instance and view are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        mineTab = Mine_Fragment.mine_fragment.getView();
        // The header tap does not open the screen directly; the intent it starts is taken from the
        // home shadow and built into a real activity.
        tap(mineTab.findViewById(R.id.re_bg));
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<MineDetailsActivity> controller = Robolectric.buildActivity(MineDetailsActivity.class, intent).setup();
        MineDetailsActivity details = controller.get();
        // Returning only once the nickname matches ensures the server profile has been bound, so
        // callers can assert on the other fields at once.
        TestSupport.waitFor(() -> text(details, R.id.mine_niceName).equals(user.getString("u_name")));
        return controller;
    }

    /** A tap; ButterKnife's click guard is released by a message on the main looper. */
    private static void tap(View view) {
        // Without the idle, a second tap on any view right after would be swallowed while the
        // click guard is still held.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass such as
     * EditText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> tags(TagFlowLayout layout) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each tag view sits as the first child of a wrapper view that the flow layout adds,
            // so the text is one level down; the list keeps on-screen order.
            View tag = ((ViewGroup) layout.getChildAt(i)).getChildAt(0);
            texts.add(((TextView) tag).getText().toString());
        }
        return texts;
    }

    /** A plain square picture in HEAD_COLOUR. */
    private static byte[] png() throws Exception {
        // 16 by 16 pixels, so the centre pixel that shows() reads is (8, 8).
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                // setRGB on an RGB image ignores alpha, so the mask passes only 0xcc2233; the
                // decoded PNG is opaque again and reads back as 0xffcc2233.
                image.setRGB(x, y, HEAD_COLOUR & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Whether the image view shows a picture whose centre has this colour. */
    private static boolean shows(ImageView view, int colour) {
        // A placeholder or an image not yet loaded counts as not shown, so waitFor keeps polling
        // instead of failing on a cast.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == colour;
    }

    private static void saveWith(Dialog dialog, String expectedToast) {
        // Clearing first stops a toast left over from an earlier save from meeting the wait before
        // this save answers.
        ShadowToast.reset();
        tap(dialog.findViewById(R.id.btnSubmit));
        TestSupport.waitFor(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void headerOpensDetailsFilledFromServer() throws Exception {
        login("mine1");
        // Saves a real PNG on the server and puts its path in the row, so the profile response
        // carries a head image that can load.
        Request.Part head = new Request.Part();
        head.filename = "head.png";
        head.bytes = png();
        user.put("u_headpath", server.saveUpload(head));

        MineDetailsActivity details = openDetails().get();

        assertEquals("30", text(details, R.id.mine_age));
        assertEquals("男", text(details, R.id.mine_gerder));
        assertEquals("1996-05-01", text(details, R.id.time_date));
        assertEquals("北京市-北京市-海淀区", text(details, R.id.ed_post));
        assertEquals("金牛座", text(details, R.id.te_constellation));
        // The screen copies the server head path into the "headImage" preference, which login left
        // empty.
        assertEquals(user.getString("u_headpath"), SharedPreferenceUtils.getStringValue(details, "headImage", ""));
        TestSupport.waitFor(() -> shows(details.findViewById(R.id.mine_details_headImage), HEAD_COLOUR));
    }

    @Test
    public void editsSaveThroughUpdateUser() {
        login("mine2");
        MineDetailsActivity details = openDetails().get();

        tap(details.findViewById(R.id.update_niceName));
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText nameInput = nameDialog.findViewById(R.id.ed_lable);
        // Confirming with an empty field must leave the dialog open and send nothing.
        tap(nameDialog.findViewById(R.id.bt_confirm));
        assertTrue(nameDialog.isShowing());
        nameInput.setText("新名字");
        ShadowToast.reset();
        tap(nameDialog.findViewById(R.id.bt_confirm));
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nameDialog.isShowing());
        assertEquals("新名字", text(details, R.id.mine_niceName));
        assertEquals("新名字", user.getString("u_name"));
        // The Mine tab shows the new name too, so the save reaches beyond the details screen.
        assertEquals("新名字", text(mineTab, R.id.mine_niceName));

        tap(details.findViewById(R.id.el_ed_gender));
        Dialog gender = ShadowDialog.getLatestDialog();
        ((NumberPicker) gender.findViewById(R.id.options1)).setValue(1);
        saveWith(gender, "修改成功");
        assertEquals("女", text(details, R.id.mine_gerder));
        assertEquals("女", user.getString("u_sex"));

        tap(details.findViewById(R.id.el_ed_date));
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) date.findViewById(R.id.year)).setValue(1995);
        ((NumberPicker) date.findViewById(R.id.month)).setValue(8);
        ((NumberPicker) date.findViewById(R.id.day)).setValue(10);
        saveWith(date, "修改成功");
        // Expected age is counted in whole years up to the day of the run, so it is derived here
        // and not written as a fixed number.
        String age = "" + Period.between(LocalDate.of(1995, 8, 10), LocalDate.now()).getYears();
        assertEquals("1995-08-10", text(details, R.id.time_date));
        // The constellation is recomputed from the new birthday, not kept from the stored "金牛座".
        assertEquals("狮子座", text(details, R.id.te_constellation));
        assertEquals(age, text(details, R.id.mine_age));
        assertEquals(age, user.getString("u_age"));
        assertEquals("狮子座", text(mineTab, R.id.mine_constellation));

        tap(details.findViewById(R.id.re_ed_postioning));
        Dialog region = ShadowDialog.getLatestDialog();
        ((NumberPicker) region.findViewById(R.id.options1)).setValue(1);
        saveWith(region, "修改成功");
        assertEquals("广东省-广州市-越秀区", text(details, R.id.ed_post));
        assertEquals("广东省-广州市-越秀区", user.getString("u_city"));
        // Later saves of gender, birthday and region must not write the earlier nickname back over
        // the new one.
        assertEquals("新名字", user.getString("u_name"));
    }

    @Test
    public void albumImageBecomesTheHead() throws Exception {
        login("mine3");
        MineDetailsActivity details = openDetails().get();

        tap(details.findViewById(R.id.mine_details_headImage));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_select_album));
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.donkingliang.imageselector.ImageSelectorActivity", pick.getComponent().getClassName());
        // A cancelled pick must leave the stored head path empty.
        shadowOf(details).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("", user.getString("u_headpath"));

        File picked = new File(details.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png());
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(Arrays.asList(picked.getPath()))));
        TestSupport.waitFor(() -> !user.getString("u_headpath").isEmpty());
        String path = user.getString("u_headpath");
        TestSupport.waitFor(() -> path.equals(SharedPreferenceUtils.getStringValue(details, "headImage", "")));
        TestSupport.waitFor(() -> shows(details.findViewById(R.id.mine_details_headImage), HEAD_COLOUR)
                && shows(mineTab.findViewById(R.id.mine_image), HEAD_COLOUR));

        // A head picked before the profile has come (the busy server answers nothing meanwhile).
        synchronized (server.store) {
            // Holding the store's monitor keeps the server from answering, so this second screen
            // gets its head pick while its profile is still unloaded.
            MineDetailsActivity early = Robolectric.buildActivity(MineDetailsActivity.class, details.getIntent()).setup().get();
            tap(early.findViewById(R.id.mine_details_headImage));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_select_album));
            shadowOf(early).receiveResult(shadowOf(early).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(Arrays.asList(picked.getPath()))));
        }
        // After the lock is released, the early pick must still upload and replace the path saved
        // by the first pick.
        TestSupport.waitFor(() -> !path.equals(user.getString("u_headpath")));
    }

    @Test
    public void interestAndPersonalityTags() {
        login("mine4");
        String uid = user.getString("u_id");
        for (String name : new String[]{"桌游", "电影", "火锅", "日料", "露营"}) {
            JSONObject chosen = new JSONObject();
            chosen.put("sl_uid", uid);
            // Label rows are looked up by name in the server's seeded label table, and only their
            // la_id is linked to this user.
            chosen.put("la_id", server.store.find("label", "la_name", name).get("la_id"));
            server.store.insert("selectedlabel", chosen);
        }
        for (String name : new String[]{"爱猫", "早起"}) {
            JSONObject tag = new JSONObject();
            tag.put("pt_uid", uid);
            tag.put("pt_name", name);
            server.store.insert("personaltags", tag);
            // Copies the store-assigned id into pt_id, as login does for u_id.
            tag.put("pt_id", tag.getIntValue("id"));
        }
        MineDetailsActivity details = openDetails().get();
        TagFlowLayout summary = details.findViewById(R.id.flow_layout);
        TagFlowLayout personality = details.findViewById(R.id.personality_flow_layout);
        // Both layouts fill from separate server answers, so the test waits for both before
        // reading.
        TestSupport.waitFor(() -> summary.getChildCount() > 0 && personality.getChildCount() > 0);

        // The collapsed summary shows only two of the five chosen labels; the others appear in
        // their own groups once expanded.
        assertEquals(Arrays.asList("火锅", "日料"), tags(summary));
        tap(details.findViewById(R.id.image_expand));
        // Tapping the expand arrow hides the expand row and shows the grouped layouts.
        assertEquals(View.GONE, details.findViewById(R.id.expand).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_meet).getVisibility());
        assertEquals(Arrays.asList("桌游", "电影"), tags(details.findViewById(R.id.flow_layout_meet)));
        assertEquals(Arrays.asList("露营"), tags(details.findViewById(R.id.flow_layout_have_fun)));
        assertEquals(Arrays.asList("爱猫", "早起"), tags(personality));

        tap(details.findViewById(R.id.personality_image_add));
        Dialog add = ShadowDialog.getLatestDialog();
        tap(add.findViewById(R.id.bt_confirm));
        // An empty personality tag is rejected with a toast before any request.
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ed_lable)).setText("跑步");
        tap(add.findViewById(R.id.bt_confirm));
        TestSupport.waitFor(() -> tags(personality).size() == 3);
        // A new tag is added at the end of the list.
        assertEquals("跑步", tags(personality).get(2));
        assertFalse(add.isShowing());

        // Tapping a tag asks for confirmation before deleting it; after confirming, the first tag
        // goes both from view and from the server rows.
        tap(personality.getChildAt(0));
        Dialog delete = ShadowDialog.getLatestDialog();
        tap(delete.findViewById(R.id.bt_confirm));
        TestSupport.waitFor(() -> tags(personality).size() == 2);
        assertEquals(Arrays.asList("早起", "跑步"), tags(personality));
        assertEquals(2, server.store.findAll("personaltags", "pt_uid", uid).size());
    }

    /**
     * Builds one step of the label flow from the intent the previous step started, waits for its
     * tags to load, taps the given indexes in order and presses next. With no indexes it presses
     * next with nothing selected. The first step's layout id differs from the other three steps.
     */
    private <T extends Activity> T pickAndNext(Intent intent, Class<T> type, int... positions) {
        T step = Robolectric.buildActivity(type, intent).setup().get();
        TagFlowLayout layout = step.findViewById(type == LableSelectActivity.class ? R.id.selectlable_flow_layouts : R.id.selectlable_flow_layout);
        TestSupport.waitFor(() -> layout.getChildCount() > 0);
        for (int position : positions) {
            tap(layout.getChildAt(position));
        }
        tap(step.findViewById(R.id.bt_next));
        return step;
    }

    @Test
    public void redoLabelsRunsTheFourSteps() {
        login("mine5");
        ActivityController<MineDetailsActivity> controller = openDetails();
        MineDetailsActivity details = controller.get();

        tap(details.findViewById(R.id.re_lable));
        // Changing labels asks for confirmation first; only after confirming does the first step
        // start.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        Intent first = shadowOf(details).getNextStartedActivity();

        LableSelectActivity one = pickAndNext(first, LableSelectActivity.class);
        // With nothing picked, the first step shows a toast and starts no next step.
        assertEquals("至少选择一个标签", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());
        tap(((TagFlowLayout) one.findViewById(R.id.selectlable_flow_layouts)).getChildAt(0));
        tap(((TagFlowLayout) one.findViewById(R.id.selectlable_flow_layouts)).getChildAt(2));
        tap(one.findViewById(R.id.bt_next));
        Intent second = shadowOf(one).getNextStartedActivity();
        // Picks at indexes 0 and 2 are joined with a comma in tap order and passed on as
        // "oneLable".
        assertEquals("桌游,读书会", second.getStringExtra("oneLable"));

        LableSelectTwoActivity two = pickAndNext(second, LableSelectTwoActivity.class, 1);
        Intent third = shadowOf(two).getNextStartedActivity();
        // Each step passes the earlier steps' picks on, so the last step has all groups.
        assertEquals("桌游,读书会", third.getStringExtra("oneLable"));
        assertEquals("书店", third.getStringExtra("twoLable"));

        LableSelectThreeActivity three = pickAndNext(third, LableSelectThreeActivity.class, 0, 3);
        Intent fourth = shadowOf(three).getNextStartedActivity();
        assertEquals("火锅,甜品", fourth.getStringExtra("threeLable"));

        ShadowToast.reset();
        LableSelectFourActivity four = pickAndNext(fourth, LableSelectFourActivity.class, 3);
        // The last step finishes once its save is done, and the earlier steps finish with it.
        TestSupport.waitFor(four::isFinishing);
        assertEquals("兴趣标签已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());

        // Pausing and resuming makes the details screen load the labels again, which shows the
        // four steps' picks in their groups.
        controller.pause().resume();
        TagFlowLayout meet = details.findViewById(R.id.flow_layout_meet);
        TestSupport.waitFor(() -> tags(meet).equals(Arrays.asList("桌游", "读书会")));
        assertEquals(Arrays.asList("书店"), tags(details.findViewById(R.id.flow_layout_tandian)));
        assertEquals(Arrays.asList("火锅", "甜品"), tags(details.findViewById(R.id.flow_layout_gourmet)));
        assertEquals(Arrays.asList("露营"), tags(details.findViewById(R.id.flow_layout_have_fun)));
    }

    @Test
    public void logoutLeavesImClearsPrefsAndOpensLogin() {
        login("mine6");
        // Starts from no IM session, then logs in with the same credentials login stored, so the
        // test does not depend on a session left by another run.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login("mine6", "pw-mine6", null);
        TestSupport.waitFor(() -> "mine6".equals(EMClient.getInstance().getCurrentUser()));
        MineDetailsActivity details = openDetails().get();

        tap(details.findViewById(R.id.bt_drop_out));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog; the IM session stays open.
        tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(confirm.isShowing());
        assertEquals("mine6", EMClient.getInstance().getCurrentUser());

        tap(details.findViewById(R.id.bt_drop_out));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(details::isFinishing);
        // Confirming ends the IM session, clears the stored token to an empty value, finishes the
        // screen and opens the login screen.
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("", SharedPreferenceUtils.getStringValue(details, "token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
