/*
 * Shows stores in a two-column grid with an image banner above it. On initialization it reads
 * u_id, token and ci_id from shared preferences, loads the banner, and requests page 1 of stores
 * for the city and coordinates. Pull-to-refresh clears the list and reloads page 1; load-more
 * requests the next page while fewer items are loaded than the server's total. Responses are
 * appended to the list the adapter shares, and a failed page request rolls page back. A chosen
 * city is saved to preferences and shown on this screen and on Meet_Fragment. setGps replaces the
 * coordinates used by later requests.
 */
package com.almenex.feel.ui.find;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.bean.BannerDataBean;
import com.almenex.feel.ui.find.adapter.FindDataAdapter;
import com.almenex.feel.ui.find.bean.ListplaypictureBean;
import com.almenex.feel.ui.find.bean.Store_FindalBean;
import com.almenex.feel.ui.find.bean.TypesBean;
import com.almenex.feel.ui.meet.Meet_Fragment;
import com.almenex.feel.utils.RecyclerItemClickListener;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Find_Fragment extends BaseFragment {

    @BindView(R.id.text_ed)
    TextView text_ed;
    @BindView(R.id.find_recy)
    RecyclerView findRecy;
    @BindView(R.id.city_image)
    ImageView cityImage;
    @BindView(R.id.lin_many)
    LinearLayout linMany;
    @BindView(R.id.lin_one)
    LinearLayout linOne;
    @BindView(R.id.postioning_text)
    TextView postioning_text;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lin_positioning)
    LinearLayout linPositioning;
    /**
     * Two columns; created and attached in initialization.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Static handle set in initialization so other screens can push location text here; it points
     * at the last instance created until that instance is destroyed.
     */
    public static Find_Fragment find_fragment;
    /**
     * Both are read from preferences in initialization. token is sent with every request this
     * class makes.
     */
    private String u_id;
    private String token;
    /**
     * This list is shared with dayAdapter and changed in place with clear and addAll so the
     * adapter sees each change. Replacing the reference would leave the adapter showing the old
     * list.
     */
    private ArrayList<Store_FindalBean.DataBean.DateBean> getListDayData;
    private FindDataAdapter dayAdapter;
    /**
     * "18" is the default city id and also the fallback when no ci_id preference exists.
     */
    private String me_ciid = "18";
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;
    private LocationClient mLocationClient;

    /**
     * Leaves longitude, latitude and locationDescribe null. JSONObject.put drops null values, so
     * store requests then send no coordinates until setGps supplies them.
     */
    public Find_Fragment() {


    }

    private String longitude, latitude, locationDescribe;

    /**
     * The coordinates are kept as strings and passed unchanged into each store request.
     */
    public Find_Fragment(String longitude, String latitude, String locationDescribe) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationDescribe = locationDescribe;
    }


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initialization() {
        find_fragment = this;
        text_ed.setText(locationDescribe);
        getListDayData = new ArrayList<>();
        dayAdapter = new FindDataAdapter(getListDayData, getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        findRecy.setLayoutManager(gridLayoutManager);
        findRecy.setAdapter(dayAdapter);
        findRecy.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes getListDayData directly, so the list and the adapter must stay
                // in step. The tapped store's st_id is passed as a string.
                startActivity(BaseIntent.getFind_DetaiksActivity(getContext(), getListDayData.get(position).getSt_id() + ""));
            }
        }));

        // These are read before the first requests because listplaypicture and store_findall send
        // the token field.
        u_id = SharedPreferenceUtils.getStringValue(getContext(), "u_id", "");
        token = SharedPreferenceUtils.getStringValue(getContext(), "token", "");
        me_ciid = SharedPreferenceUtils.getStringValue(getContext(), "ci_id", "18");
        listplaypicture(u_id);
        //首先设置下拉刷新的样式
        swiperefreshlayout.setRefreshHeader(new ClassicsHeader(getContext()));
        //设置上拉刷新的样式
        swiperefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //监听
        swiperefreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Waits 1000 ms before acting. finishLoadmore runs right after the request is
                // sent, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page++;

                        // totalCircle holds the server's zong value; further pages are requested
                        // only while the loaded count is below it. The value is 0 until the first
                        // response, so an empty list then stops until the next refresh.
                        if (getListDayData.size() < totalCircle) {
                            Log.v("xue", me_ciid + "====longitude=======" + longitude + "===latitude======" + latitude);
                            store_findall(String.valueOf(page), me_ciid, longitude, latitude);
                            refreshlayout.finishLoadmore();
                            // 恢复没有更多数据的状态
                            refreshlayout.resetNoMoreData();
                        } else {
                            refreshlayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ci_id is read again so that a city chosen since the last load takes
                        // effect.
                        me_ciid = SharedPreferenceUtils.getStringValue(getContext(), "ci_id", "18");
                        page = 1;
                        Log.v("xue", me_ciid + "====longitude=======" + longitude + "===latitude======" + latitude);
                        // The grid is emptied before the request so page 1 results go into an
                        // empty list rather than after the old items.
                        getListDayData.clear();
                        dayAdapter.notifyDataSetChanged();
                        store_findall(String.valueOf(page), me_ciid, longitude, latitude);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();

                    }
                }, 1000);
            }
        });
        // The first load uses page 1 with the coordinates given to the constructor.
        store_findall(String.valueOf(page), me_ciid, longitude, latitude);
    }

    /**
     * These are instance fields, so they are set at construction and are ready before
     * initialization runs.
     */
    int page = 1;
    int totalCircle = 0;

    @OnClick({R.id.postioning_text, R.id.city_image, R.id.lin_many})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The city image and the city label both open the picker with request code 100, which
            // onActivityResult matches.
            case R.id.city_image://切换城市
            case R.id.postioning_text:
                startActivityForResult(BaseIntent.getCity_SelectionActivity(getActivity()), 100);
                break;
            case R.id.lin_many:
                // Always sends an empty me_uid; the type list that comes back opens the next
                // screen.
                findall("");
                break;
        }
    }


    /**
     * Posts me_uid and turns each returned path into a URL slide with a fixed title and view type
     * 1. onSuccessMsg and OnError are empty, so the banner stays unset when the request does not
     * succeed.
     */
    public void listplaypicture(String u_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("me_uid", u_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.listplaypicture, jsonObject.toString(), token, new NetWorkCallBak<ListplaypictureBean>() {
            @Override
            public void onSuccess(ListplaypictureBean listGetMeetData) {
                for (int i = 0; i < listGetMeetData.getData().size(); i++) {
                    Log.v("onBindView", "==========================" + listGetMeetData.getData().get(i).getPath());
                }
                List<BannerDataBean> images = new ArrayList<>();
                List<ListplaypictureBean.DataBean> data = listGetMeetData.getData();
                for (int i = 0; i < data.size(); i++) {
                    images.add(new BannerDataBean(data.get(i).getPath(), "迪丽热巴.迪力木拉提", 1));
                }
                banner.setAdapter(new BannerImageAdapter<BannerDataBean>(images) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
                        // Paths are relative and get BASE_URL prefixed. find_bg is shown as a
                        // thumbnail while loading, and corners are rounded by 30 px.
                        Glide.with(holder.itemView)
                                .load(URLConstant.BASE_URL + data.imageUrl)
                                .thumbnail(Glide.with(holder.itemView).load(R.mipmap.find_bg))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                });
                //指示器
                banner.setIndicator(new CircleIndicator(getContext()));
                banner.setBannerGalleryEffect(18, 10);
            }

            @Override
            public void onSuccessMsg(String msg, String code) {

            }

            @Override
            public void OnError(Throwable throwable) {
            }
        });
    }

    //设定地址
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 200 and non-null data is handled. Any other result
        // leaves the city unchanged.
        if (requestCode == 100 && data != null) {
            if (resultCode == 200) {
                String ci_name = data.getStringExtra("ci_name");
                String ci_id = data.getStringExtra("ci_id");
                // Saving the city lets the next refresh pick up the new ci_id. The store list
                // itself is not reloaded here.
                SharedPreferenceUtils.putStringValue(getContext(), "ci_id", ci_id);
                SharedPreferenceUtils.putStringValue(getContext(), "ci_name", ci_name);
                postioning_text.setText(ci_name);
                // Requires Meet_Fragment.meet_fragment to be set when the result arrives, because
                // it is used without a null check.
                Meet_Fragment.meet_fragment.setTextLocation(ci_name);
            }
        }

    }

    /**
     * Builds the body {"limit": page, "store": {"st_ciid", "st_longitude", "st_latitude"}}, with
     * the page number sent as a string under limit.
     */
    public void store_findall(String page, String me_ciid, String longitude, String latitude) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject.put("st_ciid", me_ciid);
            jsonObject.put("st_longitude", longitude);
            jsonObject.put("st_latitude", latitude);
            jsonObject2.put("limit", page);
            jsonObject2.put("store", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.store_findall, jsonObject2.toString(), token, new NetWorkCallBak<Store_FindalBean>() {
            @Override
            public void onSuccess(Store_FindalBean listGetMeetData) {
                // totalCircle is overwritten by every response. Results are appended, so the pages
                // accumulate until a refresh clears them.
                totalCircle = listGetMeetData.getData().getZong();
                List<Store_FindalBean.DataBean.DateBean> getListDayData1 = listGetMeetData.getData().getDate();
                getListDayData.addAll(getListDayData1);
                dayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessMsg(String msg, String code) {

            }

            @Override
            public void OnError(Throwable throwable) {
                // Gives back the page this request advanced to, so the next load asks for it again.
                Find_Fragment.this.page--;
                ToastUtil.shoShortMsgToast(throwable.getMessage());
            }
        });
    }

    public void findall(String u_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("me_uid", u_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.types_findall, jsonObject.toString(), token, new NetWorkCallBak<TypesBean>() {
            @Override
            public void onSuccess(TypesBean listGetMeetData) {
                // The cast requires the parsed list to be an ArrayList so it can go into the
                // Intent factory.
                ArrayList<TypesBean.DataBean> getTypesBeans = (ArrayList<TypesBean.DataBean>) listGetMeetData.getData();
                startActivity(BaseIntent.getFind_ManyActivity(getActivity(), getTypesBeans));
            }

            @Override
            public void onSuccessMsg(String msg, String code) {

            }

            @Override
            public void OnError(Throwable throwable) {
            }
        });
    }


    /**
     * Only the label and the coordinates change; nothing is reloaded, so the new position applies
     * from the next store request.
     */
    public void setGps(String Location, String longitude, String latitude) {
        text_ed.setText(Location);
        this.longitude = longitude;
        this.latitude = latitude;

    }

    /**
     * Sets the city label, which is separate from the location text in text_ed.
     */
    public void setTextLocation(String Location) {
        postioning_text.setText(Location);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handle is cleared only if it still points here, so a newer instance's handle is not
        // wiped.
        if (find_fragment == this) {
            find_fragment = null;
        }
    }

}
