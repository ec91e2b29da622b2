/*
 * Shows the logged-in user's fans and opens a chat screen for a tapped fan. initialization builds
 * the list, the adapter and the refresh handlers and sends the first request; initData starts the
 * automatic refresh. follow_getFensi posts the stored user name with the token. When the response
 * code is 500 it replaces getList and redraws; any other code leaves the list unchanged. Load-more
 * never fetches anything, so the list is always loaded whole.
 */
package com.almenex.feel.ui.news.frament.attention;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.base.BaseLazyFragment;
import com.almenex.feel.ui.news.frament.adapter.FansattentionAdapter;
import com.almenex.feel.ui.news.frament.bean.FansAttentionBean;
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
 * Unlike the other two list fragments it extends BaseLazyFragment and overrides initData as well
 * as initialization.
 */
public class FansAttentionFragment extends BaseLazyFragment {


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;


    /**
     * Passed to the adapter's constructor, refilled in place by follow_getFensi, and indexed by
     * the adapter's position in the click handler.
     */
    private ArrayList<FansAttentionBean.DataBean> getList;
    private FansattentionAdapter fansattentionAdapter;
    private String u_id;
    private String token;
    /**
     * Sent as the "username" field of every fans request, both the first one and each refresh.
     */
    private String u_username;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_fans_attention;
    }

    @Override
    protected void initialization() {
        getList = new ArrayList<>();

        u_id = SharedPreferenceUtils.getStringValue(getContext(), "u_id", "");
        token = SharedPreferenceUtils.getStringValue(getContext(), "token", "");
        u_username = SharedPreferenceUtils.getStringValue(getContext(), "u_username", "");

        fansattentionAdapter=new FansattentionAdapter(getList,getContext());
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        recy.setAdapter(fansattentionAdapter);
        // The first load happens here; each refresh, including the one started from initData,
        // repeats this request.
        follow_getFensi(u_username);


        swiperefreshlayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swiperefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        swiperefreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Load-more sends no request: after 1000 ms it marks the footer as having no more
                // data.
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
                        // Only the request is started here; finishRefresh follows at once, so the
                        // header closes before onSuccess updates the rows. resetNoMoreData lets
                        // load-more run again.
                        follow_getFensi(u_username);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();//设置重置 No More Data 的状态
                    }
                }, 1000);     //延迟调用 finishRefresh
            }
        });

      // Tapping a row opens the chat screen with that fan; the row is read from getList at the
      // position the adapter reports.
      fansattentionAdapter.setOnItemClick(new FansattentionAdapter.onItemClickLisitenter() {
          @Override
          public void onItemClick(View view, int position) {
             // Username comes before followname here, the reverse of the other two fragments:
             // the fan is the peer and I am the followed user (gznickname, gzheadpath).
             startActivity(BaseIntent.getChatActivity(getContext(),getList.get(position).getUsername(),getList.get(position).getFollowname(),getList.get(position).getGznickname(),getList.get(position).getGzheadpath(),getList.get(position).getNickname(),getList.get(position).getSimilarity()+""));
          }
      });
    }

    @Override
    protected void initData() {
        // autoRefresh uses the header and the refresh listener set in initialization; once the
        // refresh fires, onRefresh requests the fans list again.
        swiperefreshlayout.autoRefresh();
    }


    /**
     * Posts {"username": username} with the stored token to the fans endpoint; a JSONException
     * from put is only printed.
     */
    public void follow_getFensi(String username) {
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.follow_getFensi, object.toString(), token, new NetWorkCallBak<FansAttentionBean>() {
            @Override
            public void onSuccess(FansAttentionBean bean) {
                // Only code 500 replaces the rows; other codes keep whatever is shown.
                if (bean.getCode()==500)
                {
                    getList.clear();
                    getList.addAll(bean.getData());
                    fansattentionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccessMsg(String code, String msg) {
                // Shown as a short toast only; the list is not touched.
                ToastUtil.shoShortMsgToast(code);
            }

            @Override
            public void OnError(Throwable ex) {
                // Failures show the exception message and leave the current rows in place.
                ToastUtil.shoShortMsgToast(ex.getMessage());
            }
        });
    }


}
