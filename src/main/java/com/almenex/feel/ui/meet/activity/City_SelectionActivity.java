/*
 * Fetches the city list from the server and hands the city the user taps back to the screen that
 * launched this one. initView reads the saved token, starts the request and attaches an adapter
 * over getCityLists. The response callback appends into that same list and notifies the adapter. A
 * tap looks up the city by position in the list, writes its name and id onto the launching intent
 * and finishes with result code 200.
 */
package com.almenex.feel.ui.meet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.ui.adapter.City_SelectAdapter;
import com.almenex.feel.ui.meet.bean.FindallBean;
import com.almenex.feel.utils.RecyclerItemClickListener;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class City_SelectionActivity extends BaseActivtiy {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.city_recy)
    RecyclerView cityRecy;

    /**
     * The intent that started this screen is reused as the result intent, so the caller receives
     * it back with the city extras added.
     */
    private Intent intent;
    private City_SelectAdapter city_selectAdapter;
    /**
     * Shared by reference with the adapter, so it must be filled in place, never replaced, for the
     * list on screen to stay in step.
     */
    private ArrayList<FindallBean.DataBean> getCityLists;   //总数据集合
    private String u_id;
    private String token;
    private String u_username;

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {

        intent = getIntent();

        getCityLists = new ArrayList<>();

        // Each value falls back to an empty string when nothing was saved under the key; only
        // token is passed on to the request.
        u_id = SharedPreferenceUtils.getStringValue(this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        u_username = SharedPreferenceUtils.getStringValue(this, "u_username", "");

        //加载城市列表
        LoadLatestNews();

        city_selectAdapter = new City_SelectAdapter(getCityLists, this);
        cityRecy.setLayoutManager(new LinearLayoutManager(this));
        cityRecy.setAdapter(city_selectAdapter);

        cityRecy.addOnItemTouchListener(new RecyclerItemClickListener(City_SelectionActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes getCityLists directly, so the adapter must show this list in
                // the same order.
                String ci_name = getCityLists.get(position).getCi_name();
                int ci_id = getCityLists.get(position).getCi_id();

                intent.putExtra("ci_name",ci_name);
                // The id travels as text, e.g. ci_id 12 becomes "12", so the caller must read it
                // with getStringExtra.
                intent.putExtra("ci_id",String.valueOf(ci_id));
                // 200 is a custom code, not Activity.RESULT_OK, so the caller must compare the
                // result code against 200.
                setResult(200,intent);
                finish();


            }
        }));
    }

    @Override
    protected void initEventData() {

    }

    @OnClick(R.id.back_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
        }
    }

    //加载城市列表
    public void LoadLatestNews(){
        // The request body is an empty JSON object, sent as "{}", together with the token.
        JSONObject object = new JSONObject();
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.findall, object.toString(), token, new NetWorkCallBak<FindallBean>() {
            @Override
            public void onSuccess(FindallBean fineallBean) {


                // Only code 500 counts as a city list here; with any other code the list stays
                // empty, and onSuccessMsg or OnError shows why as a toast.
                if (fineallBean.getCode() == 500){
                    //总数据
                    List<FindallBean.DataBean> data = fineallBean.getData();
                    // Appends rather than replaces, so each call of LoadLatestNews adds its cities
                    // after those already listed.
                    getCityLists.addAll(data);
                    city_selectAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onSuccessMsg(String successMsg, String code) {
                ToastUtil.shoShortMsgToast(successMsg);
            }

            @Override
            public void OnError(Throwable error) {
                ToastUtil.shoShortMsgToast(error.getMessage());
            }
        });


    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_city__selection;
    }
}
