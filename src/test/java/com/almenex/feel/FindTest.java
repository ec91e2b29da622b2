/*
 * Drives the Find screens under Robolectric against the FeelServer from TestSupport. Each test
 * seeds a logged-in user and stores in its own city, saves the login into shared preferences, and
 * opens Home on the Find tab or the filter screen reached from it. It then works the real views
 * (drop-down menu, search field, store lists, share sheet) and checks the titles shown and the
 * intents started. Helpers measure lists, tap rows and search view trees by type and text. Home is
 * kept in a field so tearDown can stop it.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.find.Find_ManyActivity;
import com.almenex.feel.ui.find.activity.Find_DetaiksActivity;
import com.almenex.feel.ui.find.activity.SearchActivity;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.wx.WxShareUtil;
import com.google.android.material.tabs.TabLayout;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.FeelServer;

/** The Find screens: filter stores, search by name, store details with share. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    private FeelServer server;
    private Context context;
    /**
     * Set by openHome and left null in tests that never open Home, which tearDown checks before
     * destroying it.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
    }

    /** Home's location timer runs until Home is destroyed. */
    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** A logged-in user in a city of its own (ci_id), with stores there: {name, district, ty_id, average, latitude}. */
    private List<String> cityWithStores(String ciId, String ciName, String[]... stores) {
        // Every name and token carries ciId, and each test passes its own ciId, so rows of
        // different tests don't collide.
        JSONObject user = new JSONObject();
        user.put("u_username", "find" + ciId);
        user.put("u_name", "发现" + ciId);
        user.put("u_headpath", "files/facility.png");
        user.put("token", "token-find-" + ciId);
        // Java evaluates the insert before its argument, so user.get("id") reads the id the row
        // carries once inserted, and u_id copies it.
        server.store.insert("user", user).put("u_id", user.get("id"));
        // Saves the login, profile and city under the preference keys the screens read, so they
        // open as this user in this city.
        SharedPreferenceUtils.putStringValue(context, "token", "token-find-" + ciId);
        SharedPreferenceUtils.putStringValue(context, "u_id", user.getString("u_id"));
        SharedPreferenceUtils.putStringValue(context, "u_username", user.getString("u_username"));
        SharedPreferenceUtils.putStringValue(context, "niceName", user.getString("u_name"));
        SharedPreferenceUtils.putStringValue(context, "headImage", user.getString("u_headpath"));
        SharedPreferenceUtils.putStringValue(context, "ci_id", ciId);
        SharedPreferenceUtils.putStringValue(context, "ci_name", ciName);
        List<String> ids = new ArrayList<>();
        for (String[] s : stores) {
            // These fields are shared by every store. All stores get longitude 114.51, so their
            // distances from Home's point differ by latitude alone.
            JSONObject row = JSON.parseObject("{\"st_startime\":\"10:00-22:00\",\"st_site\":\"中山路1号\",\"st_traffic\":\"地铁1号线\","
                    + "\"st_size\":\"120\",\"st_capacity\":\"20\",\"st_faid\":\"500\",\"st_longitude\":\"114.51\","
                    + "\"pictures\":[\"files/facility.png\"],\"facilities\":[\"WiFi\",\"停车位\",\"投影仪\"]}");
            row.put("st_name", s[0]);
            row.put("st_district", s[1]);
            row.put("ty_id", Integer.parseInt(s[2]));
            row.put("st_average", s[3]);
            row.put("st_latitude", s[4]);
            // The phone number ends with the average price: average 88 gives 0311-800088, which
            // the details test checks.
            row.put("st_phone", "0311-8000" + s[3]);
            row.put("st_describe", s[0] + "，环境安静");
            row.put("ci_id", Integer.parseInt(ciId));
            // st_id mirrors the assigned id; it is the value the lists are expected to pass to the
            // details screen.
            server.store.insert("store", row).put("st_id", row.get("id"));
            ids.add(row.getString("st_id"));
        }
        return ids;
    }

    /**
     * Lays the list out at a fixed 720 by 4000 px so its adapter binds rows as children, then
     * reads each child's title in on-screen order. Rows falling below 4000 px are not counted.
     */
    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }

    private static void tap(RecyclerView list, int position) {
        View child = list.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        // A down and then an up at the child's centre, 10 ms apart, forms a tap. The tests expect
        // this tap to start the details screen.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Searches depth-first for the first view of the given type; with text, it must be a TextView
     * with exactly that text. Without text, a match found below the root is kept only if that view
     * itself is visible, so a closed menu's hidden list is skipped. When nothing visible matches,
     * the result is null.
     */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.equals(((TextView) root).getText().toString())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null && (text != null || found.getVisibility() == View.VISIBLE)) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a header tab of the drop-down menu and picks an entry of its list. */
    private static void choose(Activity activity, String tab, String entry) {
        // The tab header is found by its current text, which after a pick is the picked entry, as
        // the later calls with "由远到近" and "从高到低" rely on.
        find(activity.getWindow().getDecorView(), TextView.class, tab).performClick();
        // Only a visible ListView inside the menu matches, which is the one the click just opened.
        ListView list = (ListView) find(activity.getWindow().getDecorView().findViewById(R.id.dropDownMenu), ListView.class, null);
        int position = 0;
        // This is a linear scan with no bound, so the entry must be in the adapter or the index
        // runs past its end.
        while (!entry.equals(list.getAdapter().getItem(position))) {
            position++;
        }
        // Clicks the entry's position with a row view built by the adapter, which picks the entry
        // and is expected to close the menu.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void waitForTitles(RecyclerView list, String... expected) {
        // List equality makes order count: the same titles in another order keep the wait going.
        TestSupport.waitFor(() -> titles(list).equals(Arrays.asList(expected)));
    }

    /** Home as the splash opens it, on the Find tab. */
    private HomeActivity openHome() {
        // Keeping the controller in home lets tearDown stop Home; the coordinates and place text
        // go in through the Home intent factory.
        home = Robolectric.buildActivity(HomeActivity.class, BaseIntent.getHomeActivity(context, "116.39748", "39.90882", "在天安门附近")).setup();
        ((TabLayout) home.get().findViewById(R.id.tablayout)).getTabAt(1).select();
        return home.get();
    }

    /** "more" on the Find tab: the filter screen with the categories. */
    private Find_ManyActivity openFilter() {
        HomeActivity opened = openHome();
        TestSupport.click(opened, R.id.lin_many);
        // peek leaves the intent queued, and getNextStartedActivity then takes it to build the
        // filter screen.
        TestSupport.waitFor(() -> shadowOf(opened).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(Find_ManyActivity.class, shadowOf(opened).getNextStartedActivity()).setup().get();
    }

    @Test
    public void filterByDistrictCategoryAndOrdersThenOpenDetails() {
        List<String> ids = cityWithStores("9061", "石家庄",
                new String[]{"老街火锅", "长安区", "1", "80", "38.06"},
                new String[]{"江南火锅", "长安区", "1", "120", "38.04"},
                new String[]{"夜色酒吧", "长安区", "3", "60", "38.05"},
                new String[]{"西城烤肉", "桥西区", "1", "200", "38.03"});
        // Store index 2 gets an empty picture list, so the filtered list must also show a store
        // with no pictures.
        server.store.find("store", "st_id", ids.get(2)).put("pictures", new JSONArray());
        Find_ManyActivity many = openFilter();
        find(many.getWindow().getDecorView(), TextView.class, "类别").performClick();
        ListView categories = (ListView) find(many.findViewById(R.id.dropDownMenu), ListView.class, null);
        // The category list is expected to hold one entry per row of the types table.
        assertEquals(server.store.table("types").size(), categories.getAdapter().getCount());
        // A second click on the same header closes the menu before the store list is looked up.
        find(many.getWindow().getDecorView(), TextView.class, "类别").performClick();
        RecyclerView list = (RecyclerView) find(many.findViewById(R.id.dropDownMenu), RecyclerView.class, null);

        // District 长安区 drops 西城烤肉 in 桥西区, leaving three stores in insertion order.
        choose(many, "区域", "长安区");
        // After a pick, the menu's list is no longer visible, so find returns null.
        assertNull(find(many.findViewById(R.id.dropDownMenu), ListView.class, null));
        waitForTitles(list, "老街火锅", "江南火锅", "夜色酒吧");
        // Category 火锅 drops the ty_id 3 store, leaving the two ty_id 1 stores.
        choose(many, "类别", "火锅");
        waitForTitles(list, "老街火锅", "江南火锅");
        // Home sits at latitude 39.90882 and every store at longitude 114.51. So 江南火锅 at 38.04 is
        // farther away than 老街火锅 at 38.06, and it comes first from far to near.
        choose(many, "距离", "由远到近");
        waitForTitles(list, "江南火锅", "老街火锅");
        choose(many, "由远到近", "由近到远");
        waitForTitles(list, "老街火锅", "江南火锅");
        // An average of 120 for 江南火锅 beats 80 for 老街火锅, so high to low puts it first and low to
        // high reverses the order.
        choose(many, "人均价格", "从高到低");
        waitForTitles(list, "江南火锅", "老街火锅");
        choose(many, "从高到低", "从低到高");
        waitForTitles(list, "老街火锅", "江南火锅");

        // Row 1 is 江南火锅 in the current order, so its id, ids.get(1), must be the st_id extra.
        tap(list, 1);
        Intent details = shadowOf(many).getNextStartedActivity();
        assertEquals(Find_DetaiksActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ids.get(1), details.getStringExtra("st_id"));
    }

    @Test
    public void searchByNameShowsMatchesOrTheServerMessage() {
        // Two names contain 咖啡 and none contains 火锅, which sets up the three searches below.
        List<String> ids = cityWithStores("9062", "杭州", new String[]{"湖畔咖啡", "西湖区", "5", "45", "30.25"},
                new String[]{"咖啡时光", "滨江区", "5", "38", "30.21"}, new String[]{"山间茶馆", "西湖区", "6", "60", "30.24"});
        Find_ManyActivity many = openFilter();
        TestSupport.click(many, R.id.search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(many).getNextStartedActivity()).setup().get();
        EditText text = search.findViewById(R.id.search_text);
        RecyclerView list = search.findViewById(R.id.recy);
        // The second store loses its pictures before any search runs, so the two-match search must
        // also show a store with no pictures.
        server.store.find("store", "st_id", ids.get(1)).put("pictures", new JSONArray());

        text.setText("湖畔");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForTitles(list, "湖畔咖啡");

        text.setText("咖啡");
        // This search uses an Enter key down and up instead of the IME action.
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitForTitles(list, "湖畔咖啡", "咖啡时光");

        text.setText("火锅");
        // Only a key down is sent here, and the toast quoting the unmatched query is expected.
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有找到“火锅”相关的店铺", ShadowToast.getTextOfLatestToast());

        // right is the x where the right padding starts. A touch-up 2 px left of it clears the
        // text, while one at x 5 leaves the text alone. For example, width 600 with padding 20
        // gives right 580 and a touch at 578.
        int right = text.getWidth() - text.getPaddingRight();
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("火锅", text.getText().toString());
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, right - 2, 5, 0));
        assertEquals("", text.getText().toString());

        search.findViewById(R.id.search_close).performClick();
        assertTrue(search.isFinishing());
    }

    /** Districts of the saved city, as the filter's first tab lists them. */
    private static int districts(Find_ManyActivity many) {
        find(many.getWindow().getDecorView(), TextView.class, "区域").performClick();
        int count = ((ListView) find(many.findViewById(R.id.dropDownMenu), ListView.class, null)).getAdapter().getCount();
        // The first click opens the districts tab and the second closes it, so later choose calls
        // start from a closed menu.
        find(many.getWindow().getDecorView(), TextView.class, "区域").performClick();
        return count;
    }

    @Test
    public void filterOfACityWithoutDistrictDataOrWithNoCitySaved() {
        cityWithStores("9064", "南京", new String[]{"秦淮茶社", "秦淮区", "6", "50", "32.02"});
        Find_ManyActivity many = openFilter();
        // The test expects no districts for this city, yet the category filter still lists its
        // ty_id 6 store under 茶馆.
        assertEquals(0, districts(many));
        choose(many, "类别", "茶馆");
        waitForTitles((RecyclerView) find(many.findViewById(R.id.dropDownMenu), RecyclerView.class, null), "秦淮茶社");

        // With the saved city name emptied, a filter screen rebuilt from the same intent is also
        // expected to list no districts.
        SharedPreferenceUtils.putStringValue(context, "ci_name", "");
        assertEquals(0, districts(Robolectric.buildActivity(Find_ManyActivity.class, many.getIntent()).setup().get()));
    }

    @Test
    public void storeWithoutPicturesShowsInTheGridAndDetails() {
        String id = cityWithStores("9066", "北京", new String[]{"无图小馆", "东城区", "1", "70", "39.92"}).get(0);
        // The pictures are emptied before Home opens, so both the Find grid and the details screen
        // load a store with none.
        server.store.find("store", "st_id", id).put("pictures", new JSONArray());
        HomeActivity opened = openHome();
        RecyclerView grid = opened.findViewById(R.id.find_recy);
        waitForTitles(grid, "无图小馆");
        tap(grid, 0);
        // The details screen is built from the intent that the grid tap recorded on Home.
        Find_DetaiksActivity details = Robolectric.buildActivity(Find_DetaiksActivity.class, shadowOf(opened).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> "无图小馆".equals(((TextView) details.findViewById(R.id.details_tile)).getText().toString()));
    }

    @Test
    public void detailsShowTheStoreAndShareSheet() {
        cityWithStores("9063", "北京", new String[]{"胡同小院", "东城区", "1", "88", "39.93"}, new String[]{"四合院茶馆", "西城区", "6", "66", "39.95"});
        HomeActivity opened = openHome();
        RecyclerView grid = opened.findViewById(R.id.find_recy);
        waitForTitles(grid, "胡同小院", "四合院茶馆");
        tap(grid, 0);
        Find_DetaiksActivity details = Robolectric.buildActivity(Find_DetaiksActivity.class, shadowOf(opened).getNextStartedActivity()).setup().get();
        TextView title = details.findViewById(R.id.details_tile);
        TestSupport.waitFor(() -> "胡同小院".equals(title.getText().toString()));
        assertEquals("人均 ￥88", ((TextView) details.findViewById(R.id.datails_price)).getText().toString());
        assertEquals("0311-800088", ((TextView) details.findViewById(R.id.datails_phone)).getText().toString());
        // Capacity 20 and st_faid 500 from the shared store fields combine into 20人500米.
        assertEquals("20人500米", ((TextView) details.findViewById(R.id.details_price_details)).getText().toString());
        assertEquals("胡同小院，环境安静", ((TextView) details.findViewById(R.id.details_postions)).getText().toString());
        // Both description views show st_describe, which cityWithStores builds as the name plus
        // 环境安静.
        assertEquals("胡同小院，环境安静", ((TextView) details.findViewById(R.id.dish_details)).getText().toString());
        assertEquals("10:00-22:00", ((TextView) details.findViewById(R.id.datails_time_details)).getText().toString());
        RecyclerView services = details.findViewById(R.id.re_service);
        // Measuring at 720 by 200 px lays out the facility rows. The three facilities give three
        // children, with 停车位 at index 1.
        services.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 720, 200);
        assertEquals(3, services.getChildCount());
        assertEquals("停车位", ((TextView) services.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        android.widget.ImageView picture = details.findViewById(R.id.details_bg);
        // The first picture loads asynchronously, so the test waits until the view has a drawable.
        TestSupport.waitFor(() -> picture.getDrawable() != null);

        // The static callback is cleared first, so the assertion below shows that the first sheet
        // option left it unset.
        WxShareUtil.callBack = null;
        details.findViewById(R.id.bt_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.lin_selectcmera).performClick();
        assertFalse(sheet.isShowing());
        assertNull(WxShareUtil.callBack);

        details.findViewById(R.id.bt_share).performClick();
        // The second option is expected to show the not-installed toast and close the sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_select_album).performClick();
        assertEquals("没有安装往来", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
