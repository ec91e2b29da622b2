/*
 * Runs a store search by name in the user's current city, sending the device's last reported
 * location along. initialization reads the saved user id, token and city id, attaches a two-column
 * grid adapter to an empty list, and starts location updates that keep longitude and latitude as
 * strings. Pressing search or Enter on the keyboard calls store_findbynamelike, whose result
 * replaces the list contents and refreshes the grid. A tap on the text field's right-hand icon
 * clears the query, and the close text removes this activity from BaseApp's list and finishes it.
 */
package com.almenex.feel.ui.find.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.almenex.feel.R;
import com.almenex.feel.app.BaseApp;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.ui.find.adapter.SeartchDataAdapter;
import com.almenex.feel.ui.find.bean.SearchBean;
import com.almenex.feel.utils.MapGpsUtils;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivtiy {

    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.search_close)
    TextView searchClose;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;

    private String token;
    private String me_ciid;//我当前所在的城市
    private String u_id;
    private GridLayoutManager gridLayoutManager;
    private SeartchDataAdapter seartchDataAdapter;
    /**
     * Backing list handed to the adapter. store_findbynamelike clears and refills this same object
     * instead of assigning a new list.
     */
    private ArrayList<SearchBean.DataBean.DateBean> getListDayData;

    /**
     * Both stay null until the first locSuccess. A search before that sends no coordinates,
     * because JSONObject.put with a null value leaves the key out.
     */
    private String longitude = null;
    private String latitude = null;//获取搜索的坐标
    @Override
    protected void initialization() {
        getListDayData = new ArrayList<>();
        u_id = SharedPreferenceUtils.getStringValue(this,"u_id","");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        me_ciid = SharedPreferenceUtils.getStringValue(this, "ci_id", "");
        MapGpsUtils mapGpsUtils = MapGpsUtils.getInstance();
        seartchDataAdapter = new SeartchDataAdapter(getListDayData, this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        // recy is a bound view, so this method relies on the views being bound before it is
        // called.
        recy.setLayoutManager(gridLayoutManager);
        recy.setAdapter(seartchDataAdapter);
        // Each fix overwrites the stored coordinate strings, as formatted by
        // ScreenUtil.getFiveDecimal2. A failure keeps the last values, or null if no fix has
        // arrived yet.
        mapGpsUtils.setmLocation(new MapGpsUtils.XbdLocation() {
            @Override
            public void locSuccess(BDLocation locations) {
                //百度地图 经度
                longitude = ScreenUtil.getFiveDecimal2(locations.getLongitude(), false);
                //百度地图 纬度
                latitude = ScreenUtil.getFiveDecimal2(locations.getLatitude(), false);

            }

            @Override
            public void locFailure(int locErrorcode, String locErrorInfo) {

            }
        });
        mapGpsUtils.start();

        //软键盘的监听
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key, which comes with its key event; the soft
                // keyboard's search action comes with a null event.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search action always searches, while IME_NULL searches only when a key
                    // event came with it. The query text is sent as typed, even when empty, with a
                    // limit of "1".
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        Log.v("searchActivity", "========" + longitude + "=============" + latitude);
                        store_findbynamelike("1", me_ciid, v.getText().toString(), longitude, latitude);
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        searchText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. Without one, the
                // touch is ignored.
                Drawable drawable = searchText.getCompoundDrawables()[2];
                if (drawable == null) return false;
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                // Counts as a tap on the icon when the release point lies within the icon's width
                // of the right padding edge. With width 600, right padding 20 and a 40-wide icon,
                // any x above 540 clears the text.
                if (event.getX() > searchText.getWidth()
                        - searchText.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    searchText.setText("");

                }
                // Returning false lets the EditText handle the same touch normally, such as
                // placing the cursor.
                return false;
            }
        });

        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseApp) getApplication()).removeActivity_(SearchActivity.this);
                finish();
            }
        });
    }


    /**
     * 搜索当前
     */
    public void store_findbynamelike(String limit, String st_ciid, String st_name, String longitude, String latitude) {
        // The body nests the search criteria under "store" next to "limit":
        // {"limit":"1","store":{"st_ciid":…,"st_name":…,"st_longitude":…,"st_latitude":…}}.
        JSONObject jsonObject1 = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("st_ciid", st_ciid);//当前城市的ID
            jsonObject.put("st_name", st_name);//搜索的名字

            jsonObject.put("st_longitude", longitude);//当前地点的经度
            jsonObject.put("st_latitude", latitude);//当前地点的纬度

            jsonObject1.put("limit", limit);//limit  默认1
            jsonObject1.put("store", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted with the saved token. A network error shows the throwable's message as a short
        // toast.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.store_findbynamelike, jsonObject1.toString(), token, new NetWorkCallBak<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                // The whole previous result set is replaced, not appended, and then the grid
                // redraws.
                getListDayData.clear();
                getListDayData.addAll(data.getData().getDate());
                seartchDataAdapter.notifyDataSetChanged();

            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast(e.getMessage());
            }

            @Override
            public void onSuccessMsg(String code, String msg) {
                // The first argument carries the server's msg, whatever its name here.
                ToastUtil.shoShortMsgToast(code);
            }
        });
    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initEventData() {

    }


}
