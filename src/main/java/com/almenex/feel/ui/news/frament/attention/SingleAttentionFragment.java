/*
 * Shows the users the logged-in user follows, lets a row be unfollowed after a confirmation
 * dialog, and opens a chat screen from a row's send action. follow_getByUsername posts the user
 * name with the stored token and, on code 500, replaces getList and redraws. Tapping a row opens a
 * custom dialog whose confirm button calls follow_delete with that row's username and followname.
 * On code 500, follow_delete removes the matching row from getList locally instead of loading the
 * list again. Both requests use the token read once in initialization.
 */
package com.almenex.feel.ui.news.frament.attention;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.im_ui.bean.AttentionBean;
import com.almenex.feel.ui.news.frament.adapter.SingleattentionAdapter;
import com.almenex.feel.ui.news.frament.bean.GetByUsernameBean;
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

public class SingleAttentionFragment extends BaseFragment {


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;


    /**
     * This is the adapter's backing list. follow_getByUsername refills it, and follow_delete
     * removes the unfollowed user's entry from it.
     */
    private ArrayList<GetByUsernameBean.DataBean> getList;
    private SingleattentionAdapter singleattentionadapter;
    private String u_id;
    /**
     * Read once in initialization and sent with both the list request and the unfollow request.
     */
    private String token;
    private String u_username;


    @Override
    protected void initialization() {
        getList = new ArrayList<>();

        u_id = SharedPreferenceUtils.getStringValue(getContext(), "u_id", "");
        token = SharedPreferenceUtils.getStringValue(getContext(), "token", "");
        u_username = SharedPreferenceUtils.getStringValue(getContext(), "u_username", "");

        singleattentionadapter = new SingleattentionAdapter(getList, getContext());
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        recy.setAdapter(singleattentionadapter);
        // The first load happens here; each refresh, including the one started by autoRefresh
        // below, sends the same request again.
        follow_getByUsername(u_username);

        swiperefreshlayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swiperefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        swiperefreshlayout.autoRefresh();
        swiperefreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Load-more sends no request: after 1000 ms it ends in the no-more-data state,
                // since the list is always loaded whole.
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
                        // Only the request starts here; finishRefresh runs right away, so the
                        // header closes before the response refills the list. resetNoMoreData lets
                        // load-more run again.
                        follow_getByUsername(u_username);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();//设置重置 No More Data 的状态
                    }
                }, 1000);     //延迟调用 finishRefresh
            }
        });

        // onItemClick leads to the unfollow dialog and onSendItemClick to the chat screen.
        singleattentionadapter.setOnItemClick(new SingleattentionAdapter.onItemClickLisitenter() {
            @Override
            public void onItemClick(View view, final int pos) {
                // A new dialog view is inflated on each tap, so each dialog's buttons act on their
                // own row and their own dialog.
                final View views= View.inflate(getContext(),R.layout.item_personality_delete_layout,null);
                BuildBean alertdialogBuilder = DialogUIUtils.showCustomAlert(getContext(), views);
                final GetByUsernameBean.DataBean row = getList.get(pos);
                TextView textLable= views.findViewById(R.id.text_lable);
                // The prompt asks the user to confirm the unfollow before anything is sent.
                textLable.setText("确定要取消关注吗？");
                alertdialogBuilder.show();
                final AlertDialog alertDialogs = alertdialogBuilder.alertDialog;
                alertDialogs.getWindow().setBackgroundDrawable(new BitmapDrawable());
                // The cancel button only closes the dialog; no request is sent.
                Button bt_quxiao = (Button) views.findViewById(R.id.bt_cancle);
                Button bt_queding = (Button) views.findViewById(R.id.bt_confirm);
                bt_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogs.cancel();
                    }
                });
                bt_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // row is captured when the dialog opens, so a refresh of the list in the
                        // meantime does not change whom this unfollows.
                        follow_delete(row.getUsername(), row.getFollowname());
                        // The dialog closes as soon as the request is sent; the result arrives
                        // later in follow_delete's callback, which shows the server's message.
                        alertDialogs.cancel();
                    }
                });

            }

            @Override
            public void onSendItemClick(View view, int position) {
                // Chat arguments follow the same order as in DoubleAttentionFragment, with
                // followname first, which is the reverse of FansAttentionFragment.
                startActivity(BaseIntent.getChatActivity(getContext(),getList.get(position).getFollowname(), getList.get(position).getUsername(), getList.get(position).getNickname(), getList.get(position).getHeadpath(), getList.get(position).getGznickname(), getList.get(position).getSimilarity() + ""));

            }
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_single_attention;
    }


    /**
     * Posts {"username": username} with the stored token to the endpoint for the users this user
     * follows; a JSONException from put is only printed.
     */
    public void follow_getByUsername(String username) {
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.follow_getByUsername, object.toString(), token, new NetWorkCallBak<GetByUsernameBean>() {
            @Override
            public void onSuccess(GetByUsernameBean bean) {
                // Only code 500 replaces the rows; other codes keep the current list.
                if (bean.getCode() == 500) {
                    getList.clear();
                    getList.addAll(bean.getData());
                    singleattentionadapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccessMsg(String code, String msg) {
                ToastUtil.shoShortMsgToast(code);
            }

            @Override
            public void OnError(Throwable ex) {
                ToastUtil.shoShortMsgToast(ex.getMessage());
            }
        });
    }


    /**
     * Unfollows followname for username. On code 500 it removes followname's row locally rather
     * than reloading the list.
     */
    public void follow_delete(String username, String followname) {
        // The body carries both names, for example {"username": me, "followname": b}; a
        // JSONException from put is only printed.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("followname", followname);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.follow_delete, object.toString(), token, new NetWorkCallBak<AttentionBean>() {
            @Override
            public void onSuccess(AttentionBean bean) {
                // For code 500 the server's msg is shown and the row is removed: with rows [a, b,
                // c] and followname b, index 1 matches and the list becomes [a, c]. Other codes
                // change nothing locally.
                if (bean.getCode() == 500) {
                    ToastUtil.shoShortMsgToast(bean.getMsg());
                    // Looks the row up by followname, as the list may have been refreshed since
                    // the tap.
                    for (int i = 0; i < getList.size(); i++) {
                        if (followname.equals(getList.get(i).getFollowname())) {
                            getList.remove(i);
                        }
                    }
                    // The whole list is redrawn once after the loop, even when no row matched.
                    singleattentionadapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccessMsg(String code, String msg) {
                // Shown as a toast only; the row stays in the list.
                ToastUtil.shoShortMsgToast(code);
            }

            @Override
            public void OnError(Throwable ex) {
                // On failure the row stays, because removal happens only in onSuccess.
                ToastUtil.shoShortMsgToast(ex.getMessage());
            }
        });
    }

}
