/*
 * Lists the meetings the user has joined. initView builds an adapter over getListDayData, reads
 * the user id and token from shared preferences, and calls lnitiate once. lnitiate posts the id
 * under me_uid to the joined-meetings endpoint with the token; a non-empty reply is appended to
 * the list and the adapter redraws. Tapping a row opens the detail screen for that row's me_id.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.mine.adapter.ParticiAdapter;
import com.almenex.feel.ui.mine.bean.ParticipateBean;
import com.almenex.feel.utils.RecyclerItemClickListener;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参与局
 */
public class ParticipateActivity extends BaseActivtiy {
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.participate)
    RecyclerView participate;
    ParticiAdapter dayAdapter;
    private String u_id;
    private String token;
    /**
     * The adapter keeps this same list, so the list has to be created before the adapter and
     * changed only in place, followed by notifyDataSetChanged.
     */
    private ArrayList<ParticipateBean.DataBean> getListDayData;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_participate;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        getListDayData = new ArrayList<>();
        // Read before lnitiate is called, since lnitiate gets the id as its argument and reads
        // token from the field; missing preferences fall back to the default.
        u_id = SharedPreferenceUtils.getStringValue(ParticipateActivity.this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(ParticipateActivity.this, "token", "");

        dayAdapter = new ParticiAdapter(getListDayData, this);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);

        participate.setLayoutManager(manager3);
        participate.setAdapter(dayAdapter);
        lnitiate(u_id);

        participate.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {

                        // position comes from the RecyclerView and indexes getListDayData
                        // directly, so rows must stay in the same order as that list.
                        startActivity(BaseIntent.getMeet_HomeDetailsActivity(ParticipateActivity.this,
                                String.valueOf(getListDayData.get(position).getMe_id())));
                    }
                }));

    }


    public void lnitiate(String u_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("me_uid", u_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.meeting_findbyjoinmeeting,
                jsonObject.toString(), token, new NetWorkCallBak<ParticipateBean>() {

                    @Override
                    public void onSuccess(ParticipateBean dataBean) {
                        List<ParticipateBean.DataBean> data = dataBean.getData();

                        if (data != null && data.size() > 0) {
                            // Appends to the rows already present rather than replacing them; a
                            // null or empty reply leaves the list and adapter untouched.
                            getListDayData.addAll(data);
                            dayAdapter.notifyDataSetChanged();
                        }

                    }

                    // Errors and message replies are shown as a toast; the list stays as it was,
                    // empty on first load.
                    @Override
                    public void OnError(Throwable e) {
                        ToastUtil.shoShortMsgToast(e.getMessage());
                    }

                    @Override
                    public void onSuccessMsg(String msg, String hint) {
                        ToastUtil.shoShortMsgToast(msg);

                    }

                });
    }

    @Override
    protected void initEventData() {

    }
}
