/*
 * Shows a two-column grid of stores, filtered through a four-tab drop-down menu for area,
 * category, average price and distance. initView first parses the bundled city.json into province,
 * city and area maps. It then picks the saved city's areas for the area tab, takes the category
 * list from the intent, and starts location updates that fill in the coordinates. Each menu pick
 * changes one of four selection fields and calls store_findcondit with all four, so the filters
 * combine. The response refills the grid's list in place, and tapping a grid item opens that
 * store's detail screen.
 */
package com.almenex.feel.ui.find;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.adapter.ListDropDownAdapter;
import com.almenex.feel.ui.find.adapter.FindDataManyAdapter;
import com.almenex.feel.ui.find.bean.FindManySelectBean;
import com.almenex.feel.ui.find.bean.TypesBean;
import com.almenex.feel.utils.MapGpsUtils;
import com.almenex.feel.utils.RecyclerItemClickListener;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.view.DropDownMenu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Find_ManyActivity extends BaseActivtiy {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.search)
    LinearLayout search;
    /**
     * Tab labels, kept in the same order as the four popups added to popupViews; both lists are
     * handed to setDropDownMenu together.
     */
    private String headers[] = {"区域", "类别", "人均价格", "距离"};
    private List<View> popupViews = new ArrayList<>();
    private String prices[] = {"从高到低", "从低到高"};
    private String distances[] = {"由近到远", "由远到近"};
    private RecyclerView recyclerView;
    /**
     * The single list instance given to dayAdapter; responses clear and refill it rather than
     * replacing it, so the adapter keeps showing current data.
     */
    private ArrayList<FindManySelectBean.DataBean.DateBean> getListDayData;
    private FindDataManyAdapter dayAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Filled by initDatas: mCitisDatasMap maps each province name to its city names, and
     * mAreaDatasMap maps each city name to its area names.
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    private Map<String, String[]> mAreaDatasMap = new HashMap<String, String[]>();
    private String[] mProvinceDatas;
    private JSONObject mJsonObj;
    /**
     * Set only by the location callback, so both stay null until the first fix; every query sends
     * whatever values they hold at that moment.
     */
    private String longitude;
    private String latitude;
    private List<TypesBean.DataBean> types;
    private List<String> typesSelect;
    private String token;
    /**
     * initView overwrites this with the saved ci_name before the area lookup, so the literal
     * initial value never takes part in matching.
     */
    String locition = "石家庄";
    /**
     * Area names for the area tab; it stays an empty array unless some city key in mAreaDatasMap
     * contains locition.
     */
    private String citys[] = {};
    private String me_ciid;
    /**
     * The four current selections, all sent with every query: an area name, a category id, "1" or
     * "2" for price order, and "1" or "2" for distance order. The distance field starts at "0" and
     * the others start empty.
     */
    String citysSelect = "";
    String st_tyidSelect = "";
    String st_averageSelect = "";
    String st_districtSelect = "0";

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_find__many;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initEventData() {

    }

    /**
     * Order matters here: initJsonData must run before initDatas, which reads mJsonObj; the area
     * search needs the filled mAreaDatasMap; and the area adapter is built only after that search
     * may have replaced citys.
     */
    @Override
    protected void initView() {
        typesSelect = new ArrayList<>();
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        locition = SharedPreferenceUtils.getStringValue(this, "ci_name", "");
        me_ciid = SharedPreferenceUtils.getStringValue(this, "ci_id", "");
        initJsonData();//读取assets下的city.json
        // The launching intent must carry a serializable "types" ArrayList of TypesBean.DataBean.
        // typesSelect takes the names in the same order, so a position in the category tab indexes
        // types directly.
        types = (ArrayList<TypesBean.DataBean>) getIntent().getSerializableExtra("types");
        for (int i = 0; i < types.size(); i++) {
            typesSelect.add(types.get(i).getTy_name());
        }
        MapGpsUtils mapGpsUtils = MapGpsUtils.getInstance();
        mapGpsUtils.setmLocation(new MapGpsUtils.XbdLocation() {
            @Override
            public void locSuccess(BDLocation bdLocation) {
                // When MapGpsUtils reports a location, the coordinates are formatted through
                // ScreenUtil.getFiveDecimal2 and used by later queries; a failure leaves the
                // previous values.
                longitude = ScreenUtil.getFiveDecimal2(bdLocation.getLongitude(), false);
                latitude = ScreenUtil.getFiveDecimal2(bdLocation.getLatitude(), false);

            }

            @Override
            public void locFailure(int err, String msg) {

            }
        });
        mapGpsUtils.start();
        initDatas();
        // 读取每个城市中有的区
        for (String str : mAreaDatasMap.keySet()) {
            String[] strings = mAreaDatasMap.get(str);
            // A key matches when it contains locition as a substring; for example, ci_name "AB"
            // matches a key "ABC". If several keys match, the last one iterated wins, and HashMap
            // gives no fixed order. An empty ci_name matches nothing.
            if (!locition.isEmpty() && str.contains(locition)) {
                citys = new String[strings.length];
                Log.v("xue", "c===========" + str);
            }
            for (int j = 0; j < strings.length; j++) {
                if (!locition.isEmpty() && str.contains(locition)) {
                    citys[j] = mAreaDatasMap.get(str)[j];
                }
            }
        }
        getListDayData = new ArrayList<>();
        //区域列表
        final ListView cityView = new ListView(this);
        // The area and category popups are 500 pixels tall; the price and distance popups get no
        // explicit layout params.
        cityView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));

        cityView.setDividerHeight(0);
        final ListDropDownAdapter cityAdapter = new ListDropDownAdapter(this, Arrays.asList(citys));
        cityView.setAdapter(cityAdapter);
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.setCheckItem(position);
                String s = citys[position];
                mDropDownMenu.setTabText(s);
                citysSelect = s;
                // The arguments bind by position, so citysSelect arrives as st_district and
                // st_districtSelect as pa; the other three selections are kept, so the filters
                // combine.
                store_findcondit("1",st_districtSelect,me_ciid,citysSelect,st_tyidSelect,st_averageSelect
                ,longitude,latitude);
                mDropDownMenu.closeMenu();
            }
        });

        // 类别的列表
        final ListView typesView = new ListView(this);
        typesView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        typesView.setDividerHeight(0);
        final ListDropDownAdapter typesAdapter = new ListDropDownAdapter(this, typesSelect);
        typesView.setAdapter(typesAdapter);
        typesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typesAdapter.setCheckItem(position);
                // types and typesSelect share indices, so position picks the same category whose
                // name was shown, and its id is stored as a string.
                mDropDownMenu.setTabText(types.get(position).getTy_name());
                String strtid = String.valueOf(types.get(position).getTy_id());
                st_tyidSelect = strtid;
                store_findcondit("1",st_districtSelect,me_ciid,citysSelect,st_tyidSelect,st_averageSelect
                        ,longitude,latitude);
                mDropDownMenu.closeMenu();
            }
        });

        //人均价格
        final ListView PriceView = new ListView(this);
        PriceView.setDividerHeight(0);
        final ListDropDownAdapter PriceAdapter = new ListDropDownAdapter(this, Arrays.asList(prices));
        PriceView.setAdapter(PriceAdapter);
        PriceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PriceAdapter.setCheckItem(position);
                String s = prices[position];
                mDropDownMenu.setTabText(s);
                // Example: picking "从高到低" sets st_averageSelect to "2"; the other entry sets it to
                // "1". In both cases the tab text shows the picked label.
                if (s.equals("从高到低")) {
                    st_averageSelect = "2";
                    store_findcondit("1",st_districtSelect,me_ciid,citysSelect,st_tyidSelect,st_averageSelect
                            ,longitude,latitude);
                } else {
                    st_averageSelect = "1";
                    store_findcondit("1",st_districtSelect,me_ciid,citysSelect,st_tyidSelect,st_averageSelect
                            ,longitude,latitude);

                }
                mDropDownMenu.closeMenu();
            }
        });

        //距离
        final ListView DistanceView = new ListView(this);
        DistanceView.setDividerHeight(0);
        final ListDropDownAdapter DistanceAdapter = new ListDropDownAdapter(this, Arrays.asList(distances));
        DistanceView.setAdapter(DistanceAdapter);
        DistanceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 DistanceAdapter.setCheckItem(position);
                String s = distances[position];
                mDropDownMenu.setTabText(s);
                // Example: "由近到远" sets st_districtSelect to "1" and "由远到近" sets it to "2" before
                // the query is sent.
                if (s.equals("由近到远")) {
                    st_districtSelect = "1";
                    store_findcondit("1",st_districtSelect,me_ciid,citysSelect,st_tyidSelect,st_averageSelect
                            ,longitude,latitude);
                } else if (s.equals("由远到近")) {
                    st_districtSelect = "2";
                    store_findcondit("1",st_districtSelect,me_ciid,citysSelect,st_tyidSelect,st_averageSelect
                            ,longitude,latitude);
                }else {
                    store_findcondit("1",st_districtSelect,me_ciid,citysSelect,st_tyidSelect,st_averageSelect
                            ,longitude,latitude);
                }
                mDropDownMenu.closeMenu();
            }
        });

        // Added in header order; setDropDownMenu receives the labels, these popups and the grid as
        // its content in a single call.
        popupViews.add(cityView);
        popupViews.add(typesView);
        popupViews.add(PriceView);
        popupViews.add(DistanceView);

        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recyclerView);

        // The adapter wraps getListDayData itself. initView sends no query, so the grid stays
        // blank until the first filter pick.
        dayAdapter = new FindDataManyAdapter(getListDayData, this);
        gridLayoutManager = new GridLayoutManager(this, 2);//表格布局管理器
        // 设置布局管理器
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(dayAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(Find_ManyActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes getListDayData, which matches the grid because onSuccess
                // refills that same list and then notifies the adapter.
                startActivity(BaseIntent.getFind_DetaiksActivity(Find_ManyActivity.this, getListDayData.get(position).getSt_id() + ""));
            }
        }));

    }


    /**
     * Bound through the generated view binding to the search bar and the back image; the first
     * opens the search screen and the second closes this one.
     */
    @OnClick({R.id.search, R.id.back_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.search://搜索
                startActivity(BaseIntent.getSearchActivity(Find_ManyActivity.this));
                break;
            case R.id.back_image:
                this.finish();
                break;
        }
    }

    /**
     * 从assets文件夹中读取city.json文件，存入mJsonObj
     */
    private void initJsonData() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // city.json is read as a class-loader resource at the path "assets/city.json"; all of
            // its bytes are collected before decoding.
            InputStream is = getClass().getClassLoader().getResourceAsStream(
                    "assets/" + "city.json");
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                // The bytes are gathered first and decoded as GBK at once, so a two-byte character
                // split across a chunk boundary still decodes whole.
                bytes.write(buf, 0, len);
            }
            is.close();

            // 把json字符串转换成JSOjnObject
            mJsonObj = new JSONObject(bytes.toString("gbk"));
        } catch (IOException e) {
            // IO and JSON failures are only printed, which leaves mJsonObj null when initDatas
            // runs.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //将json数据转换成对应的Map

    private void initDatas() {
        // Walks citylist. Each province's "p" name goes into mProvinceDatas and its "c" cities
        // into mCitisDatasMap; each city's "a" areas, read from their "s" names, go into
        // mAreaDatasMap keyed by city name.
        try {
            JSONArray jsonArray = mJsonObj.getJSONArray("citylist");
            mProvinceDatas = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {// 遍历citylist下的对象
                // 每个省
                JSONObject jsonP = jsonArray.getJSONObject(i);
                // 每个省的名称
                String province = jsonP.getString("p");
                mProvinceDatas[i] = province;
                JSONArray cityArray;
                try {
                    cityArray = jsonP.getJSONArray("c");
                } catch (Exception e1) {
                    // A province without a "c" array keeps its name in mProvinceDatas but gets no
                    // entry in mCitisDatasMap.
                    continue;
                }
                String[] mCityDatas = new String[cityArray.length()];
                for (int j = 0; j < cityArray.length(); j++) {
                    // 每个市
                    JSONObject jsonCity = cityArray.getJSONObject(j);
                    String city = jsonCity.getString("n");
                    mCityDatas[j] = city;
                    JSONArray areaJSON;// 每个市下的区数组
                    try {
                        areaJSON = jsonCity.getJSONArray("a");
                    } catch (Exception e) {
                        // A city without an "a" array is listed in mCityDatas but gets no
                        // mAreaDatasMap entry, so it can never fill citys.
                        continue;
                    }
                    String[] mAreaDatas = new String[areaJSON.length()];
                    for (int k = 0; k < areaJSON.length(); k++) {// 遍历区Array
                        // 每个区
                        JSONObject areaJ = areaJSON.getJSONObject(k);
                        String area = areaJ.getString("s");// 获取区名称
                        mAreaDatas[k] = area;
                    }
                    // The map is keyed by city name alone, so a city name repeated in a later
                    // province overwrites the earlier areas.
                    mAreaDatasMap.put(city, mAreaDatas);
                }
                mCitisDatasMap.put(province, mCityDatas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The parsed tree is dropped once the maps are built, so initDatas must run only once
        // after each initJsonData.
        mJsonObj = null;
    }


    /**
     * Posts the body {"limit", "pa", "store": {st_ciid, st_district, st_tyid, st_average,
     * st_longitude, st_latitude}} with the saved token. Every caller here passes limit "1". For
     * example, after choosing far-to-near with area "X", the body carries pa "2" and st_district
     * "X".
     */
    public void store_findcondit(String limit,String pa,String st_ciid,String st_district,String st_tyid, String st_average
        ,String st_longitude,String st_latitude) {
        JSONObject data = new JSONObject();
        JSONObject store = new JSONObject();
        Log.v("store_findcondit","limit===="+limit+"==========pa"+pa+"====st_ciid======"+st_ciid+
            "=========st_district"+st_district+"st_tyid========"+st_tyid+"st_average========="+st_average+
            "st_longitude======"+st_longitude+"======st_latitude"+st_latitude);
        try {
            store.put("st_ciid", st_ciid);
            store.put("st_district", st_district);
            store.put("st_tyid", st_tyid);
            store.put("st_average", st_average);
            store.put("st_longitude", st_longitude);
            store.put("st_latitude", st_latitude);
            data.put("limit", limit);
            data.put("pa", pa);
            data.put("store", store);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.store_findcondit, data.toString(), token, new NetWorkCallBak<FindManySelectBean>() {
            @Override
            public void onSuccess(FindManySelectBean talkBean) {
                // Cleared and refilled rather than reassigned, because dayAdapter and the item
                // click handler both hold this instance; each response replaces the grid's
                // contents instead of extending them.
                getListDayData.clear();
                getListDayData.addAll(talkBean.getData().getDate());
                dayAdapter.notifyDataSetChanged();
            }


            // Messages and errors are ignored, which leaves the grid showing whatever it held
            // before.
            @Override
            public void onSuccessMsg(String msg, String path) {

            }

            @Override
            public void OnError(Throwable e) {

            }
        });
    }

}
