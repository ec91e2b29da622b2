/*
 * Shows a paged list of meetings for one issue time and location, fetched from the
 * meeting_findalllimit endpoint and refreshed or extended through a pull-to-refresh layout.
 * initialization restores the time and coordinates from the arguments when needed, reads the user
 * id, token and ci_id from shared preferences, sends the request for page 1, then wires the
 * adapter, item clicks and refresh listeners. The page counter, the server total and the backing
 * list are shared between the listeners and the network callback: a refresh resets the page to 1
 * and replaces the list, while load-more advances the page and appends.
 */
package com.almenex.feel.ui.meet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.adapter.DayAdapter;
import com.almenex.feel.ui.meet.bean.Findalllimit;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Day_WeekFrament extends BaseFragment {
    @BindView(R.id.home_day_data)
    RecyclerView homeDayData;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;

    private String u_id, token;
    private DayAdapter dayAdapter;
    /**
     * Backing list handed to dayAdapter; the network callback changes it and notifies the adapter,
     * and item clicks index into this same list.
     */
    private ArrayList<Findalllimit.DataBean.ListBean> getListDayData;
    String me_issuetime, longitude = null, latitude = null;
    /**
     * page is the 1-based page number sent as limit; totalCircle is the total count from the last
     * successful response, 0 until one arrives.
     */
    int page = 1, totalCircle = 0;
    /**
     * Default ci_id used until initialization reads the stored value, which itself falls back to
     * 18.
     */
    private String me_ciid = "18";
/**
 * Holds the most recently initialized instance, assigned at the start of initialization so other
 * code can reach it statically.
 */
public  static Day_WeekFrament day_weekFrament;
    public Day_WeekFrament() {
    }

    /**
     * The time and coordinates are fixed here, and kept in the arguments so that a fragment the
     * system rebuilds through the no-argument constructor gets them back; setGps can later replace
     * the coordinates used by the next request.
     */
    public Day_WeekFrament(String meetingTime, String longitude, String latitude) {
        this.me_issuetime = meetingTime;
        this.longitude = longitude;
        this.latitude = latitude;
        Bundle bundle = new Bundle();
        bundle.putString("me_issuetime", meetingTime);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        setArguments(bundle);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_day__week_frament;
    }

    @Override
    protected void initialization() {
        day_weekFrament=Day_WeekFrament.this;
        // A fragment rebuilt by the system comes through the no-argument constructor, so
        // me_issuetime is null and the values are read back from the arguments bundle.
        if (me_issuetime == null && getArguments() != null) {
            me_issuetime = getArguments().getString("me_issuetime");
            longitude = getArguments().getString("longitude");
            latitude = getArguments().getString("latitude");
        }
        Log.v("hui", "===========me_issuetime=========" + me_issuetime + "=======longitud====" + longitude + "=====" + latitude);
        u_id = SharedPreferenceUtils.getStringValue(getContext(), "u_id", "");
        token = SharedPreferenceUtils.getStringValue(getContext(), "token", "");
        me_ciid = SharedPreferenceUtils.getStringValue(getContext(), "ci_id", "18");
        //请求数据
        findalllimit(String.valueOf(page), me_ciid, me_issuetime, longitude, latitude, token, "0");
        Log.v("xue", "==================initialization");
        //适配器
        getListDayData = new ArrayList<>();
        dayAdapter = new DayAdapter(getListDayData, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        homeDayData.setLayoutManager(linearLayoutManager);
        homeDayData.setAdapter(dayAdapter);
        //点击事件
        dayAdapter.setOnItemClick(new DayAdapter.onItemClickLisitenter() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes getListDayData directly because the adapter was built on
                // this same list; the meeting id is passed on as a string.
                int idid = getListDayData.get(position).getMe_id();//获取detailid 传值跳转到聚会首页的详情
                startActivity(BaseIntent.getMeet_HomeDetailsActivity(getActivity(), idid + ""));
            }
        });
        //刷新
        swiperefreshlayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swiperefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        swiperefreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the check; with 10 rows loaded and totalCircle 25,
                        // page goes from 1 to 2 and page 2 is requested.
                        page++;
                        // Requests another page while the loaded count is below the server total;
                        // once it reaches the total, the footer shows no more data.
                        if (getListDayData.size() < totalCircle) {
                            Log.v("xue", me_issuetime + "me_issuetime=========" + me_ciid + "====longitude=======" + longitude + "===latitude======" + latitude);
                            findalllimit(String.valueOf(page), me_ciid, me_issuetime, longitude, latitude, token, "0");
                            // The footer is finished as soon as the request is sent, not when its
                            // response arrives; the new rows appear later through
                            // notifyDataSetChanged.
                            refreshlayout.finishLoadmore();
                            refreshlayout.resetNoMoreData();
                        } else {
                            refreshlayout.finishLoadmoreWithNoMoreData();
                        }

                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The stored ci_id is read again on each refresh, so a changed value takes
                        // effect without recreating the fragment.
                        me_ciid = SharedPreferenceUtils.getStringValue(getContext(), "ci_id", "18");
                        page = 1;
                        Log.v("xue", me_issuetime + "me_issuetime=========" + me_ciid + "====longitude=======" + longitude + "===latitude======" + latitude);
                        // Type 1 makes the success callback clear the list before adding page 1,
                        // so a refresh replaces the old rows instead of duplicating them.
                        findalllimit(String.valueOf(page), me_ciid, me_issuetime, longitude, latitude, token, "1");
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });
    }

    // 此DayWeek==》聚会首页数据请求接口
    public void findalllimit(String limit, String me_ciid, String me_issuetime, String longitude, String latitude, String token, String type) {
        // Builds {limit, meeting: {me_ciid, me_issuetime, me_longitude, me_latitude}}, where limit
        // carries the page number rather than a size; org.json drops a key whose value is null, so
        // a missing coordinate is left out of the body.
        JSONObject jsonObject1 = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject1.put("me_ciid", me_ciid);
            jsonObject1.put("me_issuetime", me_issuetime);
            jsonObject1.put("me_longitude", longitude);
            jsonObject1.put("me_latitude", latitude);
            jsonObject.put("limit", limit);
            jsonObject.put("meeting", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the body with the token; the callback uses type to decide whether the page
        // replaces or extends the list.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.meeting_findalllimit, jsonObject.toString(), token, new NetWorkCallBak<Findalllimit>() {
            @Override
            public void onSuccess(Findalllimit findalllimit) {
                if (type.equals("1")) {
                    getListDayData.clear();
                }
                // The total is updated on every success and bounds load-more: with 20 rows loaded
                // and a total of 20, the next load-more shows no more data.
                totalCircle = findalllimit.getData().getZong();
                List<Findalllimit.DataBean.ListBean> list = findalllimit.getData().getList();
                getListDayData.addAll(list);
                dayAdapter.notifyDataSetChanged();

            }

            @Override
            public void onSuccessMsg(String msg, String code) {
            }

            @Override
            public void OnError(Throwable throwable) {
                // A failure only shows a toast; the list, the total and the page counter keep
                // their current values.
                ToastUtil.shoShortMsgToast(throwable.getMessage());
            }
        });
    }

    /**
     * Only changes the coordinates used by later requests; nothing is fetched again until the next
     * refresh or load-more.
     */
    public void setGps(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

}
