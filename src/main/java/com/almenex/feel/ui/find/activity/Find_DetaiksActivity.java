/*
 * Shows one store's details and offers a share sheet. initView reads the store id passed in the
 * launching intent and the saved token, then store_findbyId posts that id with the token and, once
 * the response arrives, fills the header image, the text views and a horizontal facility list from
 * it. The share button opens a bottom dialog with three options: send a web-page share through
 * WxShareUtil, launch another installed app by its package name, or just close. Each option
 * cancels the same dialog when tapped.
 */
package com.almenex.feel.ui.find.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.ui.find.adapter.Serviec_Adapter;
import com.almenex.feel.ui.find.bean.FindDetailsBean;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.wx.WxShareUtil;
import com.almenex.feel.utils.wx.bean.ShareType;
import com.almenex.feel.utils.wx.callback.ShareEntryCallBack;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Find_DetaiksActivity extends BaseActivtiy {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.details_bg)
    ImageView detailsBg;
    @BindView(R.id.details_tile)
    TextView detailsTile;
    @BindView(R.id.datails_price)
    TextView datailsPrice;
    @BindView(R.id.datails_phone)
    TextView datailsPhone;
    @BindView(R.id.details_price_details)
    TextView detailsPriceDetails;
    @BindView(R.id.details_postions)
    TextView detailsPostions;
    @BindView(R.id.re_one)
    RelativeLayout reOne;
    @BindView(R.id.lin_two)
    LinearLayout linTwo;
    @BindView(R.id.details_time)
    TextView detailsTime;
    @BindView(R.id.datails_time_details)
    TextView datailsTimeDetails;
    @BindView(R.id.details_service)
    TextView detailsService;
    @BindView(R.id.dish_details)
    TextView dish_details;
    @BindView(R.id.bt_share)//分享
            Button bt_share;
    @BindView(R.id.re_service)
    RecyclerView re_service;

    /**
     * Session token from shared preferences, or an empty string if none is saved. It is set in
     * initView before store_findbyId runs, because the request reads this field.
     */
    private String token;

    @Override
    protected void initialization() {

    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_find__detaiks;
    }

    @Override
    protected void initView() {
        // Id of the store to show, taken from the "st_id" extra. If the extra is missing this is
        // null, and JSONObject.put with a null value drops the key, so the request body becomes
        // {}.
        String st_id = getIntent().getStringExtra("st_id");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        store_findbyId(st_id);


        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet's layout is inflated without a parent so it can be handed to
                // DialogUIUtils as the dialog content. The option rows are then looked up inside
                // this view, not in the activity.
                View va = View.inflate(Find_DetaiksActivity.this, R.layout.item_select_find_layout, null);
                BuildBean alart = DialogUIUtils.showCustomBottomAlert(Find_DetaiksActivity.this, va);
                alart.show();
                // Captured by each option's listener below, so any choice can close the sheet.
                Dialog dialog = alart.dialog;
                LinearLayout lin_selectcmera = (LinearLayout) va.findViewById(R.id.lin_selectcmera);
                lin_selectcmera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The app logo becomes the share thumbnail. It is decoded from resources
                        // and compressed to JPEG at quality 100 into a byte array, the form
                        // shareWebMessage takes.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        // Shares a fixed page address with a fixed title and description to the
                        // WXSceneSession target. The four result callbacks take no action on any
                        // outcome.
                        WxShareUtil.shareWebMessage("http://share.example/", "聚会详情", "往来聚会详情", bos.toByteArray(), ShareType.WXSceneSession, new ShareEntryCallBack() {
                            @Override
                            public void succeed() {

                            }

                            @Override
                            public void faild(int errorCode) {

                            }

                            @Override
                            public void userCancle() {

                            }

                            @Override
                            public void wxNoInstalled() {

                            }

                        });
                        // The sheet closes straight after the share call, without waiting for any
                        // of the callbacks above.
                        dialog.cancel();

                    }
                });
                LinearLayout lin_select_album = (LinearLayout) va.findViewById(R.id.lin_select_album);
                lin_select_album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Launches the app with this package name when checkPackInfo reports it
                        // installed, and otherwise shows a long toast instead. The sheet closes in
                        // both cases.
                        if (ScreenUtil.checkPackInfo("cool.code.com.coolchat", Find_DetaiksActivity.this)) {
                            ScreenUtil.openPackage(Find_DetaiksActivity.this, "cool.code.com.coolchat");
                        } else {
                            Toast.makeText(Find_DetaiksActivity.this, "没有安装往来", Toast.LENGTH_LONG).show();
                        }
                        dialog.cancel();
                    }
                });
                // Cancel row: it only closes the sheet.
                va.findViewById(R.id.bt_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();

                    }
                });
            }
        });
    }


    @Override
    protected void initEventData() {

    }

    LinearLayoutManager linearLayoutManager;

    /**
     * Loads one store by id. The body is a JSON object with the single key st_id, posted with the
     * saved token. Results come back through NetWorkCallBak, and only onSuccess touches the views.
     */
    public void store_findbyId(String st_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("st_id", st_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.store_findbyId, jsonObject.toString(), token, new NetWorkCallBak<FindDetailsBean>() {
            @Override
            public void onSuccess(FindDetailsBean data) {
                // Only the first picture is used; with an empty picture list nothing is loaded.
                Glide.with(Find_DetaiksActivity.this).load(data.getData().getPictureList().isEmpty() ? null : URLConstant.BASE_URL + data.getData().getPictureList().get(0).getPi_path()).into(detailsBg);

                detailsTile.setText(data.getData().getSt_name());

                // Average price shown after a fixed prefix, e.g. an average of 80 gives "人均 ￥80".
                datailsPrice.setText("人均 ￥" + data.getData().getSt_average());
                datailsPhone.setText(data.getData().getSt_phone());

                // Capacity and the st_faid value joined with unit characters: capacity 20 and
                // st_faid 500 give "20人500米".
                detailsPriceDetails.setText(data.getData().getSt_capacity() + "人" + data.getData().getSt_faid() + "米");

                // These text fields take their values straight from the response, and st_describe
                // feeds both detailsPostions and dish_details.
                detailsPostions.setText(data.getData().getSt_describe());
                datailsTimeDetails.setText(data.getData().getSt_correlation());


                dish_details.setText(data.getData().getSt_describe());


                // A new horizontal LinearLayoutManager is built on every successful load and
                // stored in the field, replacing any earlier one.
                linearLayoutManager = new LinearLayoutManager(Find_DetaiksActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                re_service.setLayoutManager(linearLayoutManager);

                // Horizontal list of the store's facilities, one adapter item per entry in the
                // response's facility list.
                List<FindDetailsBean.DataBean.FacilityListBean> facilityList = data.getData().getFacilityList();
                Serviec_Adapter serviec_adapter = new Serviec_Adapter((ArrayList<FindDetailsBean.DataBean.FacilityListBean>) facilityList, Find_DetaiksActivity.this);
                re_service.setAdapter(serviec_adapter);
            }

            @Override
            public void onSuccessMsg(String code, String msg) {
            }

            @Override
            public void OnError(Throwable e) {
            }
        });
    }
}
