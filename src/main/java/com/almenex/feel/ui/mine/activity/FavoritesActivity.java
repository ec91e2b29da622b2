/*
 * Lists the user's saved items. initView builds an adapter over getList, reads the user id, token
 * and name from shared preferences, and calls coollect_findall once with limit "1". The request
 * posts co_uid and limit with the token; a non-empty reply is appended to getList and the adapter
 * is told to redraw. Tapping a row opens the detail screen for that row's me_id, and the back bar
 * finishes the activity.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.mine.adapter.FavoritesAdapter;
import com.almenex.feel.ui.mine.bean.FavoritesBean;
import com.almenex.feel.utils.RecyclerItemClickListener;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人收藏
 */
public class FavoritesActivity extends BaseActivtiy {


    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.favorites_re)
    RecyclerView favoritesRe;
    private String u_id;
    private String token;
    private FavoritesAdapter favoritesAdapter;
    private String u_username;
    /**
     * The adapter holds this same list instance, so rows appear only by changing this list in
     * place and calling notifyDataSetChanged; replacing it would leave the adapter showing the old
     * one.
     */
    ArrayList<FavoritesBean.DataBean> getList;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        getList = new ArrayList<>();
        favoritesAdapter = new FavoritesAdapter(getList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        favoritesRe.setLayoutManager(manager);
        favoritesRe.setAdapter(favoritesAdapter);

        // Missing preferences fall back to the given default, so the request is still sent when
        // nothing is stored.
        u_id = SharedPreferenceUtils.getStringValue(FavoritesActivity.this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(FavoritesActivity.this, "token", "");
        u_username = SharedPreferenceUtils.getStringValue(FavoritesActivity.this, "u_username", "");

        coollect_findall(u_id, "1");

        favoritesRe.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {

                        // position indexes getList directly, so it must match the adapter's order;
                        // rows come only from that list, so a tapped position lies within it.
                        startActivity(BaseIntent.getMeet_HomeDetailsActivity(FavoritesActivity.this,
                                String.valueOf(getList.get(position).getMe_id())));
                    }
                }));

    }

    @Override
    protected void initEventData() {

    }

    @OnClick(R.id.re_black)
    public void onViewClicked() {
        finish();
    }

    public void coollect_findall(String u_id, String limit) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("co_uid", u_id);
            jsonObject.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.coollect_findall,
                jsonObject.toString(), token, new NetWorkCallBak<FavoritesBean>() {

                    @Override
                    public void onSuccess(FavoritesBean dataBean) {
                        List<FavoritesBean.DataBean> data = dataBean.getData();

                        if (data != null && data.size() > 0) {
                            // Appends rather than replaces, so calling coollect_findall again adds
                            // the reply after the rows already shown; a null or empty reply
                            // changes nothing.
                            getList.addAll(data);
                            favoritesAdapter.notifyDataSetChanged();
                        }

                    }

                    // Failures are dropped, leaving the list as it was.
                    @Override
                    public void OnError(Throwable e) {

                    }

                    @Override
                    public void onSuccessMsg(String msg, String hint) {


                    }

                });
    }
}
