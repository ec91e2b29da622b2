/*
 * Shows and edits the signed-in user's profile: head image, nickname, gender, birthday with age
 * and constellation, city, interest tags, personal tags, and logout. Startup reads u_id, token and
 * u_username from preferences, starts a location client whose listener keeps longitude and
 * latitude current, and sends requests whose replies fill the views. Each of the four edit paths
 * (nickname dialog, gender picker, birthday picker, area picker) reads every profile view and
 * sends the whole record through updateUser, which rewrites the views from the reply and closes
 * the dialog or picker that started it. Personal tags live in one list shared by two flow layouts,
 * and the alertDialog field links each add or delete dialog to the request callback that closes
 * it. A new head image goes from the image selector through onActivityResult to a multipart
 * upload.
 */
package com.almenex.feel.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.utils.network.SharedPreferenceEaseUtils;
import com.almenex.feel.LoginActivity;
import com.almenex.feel.R;
import com.almenex.feel.app.BaseApp;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.im_ui.helper.DemoHelper;
import com.almenex.feel.ui.mine.Mine_Fragment;
import com.almenex.feel.ui.mine.bean.CardBean;
import com.almenex.feel.ui.mine.bean.InterestBean;
import com.almenex.feel.ui.mine.bean.JsonBean;
import com.almenex.feel.ui.mine.bean.PersonalityBean;
import com.almenex.feel.ui.mine.bean.Personltags_AddBean;
import com.almenex.feel.ui.mine.bean.UpdateImageBean;
import com.almenex.feel.ui.mine.bean.UpdteUserDetails;
import com.almenex.feel.ui.mine.bean.UserDetailsBean;
import com.almenex.feel.utils.DensityUtil;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ExpandLayout;
import com.almenex.feel.utils.base.GetJsonDataUtil;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.base.ToastShowUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.widemouth.library.util.SharedPreferenceAreUtils;
import com.xcoder.lib.utils.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineDetailsActivity extends BaseActivtiy {
    @BindView(R.id.mine_details_headImage)
    ImageView mineDetailsHeadImage;

    //头像设置
    private static final int REQUEST_BG_CODE = 0x13;
    @BindView(R.id.ed_post)
    TextView ed_post;
    @BindView(R.id.te_constellation)
    TextView te_constellation;
    @BindView(R.id.time_date)
    TextView time_date;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.mine_gerder)
    TextView mine_gerder;
    @BindView(R.id.el_ed_gender)
    RelativeLayout el_ed_gender;
    @BindView(R.id.el_ed_date)
    RelativeLayout el_ed_date;
    @BindView(R.id.re_ed_postioning)
    RelativeLayout re_ed_postioning;
    @BindView(R.id.mine_age)
    TextView mine_age;
    /**
     * Kept in a field so the negative-button lambda, which is created before the dialog exists,
     * can reach the built dialog and close it.
     */
    private AlertDialog mAlertDialog;
    @BindView(R.id.mine_niceName)
    TextView mine_niceName;
    @BindView(R.id.update_niceName)
    LinearLayout update_niceName;
    @BindView(R.id.lin_gourmet)
    LinearLayout linGourmet;
    @BindView(R.id.lin_have_fun)
    LinearLayout linHaveFun;
    @BindView(R.id.lin_meet)
    LinearLayout linMeet;
    @BindView(R.id.lin_tandian)
    LinearLayout linTandian;
    @BindView(R.id.expand)
    ExpandLayout expand;
    @BindView(R.id.expand_gourmet)
    ExpandLayout expandGourmet;
    @BindView(R.id.expand_have_fun)
    ExpandLayout expandHaveFun;
    @BindView(R.id.expand_meet)
    ExpandLayout expandMeet;
    @BindView(R.id.expand_tandian)
    ExpandLayout expandTandian;
    @BindView(R.id.image_expand)
    ImageView imageExpand;
    @BindView(R.id.flow_layout_tandian)
    TagFlowLayout flowLayoutTandian;
    @BindView(R.id.flow_layout_meet)
    TagFlowLayout flowLayoutMeet;
    @BindView(R.id.flow_layout_have_fun)
    TagFlowLayout flowLayoutHaveFun;
    @BindView(R.id.flow_layout_gourmet)
    TagFlowLayout flowLayoutGourmet;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.re)
    RelativeLayout re;

    @BindView(R.id.personality_image_add)
    ImageView personality_image_add;

    @BindView(R.id.personality_flow_layout)
    TagFlowLayout personality_flow_layout;
    @BindView(R.id.personality_flow_layout_two)
    TagFlowLayout personality_flow_layout_two;
    @BindView(R.id.personality_expand)
    ExpandLayout personality_expand;
    @BindView(R.id.personality_expand_two)
    ExpandLayout personality_expand_two;
    @BindView(R.id.personality_image_expand)
    ImageView personality_image_expand;
    /**
     * True while the four category rows are shown and the collapsed expand view is hidden; only
     * the image_expand click flips it.
     */
    boolean isExpand = false;
    /**
     * True while personality_expand is shown with the up icon and personality_expand_two is
     * hidden; only the personality_image_expand click flips it.
     */
    boolean isOpenExpand = false;

    /**
     * Album picker for the head image: one image at most, with camera and preview allowed but no
     * crop, unlike the camera path built in onViewClicked.
     */
    private ImageSelector.ImageSelectorBuilder mImageSelectorBuilder;
    /**
     * Read once in initView from preferences and sent with every request this screen makes, the
     * head upload included.
     */
    private String token;
    private String u_id;
    private String u_username;
    /**
     * Holds at most one profile, because getUserByid clears it before adding; it stays empty until
     * that request succeeds.
     */
    private ArrayList<UserDetailsBean> getUserDetails;
    private OptionsPickerView pvOptions;
    private TimePickerView pvCustomTime;
    /**
     * Third picker level, indexed by province and then city, giving the list of area names; it is
     * filled in the same loop as options2Items so the indices line up.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * First picker level. initJsonData replaces this reference with the parsed list instead of
     * filling it, so setPicker must be called only after initJsonData has run.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Created with the activity, so initLocation registers the same instance that onDestroy later
     * unregisters.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Set by MyLocationListener and 0.0 until the first location result, so an edit made before
     * then sends the string "0.0" for both coordinates.
     */
    private double longitude;
    private double latitude;
    private LocationClient mLocationClient;
    /**
     * Choices for the gender picker, with ids 1 and 2; they must be added before
     * initCustomOptionPicker passes this list to setPicker.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    /**
     * The personal-tag add or delete dialog shown most recently. personaltags_add and
     * personaltags_remove cancel whichever dialog this holds when their reply arrives, so opening
     * another such dialog first changes which one closes.
     */
    private AlertDialog alertDialog;
    private OptionsPickerView pvCustomOptions;
    ArrayList<String> mValsListGourmet;
    ArrayList<String> mValsListHaveFun;
    ArrayList<String> mValsListMeet;
    ArrayList<String> mValsListTandian;
    /**
     * Personal tags shared by both personality flow layouts: this one instance is the data of both
     * adapters, and a tapped position indexes it when a tag is deleted.
     */
    ArrayList<PersonalityBean.DataBean> personalityList;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_mine_details;
    }

    /**
     * Reads the stored identity first because every request below needs u_id and token. It then
     * starts location, loads the profile and tag data, builds the three pickers and attaches the
     * personal-tag click handlers.
     */
    @Override
    protected void initView() {
        u_id = SharedPreferenceUtils.getStringValue(this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        u_username = SharedPreferenceUtils.getStringValue(this, "u_username", "");
        // Started before any edit can happen, so longitude and latitude can be set before
        // updateUser sends them.
        initLocation();
        getUserDetails = new ArrayList<>();
        // getUserDetails is filled only when this request succeeds. onActivityResult reads element
        // 0 of it when there is one, else the stored head path.
        getUserByid(u_id);
        // Must come before initOptionPicker: it swaps options1Items for the parsed list, and the
        // picker keeps whatever reference the field holds when setPicker runs.
        initJsonData();
        initOptionPicker();
        initCustomTimePicker();
        // Added before initCustomOptionPicker, which hands this list to its picker.
        cardItem.add(new CardBean(1, "男"));
        cardItem.add(new CardBean(2, "女"));
        initCustomOptionPicker();
        mValsListGourmet = new ArrayList<>();
        mValsListHaveFun = new ArrayList<>();
        mValsListMeet = new ArrayList<>();
        mValsListTandian = new ArrayList<>();
        //单选图片
        mImageSelectorBuilder = ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setMaxSelectCount(1)
                .canPreview(true);
        // Created empty before personaltags_findByUid, so that request's reply can clear and
        // refill it.
        personalityList = new ArrayList<>();
        expand.setVisibility(View.VISIBLE);
        // 45 dp converted to pixels and used as the collapsed offset for both expand views, which
        // start closed.
        int offset = DensityUtil.dp2px(this, 45);
        expand.initExpand(false, offset);
        personality_expand.initExpand(false, offset);
        // Both tag requests are asynchronous, so the flow layouts stay empty until their replies
        // arrive; onResume asks for the interest tags again.
        selectedlabel_getByUid(u_id);
        personaltags_findByUid(u_id);

        // Tapping a personal tag opens a confirmation built from item_personality_delete_layout,
        // and its confirm button deletes the tag at the tapped position.
        personality_flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                View toUserlayout = View.inflate(MineDetailsActivity.this, R.layout.item_personality_delete_layout, null);
                BuildBean buildBean = DialogUIUtils.showCustomAlert(MineDetailsActivity.this, toUserlayout);
                buildBean.show();
                alertDialog = buildBean.alertDialog;
                // A BitmapDrawable with no bitmap draws nothing, so this removes the window's
                // default background behind the custom layout.
                alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
                Button bt_cancle = (Button) toUserlayout.findViewById(R.id.bt_cancle);
                Button bt_confirm = (Button) toUserlayout.findViewById(R.id.bt_confirm);
                bt_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
                bt_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position indexes personalityList, the data of this layout; the dialog is
                        // closed by the reply to personaltags_remove, not here.
                        personaltags_remove("" + personalityList.get(position).getId(), position);


                    }
                });
                return false;
            }
        });

        // Same delete flow as personality_flow_layout. Both layouts show personalityList, so a
        // tapped position names the same tag in either one.
        personality_flow_layout_two.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                View toUserlayout = View.inflate(MineDetailsActivity.this, R.layout.item_personality_delete_layout, null);
                BuildBean buildBean = DialogUIUtils.showCustomAlert(MineDetailsActivity.this, toUserlayout);
                buildBean.show();
                alertDialog = buildBean.alertDialog;
                alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
                Button bt_cancle = (Button) toUserlayout.findViewById(R.id.bt_cancle);
                Button bt_confirm = (Button) toUserlayout.findViewById(R.id.bt_confirm);
                bt_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
                bt_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        personaltags_remove("" + personalityList.get(position).getId(), position);
                    }
                });
                return false;
            }
        });
    }

    /**
     * ButterKnife sends the listed view ids here. Each case opens a picker or dialog, toggles a
     * section, or starts logout.
     */
    @OnClick({R.id.back_image, R.id.el_ed_gender, R.id.el_ed_date,
            R.id.re_ed_postioning, R.id.bt_drop_out, R.id.image_expand,
            R.id.re_lable, R.id.update_niceName, R.id.mine_details_headImage,
            R.id.personality_image_add, R.id.personality_image_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.el_ed_gender:
                // Gender picker; its selection calls updateUser only when the nickname text is not
                // empty.
                pvCustomOptions.show();
                break;
            case R.id.el_ed_date:
                //时间选择器
                pvCustomTime.show();
                break;
            case R.id.re_ed_postioning:
                //地区选择
                pvOptions.show();
                break;
            case R.id.image_expand:
                // Opening shows the four category rows and hides the collapsed expand view;
                // closing reverses both.
                if (!isExpand) {
                    linGourmet.setVisibility(View.VISIBLE);
                    linHaveFun.setVisibility(View.VISIBLE);
                    linMeet.setVisibility(View.VISIBLE);
                    linTandian.setVisibility(View.VISIBLE);
                    expand.setVisibility(View.GONE);
                    isExpand = true;
                } else {
                    linGourmet.setVisibility(View.GONE);
                    linHaveFun.setVisibility(View.GONE);
                    linMeet.setVisibility(View.GONE);
                    linTandian.setVisibility(View.GONE);
                    expand.setVisibility(View.VISIBLE);
                    isExpand = false;
                }
                break;
            case R.id.personality_image_expand:
                // Swaps which personality layout is visible and changes the arrow icon to match.
                if (isOpenExpand) {
                    personality_image_expand.setImageResource(R.mipmap.mine_expand);
                    personality_expand.setVisibility(View.GONE);
                    personality_expand_two.setVisibility(View.VISIBLE);
                    isOpenExpand = false;
                } else {
                    personality_image_expand.setImageResource(R.mipmap.up_expand);
                    personality_expand.setVisibility(View.VISIBLE);
                    personality_expand_two.setVisibility(View.GONE);
                    isOpenExpand = true;
                }
                break;
            case R.id.bt_drop_out:
                // Logout asks for confirmation first; the negative button only closes the dialog.
                mAlertDialog = new AlertDialog.Builder(this)
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            mAlertDialog.dismiss();
                            mAlertDialog.cancel();

                        })
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The progress dialog is created only once logout is confirmed, and
                            // both callbacks below close it.
                            ProgressDialog pd = new ProgressDialog(this);
                            String st = getResources().getString(R.string.Are_logged_out);
                            pd.setMessage(st);
                            pd.setCanceledOnTouchOutside(false);
                            pd.show();
                            // Both outcomes post to runOnUiThread before touching the progress
                            // dialog or any view, so they work on whatever thread the callback
                            // arrives on.
                            DemoHelper.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    runOnUiThread(new Runnable() {

                                        public void run() {
                                            pd.dismiss();
                                            // 重新显示登陆页面
                                            SharedPreferenceUtils.clear(MineDetailsActivity.this);
                                            // All three preference stores are cleared, so no token
                                            // or user id remains for the next start.
                                            SharedPreferenceEaseUtils.clear(MineDetailsActivity.this);
                                            SharedPreferenceAreUtils.clear(MineDetailsActivity.this);
                                            ((BaseApp) getApplication()).removeALLActivity_();
                                            //  返回启动界面
                                            finish();
                                            // The login screen starts last, after the stores are
                                            // cleared and the activities removed.
                                            startActivity(new Intent(MineDetailsActivity.this, LoginActivity.class));
                                        }
                                    });
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // On failure nothing is cleared, so the user stays signed in
                                    // and can try again.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            pd.dismiss();
                                            Toast.makeText(MineDetailsActivity.this, "退出失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                }
                            });

                        })
                        .create();
                mAlertDialog.setMessage("退出登陆");
                mAlertDialog.show();
                break;

            case R.id.re_lable:
                // Reuses the delete-confirmation layout with new text. Confirming opens the
                // interest label selection and closes this dialog, and onResume reloads the
                // interest tags when the user comes back.
                View rv_lable = View.inflate(this, R.layout.item_personality_delete_layout, null);
                BuildBean build_calable = DialogUIUtils.showCustomAlert(this, rv_lable);
                TextView tv_lable = (TextView) rv_lable.findViewById(R.id.text_lable);
                tv_lable.setText("确定要重做兴趣标签选择吗？");
                build_calable.show();
                AlertDialog alertDialogs = build_calable.alertDialog;
                alertDialogs.getWindow().setBackgroundDrawable(new BitmapDrawable());
                Button bt_cancle_lable = (Button) rv_lable.findViewById(R.id.bt_cancle);
                Button bt_confirm_lable = (Button) rv_lable.findViewById(R.id.bt_confirm);

                bt_cancle_lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogs.cancel();
                    }
                });
                bt_confirm_lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(BaseIntent.getLableSelectActivity(MineDetailsActivity.this));
                        alertDialogs.cancel();
                    }
                });
                break;

            case R.id.update_niceName:
                View updateNiceNameLayout = View.inflate(this, R.layout.item_nicename_updatelayout, null);
                BuildBean buildBean = DialogUIUtils.showCustomAlert(this, updateNiceNameLayout);
                buildBean.show();
                AlertDialog alertDialogUpdate = buildBean.alertDialog;
                alertDialogUpdate.getWindow().setBackgroundDrawable(new BitmapDrawable());
                ImageView post_cancle = (ImageView) updateNiceNameLayout.findViewById(R.id.post_cancle);
                EditText ed_lable = (EditText) updateNiceNameLayout.findViewById(R.id.ed_lable);
                Button bt_confirm = (Button) updateNiceNameLayout.findViewById(R.id.bt_confirm);
                bt_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every other profile field is read from the views, so updateUser resends
                        // the whole record with only the name changed.
                        String niceName = ed_lable.getText().toString();
                        String dateTime = time_date.getText().toString();
                        String cityPos = ed_post.getText().toString();
                        String constellation = te_constellation.getText().toString();
                        String age = mine_age.getText().toString();
                        String gender = mine_gerder.getText().toString();
                        // An empty name sends nothing and leaves the dialog open.
                        if (!TextUtils.isEmpty(niceName)) {
                            updateUser(u_id, niceName, gender, "" + age, dateTime, cityPos, constellation,
                                    String.valueOf(longitude), String.valueOf(latitude), alertDialogUpdate, null, null);
                        }
                    }

                });
                post_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogUpdate.dismiss();
                    }
                });

                break;
            case R.id.mine_details_headImage:
                // Bottom sheet offering camera or album. Both start the selector with
                // REQUEST_BG_CODE so onActivityResult handles either result, and the sheet is
                // cancelled right after the selector starts.
                View headLayout = View.inflate(this, R.layout.item_select_photo_layout, null);
                BuildBean buildBeanHead = DialogUIUtils.showCustomBottomAlert(this, headLayout);
                buildBeanHead.show();
                Dialog dialog = buildBeanHead.dialog;
                LinearLayout selectcmera = (LinearLayout) headLayout.findViewById(R.id.lin_selectcmera);
                LinearLayout select_album = (LinearLayout) headLayout.findViewById(R.id.lin_select_album);
                selectcmera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera path crops to a 1:1 ratio, so the uploaded head image is
                        // square.
                        ImageSelector.builder()
                                .setCrop(true)
                                .setCropRatio(1f)
                                .onlyTakePhoto(true)
                                .start(MineDetailsActivity.this, REQUEST_BG_CODE);
                        dialog.cancel();
                    }
                });
                select_album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mImageSelectorBuilder.start(MineDetailsActivity.this, REQUEST_BG_CODE);
                        dialog.cancel();
                    }
                });
                break;
            case R.id.personality_image_add:
                // The add dialog is stored in alertDialog so personaltags_add can close it when
                // its reply arrives.
                View personality_addLayout = View.inflate(this, R.layout.item_personality_add_layout, null);
                BuildBean personalityBuildBean = DialogUIUtils.showCustomAlert(this, personality_addLayout);
                personalityBuildBean.show();
                alertDialog = personalityBuildBean.alertDialog;
                alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
                EditText ed_lable_add = (EditText) personality_addLayout.findViewById(R.id.ed_lable);
                Button bt_cancle = (Button) personality_addLayout.findViewById(R.id.bt_cancle);
                Button bt_confirm_add = (Button) personality_addLayout.findViewById(R.id.bt_confirm);
                bt_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
                bt_confirm_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String lable = ed_lable_add.getText().toString();
                        // Empty input shows a hint and keeps the dialog open; non-empty input is
                        // sent as typed.
                        if (!TextUtils.isEmpty(lable)){
                            personaltags_add(u_id, lable);
                        }else{
                            ToastShowUtils.showShort("请输入标签");
                        }

                    }
                });
                break;
        }
    }


    //tag适配器
    public void setTagFlowLayout(TagFlowLayout flowLayout, String isopen, ArrayList<String> arrayList) {
        //创建适配器，重写getView方法

        if (arrayList.size() > 0) {

            // Gives the layout an adapter that draws each string as a rounded tag with a random
            // fill colour and light text; isopen "1" adds the cancel icon on the right. An empty
            // list sets no adapter, so the layout keeps whatever it showed before. isopen must not
            // be null, since equals is called on it.
            flowLayout.setAdapter(new TagAdapter<String>(arrayList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.tv, flowLayout, false);
                    GradientDrawable drawable = (GradientDrawable) tv.getBackground();
                    //获取随机颜色
                    int r;
                    int g;
                    int b;
                    // A new colour is drawn every time a tag view is built, so tags change colour
                    // whenever the layout rebuilds its views.
                    Random random = new Random();
                    StringBuffer sbr = new StringBuffer();
                    StringBuffer sbg = new StringBuffer();
                    StringBuffer sbb = new StringBuffer();
                    // Each channel is 0 to 255 and is padded to two hex digits below. For example,
                    // r = 10 gives "A", padded to "0A"; with g = 255 and b = 60 the result is
                    // "#0AFF3C". An unpadded string such as "#AFF3C" is rejected by
                    // Color.parseColor.
                    r = random.nextInt(256);
                    String sr = Integer.toHexString(r).toUpperCase();
                    sbr.append(sr);
                    g = random.nextInt(256);
                    String sg = Integer.toHexString(g).toUpperCase();
                    sbg.append(sg);
                    b = random.nextInt(256);
                    String sb = Integer.toHexString(b).toUpperCase();
                    sbb.append(sb);
                    String sbr1 = "";
                    String sbg1 = "";
                    String sbb1 = "";
                    //判断颜色字符串长度，长度为 1 时在前面补0
                    if (sbr.length() == 1) {
                        sbr1 = "0" + sbr;
                    } else {
                        sbr1 = sbr + "";
                    }
                    if (sbg.length() == 1) {
                        sbg1 = "0" + sbg;
                    } else {
                        sbg1 = sbg + "";
                    }
                    if (sbb.length() == 1) {
                        sbb1 = "0" + sbb;
                    } else {
                        sbb1 = sbb + "";
                    }
                    //转16进制字符串
                    String strColor = "#" + sbr1 + sbg1 + sbb1;
                    // This resource background is replaced by myGrad a few lines below, so the
                    // random-colour drawable is what shows.
                    tv.setBackgroundResource(R.drawable.select_material_tag);
                    //设置标签背景
                    GradientDrawable myGrad = new GradientDrawable();
                    myGrad.setCornerRadius(14);
                    // Stroke and fill use the same random colour, so the border blends into the
                    // tag.
                    myGrad.setStroke(3, Color.parseColor(strColor));//线条颜色，粗细
                    myGrad.setColor(Color.parseColor(strColor));//填充颜色

                    tv.setBackgroundDrawable(myGrad);
                    // Interest tags pass "" here, so only callers passing "1" get the cancel icon.
                    // setBounds is needed because setCompoundDrawables draws nothing for a
                    // drawable whose bounds are not set.
                    if (isopen.equals("1")) {
                        //设置标签右侧drawableright
                        Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.cancle);
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                        tv.setCompoundDrawables(null, null, rightDrawable, null);
                    }
                    //设置标签文字
                    tv.setTextColor(Color.parseColor("#f5f5f5"));
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    /**
     * Like setTagFlowLayout, but for personal tags: black fill and border, random text colour, and
     * text from getContent. It sets the adapter even for an empty list, so an empty reply from
     * personaltags_findByUid clears the layout. Both callers pass the shared personalityList.
     */
    public void setPerTagFlowLayout(TagFlowLayout flowLayout, String isopen, ArrayList<PersonalityBean.DataBean> perList) {
        //创建适配器，重写getView方法
        flowLayout.setAdapter(new TagAdapter<PersonalityBean.DataBean>(perList) {
            @Override
            public View getView(FlowLayout parent, int position, PersonalityBean.DataBean s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.tv, flowLayout, false);
                GradientDrawable drawable = (GradientDrawable) tv.getBackground();
                //获取随机颜色
                int r;
                int g;
                int b;
                // Same two-digit hex padding as in setTagFlowLayout, but here the colour goes only
                // to the text.
                Random random = new Random();
                StringBuffer sbr = new StringBuffer();
                StringBuffer sbg = new StringBuffer();
                StringBuffer sbb = new StringBuffer();
                r = random.nextInt(256);
                String sr = Integer.toHexString(r).toUpperCase();
                sbr.append(sr);
                g = random.nextInt(256);
                String sg = Integer.toHexString(g).toUpperCase();
                sbg.append(sg);
                b = random.nextInt(256);
                String sb = Integer.toHexString(b).toUpperCase();
                sbb.append(sb);
                String sbr1 = "";
                String sbg1 = "";
                String sbb1 = "";
                //判断颜色字符串长度，长度为 1 时在前面补0
                if (sbr.length() == 1) {
                    sbr1 = "0" + sbr;
                } else {
                    sbr1 = sbr + "";
                }
                if (sbg.length() == 1) {
                    sbg1 = "0" + sbg;
                } else {
                    sbg1 = sbg + "";
                }
                if (sbb.length() == 1) {
                    sbb1 = "0" + sbb;
                } else {
                    sbb1 = sbb + "";
                }
                //转16进制字符串
                String strColor = "#" + sbr1 + sbg1 + sbb1;
                tv.setTextColor(Color.parseColor(strColor));
                tv.setBackgroundResource(R.drawable.select_material_tag);
                //设置标签背景
                GradientDrawable myGrad = new GradientDrawable();
                myGrad.setCornerRadius(14);
                myGrad.setStroke(3, Color.parseColor("#000000"));//线条颜色，粗细
                myGrad.setColor(Color.parseColor("#000000"));//填充颜色

                tv.setBackgroundDrawable(myGrad);
                // Both callers pass "1", so every personal tag shows the cancel icon.
                if (isopen.equals("1")) {
                    //设置标签右侧drawableright
                    Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.cancle);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, rightDrawable, null);
                }
                //设置标签文字
                tv.setText(s.getContent());
                return tv;
            }
        });
    }


    /**
     * Handles the head image taken by camera or chosen from the album. A result is handled only
     * when it carries REQUEST_BG_CODE and a data intent; the first path in select_result is the
     * file that gets uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (requestCode == REQUEST_BG_CODE && data != null) {
            ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
            LogUtils.e("onActivityResult" + selectPaths.get(0));
            File bgFile = new File(selectPaths.get(0));
            // The permission request is asynchronous, and updateHead is called in the same pass
            // without waiting for the user's answer.
            if (ContextCompat.checkSelfPermission(MineDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {//是否已经赋予了权限
                ActivityCompat.requestPermissions(MineDetailsActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);//请求用户赋予权限
            }
            // The current head path is sent with the new file: the loaded profile's, or the stored
            // one while getUserByid has not succeeded.
            updateHead(token, bgFile, "bg_img", u_id, getUserDetails.isEmpty() ? SharedPreferenceUtils.getStringValue(this, "headImage", "")
                    : getUserDetails.get(0).getData().getU_headpath());
        }
    }

    /**
     * Fetches the four interest categories for uid and fills the collapsed layout and the four
     * category layouts. A reply is used only when its code is 500; other codes, messages and
     * errors leave the layouts unchanged.
     */
    public void selectedlabel_getByUid(String uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.selectedlabel_getByUid, json.toString(), token, new NetWorkCallBak<InterestBean>() {

            @Override
            public void onSuccess(InterestBean interestBean) {

                // 500 is the only code acted on; any other value falls through the switch and does
                // nothing.
                switch (interestBean.getCode()) {
                    case 500:
                        String juhui = interestBean.getData().getJuhui();
                        String meishi = interestBean.getData().getMeishi();
                        String tandian = interestBean.getData().getTandian();
                        String wanle = interestBean.getData().getWanle();

                        // Each category arrives as one comma-separated string, so "a,b,c" becomes
                        // three tags. An empty string splits into a single empty entry, so these
                        // arrays are never empty and setTagFlowLayout always sets an adapter.
                        String[] juhuiList = juhui.split(",");
                        String[] meishiList = meishi.split(",");
                        String[] tandianList = tandian.split(",");
                        String[] wanleList = wanle.split(",");

                        // The collapsed flowLayout reuses the meishi list, the same one
                        // flowLayoutGourmet shows.
                        setTagFlowLayout(flowLayout, "", new ArrayList<String>(Arrays.asList(meishiList)));
                        setTagFlowLayout(flowLayoutGourmet, "", new ArrayList<String>(Arrays.asList(meishiList)));
                        setTagFlowLayout(flowLayoutHaveFun, "", new ArrayList<String>(Arrays.asList(wanleList)));
                        setTagFlowLayout(flowLayoutMeet, "", new ArrayList<String>(Arrays.asList(juhuiList)));
                        setTagFlowLayout(flowLayoutTandian, "", new ArrayList<String>(Arrays.asList(tandianList)));

                        break;
                }
            }

            @Override
            public void onSuccessMsg(String msg, String msgCode) {

            }

            @Override
            public void OnError(Throwable ex) {

            }
        });
    }

    /**
     * 根据用户ID 获取个性标签
     */
    public void personaltags_findByUid(String uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the content of personalityList with the server's tags and rebuilds both
        // personality layouts with cancel icons. Errors and messages are ignored, so the old tags
        // stay on screen.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.personaltags_findByUid, json.toString(), token, new NetWorkCallBak<PersonalityBean>() {

            @Override
            public void onSuccess(PersonalityBean interestBean) {

                List<PersonalityBean.DataBean> data = interestBean.getData();
                // Cleared before addAll so a repeat fetch, such as the one after personaltags_add,
                // does not duplicate tags.
                personalityList.clear();
                personalityList.addAll(data);
                setPerTagFlowLayout(personality_flow_layout, "1", personalityList);
                setPerTagFlowLayout(personality_flow_layout_two, "1", personalityList);
            }

            @Override
            public void onSuccessMsg(String msg, String msgCode) {

            }

            @Override
            public void OnError(Throwable ex) {

            }
        });
    }

    /**
     * Sends one new tag text. On code 500 it reloads the whole list through
     * personaltags_findByUid, so the new tag arrives with the id that personaltags_remove later
     * sends. Any other code only closes the dialog held in alertDialog; errors leave it open.
     */
    public void personaltags_add(String uid, String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.personaltags_add, json.toString(), token, new NetWorkCallBak<Personltags_AddBean>() {

            @Override
            public void onSuccess(Personltags_AddBean interestBean) {

                if (interestBean.getCode() == 500) {
                    personaltags_findByUid(uid);
                    alertDialog.cancel();
                } else {
                    alertDialog.cancel();
                }
            }

            @Override
            public void onSuccessMsg(String msg, String msgCode) {

            }

            @Override
            public void OnError(Throwable ex) {

            }
        });
    }

    /**
     * Deletes one tag by its server id. On code 500 it removes the same entry locally by position
     * and redraws both layouts without fetching again.
     */
    public void personaltags_remove(String id, int position) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.personaltags_delById, json.toString(), token, new NetWorkCallBak<Personltags_AddBean>() {

            @Override
            public void onSuccess(Personltags_AddBean interestBean) {

                if (interestBean.getCode() == 500) {
                    // Removing by position assumes personalityList has not changed since the tap;
                    // a reload that finishes in between would shift the indices.
                    personalityList.remove(position);
                    // The layouts redraw from the shared list, so the tag disappears from both,
                    // and each remaining tag gets a new random colour as its view is rebuilt.
                    personality_flow_layout_two.onChanged();
                    personality_flow_layout.onChanged();
                    alertDialog.cancel();
                } else {
                    alertDialog.cancel();
                }
            }

            @Override
            public void onSuccessMsg(String msg, String msgCode) {

            }

            @Override
            public void OnError(Throwable ex) {

            }
        });
    }

    /**
     * Builds the three-level area picker over options1Items, options2Items and options3Items with
     * a custom layout. A selection writes "province-city-area" into ed_post and saves the whole
     * profile through updateUser.
     */
    private void initOptionPicker() {//条件选择器初始化，自定义布局
        // Indices (0, 1, 2) give the text of options1Items[0], then "-", then options2Items[0][1],
        // then "-", then options3Items[0][1][2]. A level with no data adds an empty segment, so
        // with no data at all the text is "--".
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1)
                                .getPickerViewText() : "") + "-"
                        + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "") + "-"
                        + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2)
                                .get(options3) : "");
                // Set before the views are read back, so cityPos below holds the new selection.
                ed_post.setText(tx);
                String nickname = mine_niceName.getText().toString();
                String birthday = time_date.getText().toString();
                String cityPos = ed_post.getText().toString();
                String constellation = te_constellation.getText().toString();
                String age = mine_age.getText().toString();
                String gender = mine_gerder.getText().toString();
                // The picker goes in as the pvOptions argument, so updateUser dismisses it when
                // the reply arrives.
                updateUser(u_id, nickname, gender, age, birthday, cityPos, constellation, String.valueOf(longitude),
                        String.valueOf(latitude), null, pvOptions, null);
            }
        })
                .setLayoutRes(R.layout.item_pickerview_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        ImageView post_cancle = (ImageView) v.findViewById(R.id.post_cancle);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to onOptionsSelect,
                                // and the picker then closes at once without waiting for
                                // updateUser.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        post_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .build();

        // The lists are passed by reference; initJsonData has already filled options2Items and
        // options3Items in place.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }


    /**
     * Reads province.json from assets and flattens it into the three picker levels. For province
     * i, options2Items[i] holds its city names and options3Items[i][c] holds the area names of
     * city c, so all three lists share the same indices.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据

        // On bad JSON parseData returns an empty or partial list, and the area picker then shows
        // fewer provinces or none.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // One inner list per city is added to province_AreaList, keeping city index c the same
            // in both levels.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Converts each object of the JSON array into a JsonBean with Gson. Any exception stops the
     * loop and returns what was parsed so far: a failure at index 3 returns entries 0 to 2, and
     * input that is not a JSON array returns an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds the birthday picker showing year, month and day only, limited to dates from 1970 up
     * to today and opening on today. A selection sets constellation and age from the date and
     * saves the whole profile.
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February and the earliest date is 23
        // February 1970.
        startDate.set(1970, 1, 23);
        Calendar endDate = Calendar.getInstance();

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy-MM-dd string, for example "1990-05-01", is shown, sent as the birthday
                // and parsed back to compute the age.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateTime = formatter.format(date);
                String constellation = ScreenUtil.date2Constellation(dateTime);
                te_constellation.setText(constellation);
                time_date.setText(dateTime);
                String nickname = mine_niceName.getText().toString();
                String birthday = time_date.getText().toString();
                String cityPos = ed_post.getText().toString();
                String constell = te_constellation.getText().toString();
                // The age is computed from the formatted string rather than the picker's Date and
                // is sent as text built with "" + age.
                Date parse = ScreenUtil.parse(dateTime);
                int age = ScreenUtil.getAge(parse);
                String gender = mine_gerder.getText().toString();
                // The time picker goes in as the last argument, so updateUser dismisses it when
                // the reply arrives.
                updateUser(u_id, nickname, gender, "" + age, birthday, cityPos, constell, String.valueOf(longitude),
                        String.valueOf(latitude), null, null, pvCustomTime);
            }
        })

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        ImageView post_cancle = (ImageView) v.findViewById(R.id.post_cancle);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        post_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .isDialog(true)
                .build();
    }

    /**
     * Loads the profile for uid and keeps it as the single entry of getUserDetails. It fills the
     * head image and text views and stores the head path, name and constellation in preferences;
     * errors and messages are ignored, so the views keep their layout defaults.
     */
    public void getUserByid(String uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("u_id", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_getUserByid, json.toString(), token, new NetWorkCallBak<UserDetailsBean>() {
            @Override
            public void onSuccess(UserDetailsBean userDetailsBean) {
                getUserDetails.clear();
                getUserDetails.add(userDetailsBean);
                // The returned head path is appended to BASE_URL, and circleCrop makes the image
                // round.
                Glide.with(MineDetailsActivity.this)
                        .load(URLConstant.BASE_URL + userDetailsBean.getData()
                                .getU_headpath())
                        .apply(new RequestOptions().circleCrop())
                        .into(mineDetailsHeadImage);
                ed_post.setText(userDetailsBean.getData().getU_city());
                te_constellation.setText(userDetailsBean.getData().getU_constellation());
                time_date.setText(userDetailsBean.getData().getU_birthday());
                mine_niceName.setText(userDetailsBean.getData().getU_name());
                mine_age.setText(userDetailsBean.getData().getU_age());
                mine_gerder.setText(userDetailsBean.getData().getU_sex());
                // These values are overwritten on every load; updateHead also writes headImage
                // after a successful upload.
                SharedPreferenceUtils.putStringValue(MineDetailsActivity.this, "headImage", userDetailsBean.getData().getU_headpath());
                SharedPreferenceUtils.putStringValue(MineDetailsActivity.this, "niceName", userDetailsBean.getData().getU_name());
                SharedPreferenceUtils.putStringValue(MineDetailsActivity.this, "u_constellation", userDetailsBean.getData().getU_constellation());
            }

            @Override
            public void onSuccessMsg(String msg, String msgCode) {

            }

            @Override
            public void OnError(Throwable ex) {

            }
        });
    }

    /**
     * 头像修改
     */
    public void updateHead(String token, File headPath, String partName, String uid, String u_headpath) {
        // Uploads headPath as a multipart file under partName, with u_id and the current head path
        // as text fields. On code 500 the returned path is shown, stored under headImage and
        // passed to Mine_Fragment when it exists; other codes and errors change nothing.
        Map<String, String> map = new HashMap<>();
        map.put("u_id", uid);
        map.put("u_headpath", u_headpath);
        Log.v("updateHead", uid+"======"+u_headpath+"===========");
        RetrofitUtils.getInstance().postUploadImageParameter(URLConstant.login_updateHead, token, headPath, partName, map, new NetWorkCallBak<UpdateImageBean>() {
                    @Override
                    public void onSuccess(UpdateImageBean updateImageBean) {
                        switch (updateImageBean.getCode()) {
                            case 500:
                                // The bundled default head image is loaded as a thumbnail, so it
                                // shows until the new image arrives.
                                Glide.with(MineDetailsActivity.this)
                                        .load(URLConstant.BASE_URL + updateImageBean.getData())
                                        .apply(new RequestOptions().circleCrop())
                                        .thumbnail(Glide.with(mineDetailsHeadImage)
                                        .load(R.mipmap.mine_head_image))
                                        .into(mineDetailsHeadImage);
                                SharedPreferenceUtils.putStringValue(MineDetailsActivity.this, "headImage", updateImageBean.getData());
                                if (Mine_Fragment.mine_fragment != null)
                                    Mine_Fragment.mine_fragment.updateImage(updateImageBean.getData());
                                break;
                        }
                    }

                    @Override
                    public void onSuccessMsg(String msg, String msgCode) {

                    }

                    @Override
                    public void OnError(Throwable ex) {

                    }
                }
        );
    }

    /**
     * Posts the full profile record, to which each caller contributes one changed field. Each
     * caller passes exactly one of dialog, pvOptions and pvCustomTimes, the one that started the
     * edit; on reply the first non-null of them, checked in that order, is dismissed.
     */
    public void updateUser(String uid, String niceName, String gender, String age, String birthday, String cityPos,
                           String constellation, String longitude, String latitude, AlertDialog dialog, OptionsPickerView pvOptions,
                           TimePickerView pvCustomTimes) {

        JSONObject json = new JSONObject();
        Log.v("meetxuez", "===================" + cityPos);
        try {
            json.put("u_id", uid);
            // u_username comes from the field read in initView, not from a parameter.
            json.put("u_username", u_username);
            json.put("u_name", niceName);
            json.put("u_age", age);
            json.put("u_sex", gender);
            json.put("u_birthday", birthday);
            json.put("u_city", cityPos);
            json.put("u_constellation", constellation);
            json.put("u_longitude", longitude);
            json.put("u_latitude", latitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_updateUser, json.toString(), token, new NetWorkCallBak<UpdteUserDetails>() {
            @Override
            public void onSuccess(UpdteUserDetails updteUserDetails) {

                // The views are rewritten from the returned record instead of the sent values.
                ToastUtil.shoShortMsgToast("修改成功");
                Log.v("meetxuez", "===================" + updteUserDetails.getData().getU_city());
                ed_post.setText(updteUserDetails.getData().getU_city());
                te_constellation.setText(updteUserDetails.getData().getU_constellation());
                time_date.setText(updteUserDetails.getData().getU_birthday());
                mine_niceName.setText(updteUserDetails.getData().getU_name());
                mine_age.setText(updteUserDetails.getData().getU_age());
                // Mine_Fragment.mine_fragment is a static reference, null while the tab has no
                // view; the tab is then skipped.
                if (Mine_Fragment.mine_fragment != null)
                    Mine_Fragment.mine_fragment.updateConstellatio(updteUserDetails.getData().getU_constellation());
                mine_gerder.setText(updteUserDetails.getData().getU_sex());
                if (Mine_Fragment.mine_fragment != null)
                    Mine_Fragment.mine_fragment.updateNiceName(updteUserDetails.getData().getU_name());

                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    if (pvCustomTimes != null) {
                        pvCustomTimes.dismiss();
                    } else {
                        if (pvOptions != null) {
                            pvOptions.dismiss();
                        }
                    }
                }

            }

            @Override
            public void onSuccessMsg(String msg, String msgCode) {
                // A message reply closes the same dialog or picker but leaves the views unchanged.
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    if (pvCustomTimes != null) {
                        pvCustomTimes.dismiss();
                    } else {
                        if (pvOptions != null) {
                            pvOptions.dismiss();
                        }
                    }
                }
            }

            @Override
            public void OnError(Throwable ex) {
                // On error only a toast is shown. The dialog or picker stays open, and views
                // already set before the call, such as ed_post or the birthday and constellation,
                // keep the new values.
                ToastUtil.shoShortMsgToast(ex.getMessage());
            }
        });

    }

    /**
     * Left empty; setup happens in initView.
     */
    @Override
    protected void initialization() {

    }

    @Override
    protected void initEventData() {

    }


    /**
     * Configures and starts the location client in high-accuracy mode with bd09ll coordinates, GPS
     * and address data, registers myLocationListener and asks for a location. Results arrive only
     * through the listener.
     */
    private void initLocation() {
        // Built on the application instance rather than on this activity.
        mLocationClient = new LocationClient(BaseApp.getAppInstance());
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();

        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等

        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1);

        //可选，需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);

        //可选，需要位置描述和周边POI
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        //可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);
//需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
        // The listener is registered before start so the first result is delivered to it.
        mLocationClient.registerLocationListener(myLocationListener);    //注册监听函数

        //开启定位
        mLocationClient.start();

        // Asks for a location right after start; onDestroy stops the client.
        mLocationClient.requestLocation();

    }

    /**
     * Copies each location result into longitude and latitude. Nothing else reads them; they are
     * only sent with the next updateUser.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Later results overwrite earlier ones, so updateUser sends the latest coordinates
            // received.
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            Log.i("locationxuezhi", "location.getAddrStr()=" + bdLocation.getAddrStr() + longitude +
                    "================" + latitude);
        }
    }


    /**
     * Builds the single-level gender picker over cardItem, which also closes on an outside tap. A
     * selection sends that choice's text as the gender, together with every other profile field.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String gender = cardItem.get(options1).getPickerViewText();
                // When the nickname is empty no request is sent, although submit has already
                // closed the picker.
                String nickname = mine_niceName.getText().toString();
                String birthday = time_date.getText().toString();
                String cityPos = ed_post.getText().toString();
                String constellation = te_constellation.getText().toString();
                String age = mine_age.getText().toString();
                if (!TextUtils.isEmpty(nickname)) {
                    updateUser(u_id, nickname, gender, age, birthday, cityPos, constellation, String.valueOf(longitude),
                            String.valueOf(latitude), null, pvCustomOptions, null);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        ImageView post_cancle = (ImageView) v.findViewById(R.id.post_cancle);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same order as the area picker: the selection is delivered first,
                                // then the picker closes without waiting for the reply.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        post_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        // cardItem already holds both choices here, because initView adds them just before calling
        // this method.
        pvCustomOptions.setPicker(cardItem);
    }

    /**
     * Unregisters the same listener instance and stops the client before the base teardown, so no
     * location result reaches a finished activity.
     */
    @Override
    protected void onDestroy() {
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Reloads the interest tags each time the screen comes back, which picks up changes made in
     * the label selection opened from re_lable.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request when no user id was stored.
        if (!u_id.isEmpty())
            selectedlabel_getByUid(u_id);
    }
}
