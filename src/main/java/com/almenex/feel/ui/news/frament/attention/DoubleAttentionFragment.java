/*
 * Shows the logged-in user's mutual-follow list and opens a chat screen for a tapped entry.
 * initialization reads the user name and token from shared preferences, connects the adapter to
 * getList and requests the list once. It also sets up pull-to-refresh, whose refresh handler
 * repeats the same request after a 1000 ms delay. follow_getHuguan posts the user name with the
 * token. When the response code is 500 it replaces the whole contents of getList and redraws the
 * adapter; any other code leaves the list as it was. Load-more never sends a request, so the list
 * is always fetched whole.
 */
package com.almenex.feel.ui.news.frament.attention;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.news.frament.adapter.DoubleattentionAdapter;
import com.almenex.feel.ui.news.frament.bean.DoubleAttentionBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 双向关注列表
 */
public class DoubleAttentionFragment extends BaseFragment {


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;


    /**
     * Handed to the adapter's constructor and later refilled in place by follow_getHuguan; the
     * click handler reads rows from it by the position the adapter reports.
     */
    private ArrayList<DoubleAttentionBean.DataBean> getList;
    private DoubleattentionAdapter doubleattentionAdapter;
    private String u_id;
    /**
     * Read once in initialization and sent with every list request; a refresh does not read it
     * again.
     */
    private String token;
    private String u_username;


    @Override
    protected void initialization() {
        getList = new ArrayList<>();

        // A missing key yields the default "", and that value is then sent as is in the request
        // body.
        u_id = SharedPreferenceUtils.getStringValue(getContext(), "u_id", "");
        token = SharedPreferenceUtils.getStringValue(getContext(), "token", "");
        u_username = SharedPreferenceUtils.getStringValue(getContext(), "u_username", "");

        doubleattentionAdapter = new DoubleattentionAdapter(getList, getContext());
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        recy.setAdapter(doubleattentionAdapter);
        // The first load is requested directly here; onRefresh sends the same request again
        // whenever a refresh fires, including the one started by autoRefresh below.
        follow_getHuguan(u_username);


        swiperefreshlayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swiperefreshlayout.autoRefresh();
        swiperefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        swiperefreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Load-more sends no request: after 1000 ms it closes the footer in its
                // no-more-data state, because the list only ever comes whole from
                // follow_getHuguan.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The request is only started here, and finishRefresh runs right after it,
                        // so the header closes before the response arrives; the rows update later
                        // in onSuccess. resetNoMoreData lets load-more run again after onLoadmore
                        // ended it.
                        follow_getHuguan(u_username);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();//设置重置 No More Data 的状态
                    }
                }, 1000);     //延迟调用 finishRefresh
            }
        });

        doubleattentionAdapter.setOnItemClick(new DoubleattentionAdapter.onItemClickLisitenter() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes followname, username, nickname, headpath, gznickname and similarity in
                // that order; similarity becomes a string by concatenation with "". The position
                // indexes getList directly, so it has to match the adapter's current rows.
                startActivity(BaseIntent.getChatActivity(getContext(), getList.get(position).getFollowname(), getList.get(position).getUsername(), getList.get(position).getNickname(), getList.get(position).getHeadpath(), getList.get(position).getGznickname(), getList.get(position).getSimilarity() + ""));
            }

        });

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_double_attention;
    }


    /**
     * Posts {"username": username} with the stored token to the mutual-follow endpoint; a
     * JSONException from put is only printed, and the body would then lack the field.
     */
    public void follow_getHuguan(String username) {
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.follow_getHuguan, object.toString(), token, new NetWorkCallBak<DoubleAttentionBean>() {
            @Override
            public void onSuccess(DoubleAttentionBean bean) {
               // Only code 500 is treated as a list response here; any other code keeps the
               // current rows on screen.
               if (bean.getCode()==500)
               {
                   getList.clear();
                   getList.addAll(bean.getData());
                   doubleattentionAdapter.notifyDataSetChanged();
               }
            }

            @Override
            public void onSuccessMsg(String code, String msg) {
                // The first argument carries the server's msg, whatever its name here.
                ToastUtil.shoShortMsgToast(code);
            }

            @Override
            public void OnError(Throwable ex) {
                // Network or parsing failures show the exception message as a short toast and
                // leave the list unchanged.
                ToastUtil.shoShortMsgToast(ex.getMessage());
            }
        });
    }

}
