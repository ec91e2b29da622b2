/*
 * Shows one meeting's details and lets the user favourite, share or join it. initView takes the
 * meeting id from the launching intent and the user id and token from shared preferences, then
 * findbyid posts them to the lookup endpoint and fills the header, an HTML body in the web view,
 * the favourite icon and the join button state. Favouriting calls the add or delete endpoint
 * depending on isCoolect. Joining first calls the payment-password check, then opens a dialog that
 * collects headcount, WeChat id, phone and payment method; confirming posts the join request and,
 * for "wx", starts WeChat pay with the returned order fields. The fields me_id, u_id, token,
 * isCoolect, de_payment, num and shareWebMessage are shared between these callbacks.
 */
package com.almenex.feel.ui.meet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.almenex.feel.R;
import com.almenex.feel.ali.base.PAY_TYPE;
import com.almenex.feel.ali.base.PayAPI;
import com.almenex.feel.ali.base.PayCallback;
import com.almenex.feel.ali.base.PayInfo;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.meet.bean.CoollectBean;
import com.almenex.feel.ui.meet.bean.HomeDetailsBean;
import com.almenex.feel.ui.meet.bean.MeetDetailsBean;
import com.almenex.feel.utils.DensityUtil;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.wx.WxPayUtil;
import com.almenex.feel.utils.wx.WxShareUtil;
import com.almenex.feel.utils.wx.bean.ShareType;
import com.almenex.feel.utils.wx.bean.WxPay;
import com.almenex.feel.utils.wx.callback.PayCallBack;
import com.almenex.feel.utils.wx.callback.ShareEntryCallBack;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Meet_HomeDetailsActivity extends BaseActivtiy {

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    /**
     * Meeting id read from the intent extra "me_id"; every lookup, favourite and join request
     * sends it.
     */
    private String me_id;
    private Intent intent;
    @BindView(R.id.meet_details_title)
    TextView meet_details_title;
    @BindView(R.id.meet_details_price)
    TextView meet_details_price;
    @BindView(R.id.meet_details_time)
    TextView meet_details_time;
    @BindView(R.id.meet_details_bg)
    ImageView meet_details_bg;
    @BindView(R.id.meet_details_person)
    TextView meet_details_person;
    @BindView(R.id.me_deadline)
    TextView me_deadline;
    @BindView(R.id.meet_username)
    TextView meet_username;
    @BindView(R.id.userme_female)
    ImageView userme_female;
    @BindView(R.id.meet_me_phone)
    TextView meet_me_phone;
    @BindView(R.id.meet_me_site)
    TextView meet_me_site;
    /**
     * User id from shared preferences, defaulting to an empty string when nothing was stored.
     */
    private String u_id;
    /**
     * Auth token passed to every postRequestBodyToken call in this screen; it must be set before
     * findbyid runs.
     */
    private String token;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.lin_back_home)
    LinearLayout linBackHome;
    @BindView(R.id.lin_share)
    LinearLayout linShare;
    @BindView(R.id.lin_favorite)
    LinearLayout linFavorite;
    @BindView(R.id.lin_participate_party)
    LinearLayout linParticipateParty;
    /**
     * Headcount counter shared by the plus and minus listeners in the join dialog; it is reset to
     * 1 each time the dialog opens.
     */
    int num = 1;
    /**
     * Mirrors the server's favourite state. It is set from the lookup result and after a
     * successful add or delete, and it decides which endpoint lin_favorite calls.
     */
    boolean isCoolect = false;
    private String u_username;
    @BindView(R.id.me_state_text)
    TextView me_state_text;
    @BindView(R.id.favorites_image)
    ImageView favorites_image;
    /**
     * Payment method code, one of "wx", "zfb" or "ye". Opening the join dialog overwrites it,
     * tapping a method row changes it, and confirm passes its current value to joinmeeting_add.
     */
    String de_payment = "wx";

    @Override
    protected void initialization() {

    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_meet__home_details;
    }

    @Override
    protected void initEventData() {

    }

    @Override
    protected void initView() {
        // JavaScript is switched on before findbyid loads the meeting HTML, so scripts in that
        // content can run.
        web_view.getSettings().setJavaScriptEnabled(true);

        intent = getIntent();
        me_id = intent.getStringExtra("me_id");
        Log.v("hui", "====================" + me_id);
        u_id = SharedPreferenceUtils.getStringValue(this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        u_username = SharedPreferenceUtils.getStringValue(this, "u_username", "");
        // Runs last because findbyid reads the token field and sends u_id, both loaded just above.
        findbyid(me_id, u_id);
    }


    @OnClick({R.id.back_image, R.id.lin_back_home, R.id.lin_favorite, R.id.lin_participate_party, R.id.lin_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_favorite:
                // Toggles on the cached flag: a favourited meeting is removed, otherwise it is
                // added. The icon changes only after the server replies.
                if (isCoolect) {
                    coollect_delbyid(u_id, me_id);
                } else {
                    coollect_add(u_id, me_id);
                }

                break;
            case R.id.lin_share:
                // Builds a bottom sheet with three share targets and a cancel button; each handler
                // closes the sheet through the same dialog reference.
                final View share_view = View.inflate(Meet_HomeDetailsActivity.this, R.layout.item_select_meet_layout, null);
                BuildBean bean1 = DialogUIUtils.showCustomBottomAlert(Meet_HomeDetailsActivity.this, share_view);
                bean1.show();
                final Dialog bottomDialog = bean1.dialog;
                LinearLayout lin_selectcmera = share_view.findViewById(R.id.lin_selectcmera);//微信图标
                LinearLayout lin_select_album = share_view.findViewById(R.id.lin_select_album);//微聊图标
                LinearLayout lin_select_fun = share_view.findViewById(R.id.lin_select_fun);//微程图标
                lin_selectcmera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turns the app logo into full-quality JPEG bytes, used as the share
                        // thumbnail.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 转换为字节数组
                        byte[] byteArray = baos.toByteArray();
                        String des = meet_details_title.getText().toString();
                        // Shares the meeting's share link as a web page into a WeChat chat, with
                        // the meeting title as the description. shareWebMessage is null until
                        // findbyid has succeeded. All result callbacks are empty, so the user gets
                        // no feedback here.
                        WxShareUtil.shareWebMessage(shareWebMessage, des, "往来聚会详情",
                                byteArray, ShareType.WXSceneSession, new ShareEntryCallBack() {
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
                        bottomDialog.cancel();
                    }
                });
                lin_select_album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the named app if it is installed, otherwise shows a long toast
                        // saying it is not installed.
                        boolean appInstalled = ScreenUtil.checkPackInfo("cool.code.com.coolchat", Meet_HomeDetailsActivity.this);
                        if (appInstalled) {
                            ScreenUtil.openPackage(Meet_HomeDetailsActivity.this, "cool.code.com.coolchat");

                        } else {
                            Toast.makeText(Meet_HomeDetailsActivity.this, "没有安装往来", Toast.LENGTH_LONG).show();
                        }
                        bottomDialog.cancel();
                    }
                });
                //取消按钮
                share_view.findViewById(R.id.bt_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.cancel();
                    }
                });
                // The third option only closes the sheet.
                lin_select_fun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        bottomDialog.cancel();
                    }
                });

                break;
            case R.id.back_image:
                this.finish();
                break;
            case R.id.lin_back_home:
                this.finish();
                break;
            case R.id.lin_participate_party:
                // Joining never opens the join dialog directly; it goes through the
                // payment-password check first.
                login_ispayment(u_id);
                break;

        }
    }

    public void findbyid(String me_id, String u_id) {
        // Request body has two keys: the meeting id as "me_id" and the current user id as
        // "me_uid".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("me_id", me_id);
            jsonObject.put("me_uid", u_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.meeting_findbyid, jsonObject.toString(), token, new NetWorkCallBak<MeetDetailsBean>() {
            @Override
            public void onSuccessMsg(String msg, String value) {

            }

            @Override
            public void onSuccess(final MeetDetailsBean bean) {

                // Image paths from the server are relative, so BASE_URL is prefixed before Glide
                // loads them.
                Glide.with(Meet_HomeDetailsActivity.this).load(URLConstant.BASE_URL + bean.getData().getMeeting().getMe_path()).into(meet_details_bg);

                // Avatar, name and sex come from the first entry of the meeting's user list, so
                // that list must hold at least one entry or get(0) throws.
                Glide.with(Meet_HomeDetailsActivity.this).load(URLConstant.BASE_URL + bean.getData().getMeeting().getUserList().get(0).getU_headpath()).apply(new RequestOptions().circleCrop()).into(head_image);

                meet_details_title.setText(bean.getData().getMeeting().getMe_name());
                // The "费用: " prefix is four characters long; login_ispayment strips exactly those
                // four to recover the amount, so changing this label breaks that parsing.
                meet_details_price.setText("费用: " + ScreenUtil.DeleteRMBZero(String.valueOf(bean.getData().getMeeting().getMe_money())));
                meet_details_person.setText("人数: " + String.valueOf(bean.getData().getMeeting().getMe_person()));
                me_deadline.setText("报名截止时间：" + bean.getData().getMeeting().getMe_deadline());
                meet_details_time.setText(bean.getData().getMeeting().getMe_startime() + " 至 " + bean.getData().getMeeting().getMe_endtime());
                meet_username.setText(bean.getData().getMeeting().getUserList().get(0).getU_name());
                meet_me_phone.setText(bean.getData().getMeeting().getMe_phone());
                String   uSex = bean.getData().getMeeting().getUserList().get(0).getU_sex();
                meet_me_site.setText(bean.getData().getMeeting().getMe_site());
                // "男" means male; any other value, including an empty string, shows the female
                // icon. A null sex would throw here.
                if (uSex.equals("男")) {
                    userme_female.setImageResource(R.mipmap.male_match);
                } else {
                    userme_female.setImageResource(R.mipmap.female_match);
                }
                // Saved for the share sheet, which reads it when the WeChat option is tapped.
                shareWebMessage = bean.getData().getMeeting().getSharepath();

                String mecontent = bean.getData().getMeeting().getMe_content();
                // Adds an inline style to every lowercase "<img" tag so images scale down to the
                // web view width.
                String result = mecontent.replace("<img", "<img style='max-width:100%;height:auto;'");
                byte[] decode = result.getBytes();
                // The HTML is sent base64-encoded with the "base64" encoding flag, so loadData
                // does not misread characters such as '#' or '%' in the raw markup.
                String str = Base64.encodeToString(decode, Base64.NO_PADDING);
                web_view.loadData(str, "text/html", "base64");

                // A zero from the server means the meeting is not favourited. It sets the icon and
                // the flag that onViewClicked uses to choose between add and delete.
                if (bean.getData().getCoolect() == 0) {
                    favorites_image.setImageResource(R.mipmap.favorites_meet);
                    isCoolect = false;
                } else {
                    favorites_image.setImageResource(R.mipmap.favorites_meetno);
                    isCoolect = true;
                }

                String check = bean.getData().getMeeting().getMe_state();
                int partEdts = bean.getData().getIsjoin();

                // An ended meeting shows "已结束" and takes precedence over the join state. Otherwise
                // isjoin 0 keeps the join button enabled, 1 shows "已参与" (joined) and disables it,
                // and any other value shows "本人发布" (posted by self) and disables it.
                if (check.equals("已结束")) {
                    me_state_text.setText("已结束");
                    linParticipateParty.setClickable(false);
                } else {
                    if (partEdts == 0) {
                        me_state_text.setText("参与聚会");
                        linParticipateParty.setEnabled(true);
                    } else if (partEdts == 1) {
                        me_state_text.setText("已参与");
                        linParticipateParty.setEnabled(false);
                    } else {
                        me_state_text.setText("本人发布");
                        linParticipateParty.setEnabled(false);
                    }
                }

            }

            @Override
            public void OnError(Throwable e) {

            }
        });


    }

    /*********************************************************************************************************
     * 收藏
     **************************************************************************************************************/
    public void coollect_add(String u_id, String me_id) {

        // Adds this meeting to the user's favourites with keys co_uid and co_meid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("co_uid", u_id);
            jsonObject.put("co_meid", me_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.coollect_add, jsonObject.toString(), token, new NetWorkCallBak<CoollectBean>() {
            @Override
            public void onSuccessMsg(String msg, String value) {

            }

            @Override
            public void onSuccess(CoollectBean bean) {


                // Only a response code of 500 updates the icon and sets the flag; any other code,
                // or an error, leaves the favourite state as it was.
                if (bean.getCode() == 500) {

                    favorites_image.setImageResource(R.mipmap.favorites_meetno);
                    isCoolect = true;

                }
            }

            @Override
            public void OnError(Throwable e) {

            }
        });


    }

    /*********************************************************************************************************
     * 取消收藏
     **************************************************************************************************************/
    public void coollect_delbyid(String u_id, String me_id) {

        // Removes the favourite with the same two keys the add request uses.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("co_uid", u_id);
            jsonObject.put("co_meid", me_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.coollect_delbyid, jsonObject.toString(), token, new NetWorkCallBak<CoollectBean>() {
            @Override
            public void onSuccessMsg(String msg, String value) {

            }

            @Override
            public void onSuccess(CoollectBean bean) {


                // A response code of 500 switches the icon back to the unfavourited image and
                // clears the flag.
                if (bean.getCode() == 500) {

                    favorites_image.setImageResource(R.mipmap.favorites_meet);
                    isCoolect = false;

                }
            }

            @Override
            public void OnError(Throwable e) {

            }
        });


    }

    /*********************************************************************************************************
     * 参与聚会
     **************************************************************************************************************/
    public void joinmeeting_add(String personCount, String me_id, String u_id, String wx, String phone, final String te_amount, final String de_payment, final AlertDialog alertDialog) {

        // Builds a nested body: "joinmeeting" holds meeting id, user id, headcount, WeChat id and
        // phone, and "detail" holds the amount and payment code, e.g.
        // {"joinmeeting":{...,"jo_person":"2"},"detail":{"de_money":"50","de_payment":"wx"}}.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        JSONObject orgionlObject = new JSONObject();
        try {
            jsonObject1.put("de_money", te_amount);
            jsonObject1.put("de_payment", de_payment);
            jsonObject.put("jo_meid", me_id);
            jsonObject.put("jo_uid", u_id);
            jsonObject.put("jo_person", personCount);
            jsonObject.put("wx", wx);
            jsonObject.put("phone", phone);

            orgionlObject.put("joinmeeting", jsonObject);
            orgionlObject.put("detail", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.joinmeeting_add, orgionlObject.toString(), token, new NetWorkCallBak<HomeDetailsBean>() {
            @Override
            public void onSuccessMsg(String msg, String value) {
                // Any message the server returns through this callback is shown as a short toast.
                ToastUtil.shoShortMsgToast(msg);

            }

            @Override
            public void onSuccess(HomeDetailsBean bean) {
                // A response code of 500 closes the dialog and reloads the meeting, which
                // refreshes the join button state before payment starts.
                if (bean.getCode() == 500) {
                    alertDialog.dismiss();
                    findbyid(me_id, u_id);
                    // The de_payment checked here is the parameter captured when confirm was
                    // pressed, not the field. For "wx" each prepay field returned by the server is
                    // copied into a WxPay and handed to WeChat pay; success and failure only show
                    // a toast.
                    if (de_payment.equals("wx")) {
                        WxPay wxPay = new WxPay();
                        wxPay.setAppId(bean.getData().getWx().getAppid());
                        wxPay.setPackageValue(bean.getData().getWx().getPackageX());
                        wxPay.setPartnerId(bean.getData().getWx().getPartnerid());
                        wxPay.setPrepayId(bean.getData().getWx().getPrepayid());
                        wxPay.setSign(bean.getData().getWx().getSign());
                        wxPay.setTimeStamp(bean.getData().getWx().getTimestamp());
                        wxPay.setNonceStr(bean.getData().getWx().getNoncestr());

                        WxPayUtil.payWeChat(wxPay, new PayCallBack() {
                            @Override
                            public void succeed() {
                                ToastUtil.shoShortMsgToast("成功");

                            }

                            @Override
                            public void faild(int errorCode) {
                                ToastUtil.shoShortMsgToast("失败========" + errorCode);
                            }

                            @Override
                            public void userCancle() {

                            }

                            @Override
                            public void wxNoInstalled() {

                            }
                        });

                    } else if (de_payment.equals("zfb")) {
                    } else if (de_payment.equals("ye")) {
                    }
                }
            }

            @Override
            public void OnError(Throwable e) {

            }
        });


    }
    // 调用支付Lib入口

    public void paySdk(PayInfo payInfo, PAY_TYPE type) {

        // Sends payInfo to the payment library for the given type and reports completion, failure
        // or cancellation with a long toast and an error-level log line.
        PayAPI.get(this, type).pay(payInfo, new PayCallback() {
            @Override
            public void onComplete(PAY_TYPE type, String msg) {
                Log.e("onComplete", type + "->" + msg);
                Toast.makeText(Meet_HomeDetailsActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFail(PAY_TYPE type, String msg) {
                Log.e("onFail", type + "->" + msg);
                Toast.makeText(Meet_HomeDetailsActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(PAY_TYPE type) {
                Log.e("onCancel", type + "->Cancel");
                Toast.makeText(Meet_HomeDetailsActivity.this, "支付取消", Toast.LENGTH_LONG).show();
            }
        });

    }


    String shareWebMessage = null;

    /*********************************************************************************************************
     * 验证是否设置支付密码
     **************************************************************************************************************/
    public void login_ispayment(String u_id) {

        // Asks the server whether the user has set a payment password, sending only u_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("u_id", u_id);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login__ispayment, jsonObject.toString(), token, new NetWorkCallBak<HomeDetailsBean>() {
            @Override
            public void onSuccessMsg(String msg, String value) {

                // When the server replies through the message callback, the user is told to set a
                // password and sent to the password setup screen; the join dialog is not shown.
                ToastUtil.shoShortMsgToast("请设置密码");
                Intent getSettingPasswordOneActivity = BaseIntent.getSettingPasswordOneActivity(Meet_HomeDetailsActivity.this);

                startActivity(getSettingPasswordOneActivity);
            }

            @Override
            public void onSuccess(HomeDetailsBean bean) {
                // The join dialog opens only on the plain success callback. Its views are looked
                // up from the inflated layout, and the listeners below capture them as finals.
                View inflate = View.inflate(Meet_HomeDetailsActivity.this, R.layout.item_part_layout, null);
                BuildBean bean1 = DialogUIUtils.showCustomAlert(Meet_HomeDetailsActivity.this, inflate);
                bean1.show();
                final AlertDialog alertDialog = bean1.alertDialog;
                // An empty BitmapDrawable replaces the dialog window's default background, leaving
                // only the layout's own background visible.
                alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());


                final ImageView image_less = (ImageView) inflate.findViewById(R.id.image_less);
                //扩大加减按钮的点击范围

                ImageView image_plus = (ImageView) inflate.findViewById(R.id.image_plus);

                DensityUtil.setTouchDelegate(image_less, 200);
                DensityUtil.setTouchDelegate(image_plus, 50);


                final TextView personne_count = (TextView) inflate.findViewById(R.id.personne_count);
                Button bt_cancle = (Button) inflate.findViewById(R.id.bt_cancle);
                final EditText ed_wx = (EditText) inflate.findViewById(R.id.ed_wx);
                final EditText ed_textphone = (EditText) inflate.findViewById(R.id.ed_text);
                Button bt_confirm = (Button) inflate.findViewById(R.id.bt_confirm);

                RelativeLayout re_wxplay = (RelativeLayout) inflate.findViewById(R.id.re_wxplay);
                RelativeLayout re_alipay_play = inflate.findViewById(R.id.re_alipay_play);
                RelativeLayout re_blance_play = inflate.findViewById(R.id.re_blance_play);
                final ImageView re_wxplay_select = inflate.findViewById(R.id.re_wxplay_select);
                final ImageView alipay_play_select = inflate.findViewById(R.id.alipay_play_select);
                final ImageView blance_image_select = inflate.findViewById(R.id.blance_image_select);
                TextView te_amount = inflate.findViewById(R.id.te_amount);


                // Recovers the amount from the price label by dropping its four-character prefix,
                // e.g. "费用: 50" gives "50".
                String trim = meet_details_price.getText().toString();
                final String te_amoutsutr = trim.substring(4, trim.length());


                // If the amount is exactly "0", the method rows and amount line are hidden and the
                // balance code "ye" is used. Otherwise "wx" becomes the default and the amount is
                // shown.
                if (te_amoutsutr.equals("0")) {
                    re_wxplay.setVisibility(View.GONE);
                    re_alipay_play.setVisibility(View.GONE);
                    re_blance_play.setVisibility(View.GONE);
                    te_amount.setVisibility(View.GONE);

                    de_payment = "ye";

                } else {
                    de_payment = "wx";
                    te_amount.setText("需要支付的金额" + te_amoutsutr + "元");
                }


                // Each method row marks its own icon as selected, clears the other two and stores
                // its code in de_payment. The icons are not reset when the dialog opens, so the
                // first shown state may not match the default code.
                re_wxplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        re_wxplay_select.setImageResource(R.mipmap.aliplay_select);
                        alipay_play_select.setImageResource(R.mipmap.aliplay_selectno);
                        blance_image_select.setImageResource(R.mipmap.aliplay_selectno);
                        de_payment = "wx";
                    }
                });

                re_alipay_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        re_wxplay_select.setImageResource(R.mipmap.aliplay_selectno);
                        alipay_play_select.setImageResource(R.mipmap.aliplay_select);
                        blance_image_select.setImageResource(R.mipmap.aliplay_selectno);
                        de_payment = "zfb";
                    }
                });

                re_blance_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        re_wxplay_select.setImageResource(R.mipmap.aliplay_selectno);
                        alipay_play_select.setImageResource(R.mipmap.aliplay_selectno);
                        blance_image_select.setImageResource(R.mipmap.aliplay_select);
                        de_payment = "ye";

                    }
                });


                bt_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // Phone is validated before WeChat id, so a form with both empty reports only the
                // phone error.
                bt_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = ed_textphone.getText().toString();
                        String wx = ed_wx.getText().toString();
                        // This local num reads the displayed headcount text, not the counter
                        // field, and is sent as jo_person.
                        String num = personne_count.getText().toString();

                        if (!phone.isEmpty()) {
                            if (!wx.isEmpty()) {

                                joinmeeting_add(num, me_id, Meet_HomeDetailsActivity.this.u_id, wx, phone, te_amoutsutr, de_payment, alertDialog);

                            } else {
                                ToastUtil.shoShortMsgToast("微信号不能为空");
                            }

                        } else {
                            ToastUtil.shoShortMsgToast("电话不能为空");
                        }


                    }
                });

                //参与人数的代码
                personne_count.getText().toString();
                // Resets the shared counter so a reopened dialog starts from 1, matching the
                // initial count.
                num = 1;
                image_less.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minus button never goes below 1; at 1 it simply rewrites "1".
                        if (num > 1) {
                            num--;
                            personne_count.setText(num + "");


                        } else {
                            personne_count.setText("1");
                        }
                    }
                });


                image_plus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plus button increments with no upper limit in this code.
                        num++;
                        personne_count.setText(num + "");

                    }
                });

            }

            @Override
            public void OnError(Throwable e) {

            }
        });


    }


}
