/*
 * Logs the user in by binding a phone number to the code passed in the launch intent. The activity
 * starts a location request and lets the user ask for an SMS verification code, with a 60-second
 * countdown before they can ask again. On login it checks the phone and code, then posts them with
 * the intent code. It then sends the returned username and password to a second endpoint with the
 * last known coordinates. When that succeeds, it stores the session values in three preference
 * stores, logs in to the chat client if needed and opens the home screen.
 */
package com.almenex.feel;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.network.SharedPreferenceEaseUtils;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.im_ui.helper.DemoHelper;
import com.almenex.feel.ui.bean.LoginBeanTwo;
import com.almenex.feel.ui.bean.SendVerficationBean;
import com.almenex.feel.ui.bean.WxLoginBean;
import com.almenex.feel.utils.MapGpsUtils;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.AccountValidatorUtil;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.widemouth.library.util.SharedPreferenceAreUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 绑定手机号登录
 *
 */
public class BindPhoneActivity extends BaseActivtiy {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.ed_ver)
    EditText edVer;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.send_ver_text)
    TextView sendVerText;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;

    /**
     * Created in initView and started only after the server accepts a send request.
     */
    private TimeCount mTimeCount;
    /**
     * Longitude, latitude and locationDescribe are filled in by the location callback, so they
     * stay null until a fix arrives and login reads whatever they hold at that moment.
     */
    private String longitude;
    private String latitude;
    private String locationDescribe;
    /**
     * Intent extra "code", later sent as u_openid; if the extra is missing it is null and
     * JSONObject.put drops that key from the request.
     */
    private String code;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        code = getIntent().getStringExtra("code");
        MapGpsUtils mapGpsUtils = MapGpsUtils.getInstance();
        // Failures are ignored, so the coordinate fields keep their previous values, which are
        // null before the first fix.
        mapGpsUtils.setmLocation(new MapGpsUtils.XbdLocation() {
            @Override
            public void locSuccess(BDLocation location) {
                locationDescribe = location.getLocationDescribe();
                longitude = ScreenUtil.getFiveDecimal2(location.getLongitude(), false);
                latitude = ScreenUtil.getFiveDecimal2(location.getLatitude(), false);
            }

            @Override
            public void locFailure(int type, String msg) {
            }
        });
        mapGpsUtils.start();
        // Runs 60000 ms in ticks of 1000 ms; building it does not start it.
        mTimeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @Override
    protected void initEventData() {

    }


    //倒计时类
    private class TimeCount extends CountDownTimer {
        /**
         * Kept so onTick can turn the remaining milliseconds into whole ticks.
         */
        private long countDownInterval;//间隔时间

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//构造CountDownTimer对象
            this.countDownInterval = countDownInterval;
        }

        //倒计时结束,恢复发送按钮
        @Override
        public void onFinish() {
            if (sendVerText != null) {
                sendVerText.setText("重新发送");
                sendVerText.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (sendVerText != null) {
                sendVerText.setEnabled(false);
                sendVerText.setBackgroundResource(R.mipmap.mine_cancle);
                // Long division drops the fraction, so with 59420 ms left the text shows 59
                // seconds.
                sendVerText.setText("剩余" + millisUntilFinished / countDownInterval + "秒");
            }
        }

    }

    @OnClick({R.id.bt_login, R.id.re_black, R.id.send_ver_text, R.id.back_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The phone is checked before the code, so an invalid phone shows its message even
                // when the code is also empty; the code is only checked for being non-empty.
                String phone = edPhone.getText().toString().trim();
                boolean mobile = AccountValidatorUtil.isMobile(phone);
                String verCode = edVer.getText().toString().trim();
                if (mobile) {
                    if (!verCode.isEmpty()) {
                        // The intent code goes in as the openid and the typed verification code as
                        // the third argument.
                        login_Wx(code, phone, verCode);
                    } else {
                        ToastUtil.shoShortMsgToast("验证码不能为空");
                    }
                } else {
                    ToastUtil.shoShortMsgToast("请输入正确的手机号");
                }
                break;
            case R.id.re_black:
                finish();
                break;
            case R.id.send_ver_text:
                String phone1 = edPhone.getText().toString();
                if (AccountValidatorUtil.isMobile(phone1)) {
                    sendVerfication(phone1);
                } else {
                    ToastUtil.shoShortMsgToast("请输入正确的手机号");
                }
                break;

        }
    }


    /**
     * 发送验证码
     */
    public void sendVerfication(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("u_phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent with an empty token, since the user has no session yet.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_getyanzheng,
                jsonObject.toString(), "", new NetWorkCallBak<SendVerficationBean>() {
                    @Override
                    public void onSuccess(SendVerficationBean sendVerficationBean) {
                        // Only a response code of 500 starts the countdown; any other code, and
                        // any transport error, shows the failure toast, while onSuccessMsg shows
                        // nothing.
                        if (sendVerficationBean.getCode() == 500) {
                            mTimeCount.start();//开始计时
                            ToastUtil.shoShortMsgToast("验证码发送成功");
                        } else {
                            ToastUtil.shoShortMsgToast("验证码发送失败");
                        }
                    }

                    @Override
                    public void onSuccessMsg(String msg, String failCode) {

                    }

                    @Override
                    public void OnError(Throwable throwable) {
                        ToastUtil.shoShortMsgToast("验证码发送失败");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks after the activity is gone; this relies on initView having created
        // the timer.
        mTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * The first of two login steps: it posts the openid, phone and code, and its success handler
     * calls login with the credentials the server returns.
     */
    public void login_Wx(String u_openid, String u_phone, String u_doubanId) {
        Log.v("locationDescribe", "============" + u_openid + "=====" + u_phone);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("u_openid", u_openid);
            jsonObject.put("u_phone", u_phone);
            // The third parameter is sent under the "yanzhengma" key.
            jsonObject.put("yanzhengma", u_doubanId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_weChatLogin,
                jsonObject.toString(), "", new NetWorkCallBak<WxLoginBean>() {
                    @Override
                    public void onSuccess(WxLoginBean wxLoginBean) {

                        // The coordinates passed here are the values held when the response
                        // arrives, not when the button was pressed.
                        login(wxLoginBean.getData().getU_username(), wxLoginBean.getData().getU_password(), longitude, latitude);
                    }

                    @Override
                    public void onSuccessMsg(String msg, String failCode) {
                        ToastUtil.shoShortMsgToast(msg);
                    }

                    @Override
                    public void OnError(Throwable throwable) {
                        ToastUtil.shoShortMsgToast("" + throwable.getMessage());
                    }
                });
    }

    /**
     * 登陆
     */
    public void login(String u_username, String u_password, String u_longitude, String u_latitude) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("u_username", u_username);
            jsonObject.put("u_password", u_password);
            // A null coordinate makes JSONObject.put remove the key, so the body omits it when no
            // location fix has arrived.
            jsonObject.put("u_longitude", u_longitude);
            jsonObject.put("u_latitude", u_latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_Yanzheng,
                jsonObject.toString(), "", new NetWorkCallBak<LoginBeanTwo>() {
                    @Override
                    public void onSuccess(LoginBeanTwo bean) {
                        // Any code other than 500 is ignored without a message.
                        if (bean.getCode() == 500) {
                            SharedPreferenceUtils.putStringValue(BindPhoneActivity.this, "u_username", bean.getData().getItem().getU_username());
                            SharedPreferenceUtils.putStringValue(BindPhoneActivity.this, "u_id", "" + bean.getData().getItem().getU_id());
                            SharedPreferenceUtils.putStringValue(BindPhoneActivity.this, "token", bean.getData().getToken());
                            // The same token goes to three stores; the ease store key matches
                            // URLConstantEase.LOGIN_TOKEN_EASE and lands in the SharedPrefsStrList
                            // file.
                            SharedPreferenceAreUtils.putStringValue(BindPhoneActivity.this, "areToken", bean.getData().getToken());

                            SharedPreferenceUtils.putStringValue(BindPhoneActivity.this, "headImage", bean.getData().getItem().getU_headpath());
                            // String concatenation turns a null name or constellation into the
                            // text "null".
                            SharedPreferenceUtils.putStringValue(BindPhoneActivity.this, "niceName", "" + bean.getData().getItem().getU_name());
                            SharedPreferenceUtils.putStringValue(BindPhoneActivity.this, "u_constellation", "" + bean.getData().getItem().getU_constellation());

                            SharedPreferenceEaseUtils.putStringValue(BindPhoneActivity.this, "login_token_ease", bean.getData().getToken());

                            // Skips the chat login when the chat helper reports an existing
                            // session.
                            if (DemoHelper.getInstance().isLoggedIn()) {
                                // String.valueOf on a null String field passes the text "null".
                                startActivity(BaseIntent.getHomeActivity(BindPhoneActivity.this, String.valueOf(longitude), String.valueOf(latitude),
                                        locationDescribe));
                            } else {

                                // The chat client login uses the same username and password
                                // returned by this second response.
                                EMClient.getInstance().login(bean.getData().getItem().getU_username(), bean.getData().getItem().getU_password(), new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        //登录成功跳转界面
                                        ToastUtil.shoShortMsgToast("成功");
                                        startActivity(BaseIntent.getHomeActivity(BindPhoneActivity.this, String.valueOf(longitude), String.valueOf(latitude),
                                                locationDescribe));
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        // On a chat login error the user stays on this screen with
                                        // the message shown.
                                        ToastUtil.shoShortMsgToast("" + s + "");
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onSuccessMsg(String msg, String failCode) {
                        ToastUtil.shoShortMsgToast(msg);

                    }

                    @Override
                    public void OnError(Throwable throwable) {
                        ToastUtil.shoShortMsgToast("" + throwable.getMessage());
                    }
                });

    }


}
