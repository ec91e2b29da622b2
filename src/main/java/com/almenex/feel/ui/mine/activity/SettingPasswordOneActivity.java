/*
 * First of two screens for setting a password. The user enters a phone number, requests a
 * verification code, types the code, and moves on to SettingPasswordTwoActivity with the code and
 * phone. sendVerfication posts the phone number to the verification endpoint. When the reply's
 * code is 500, it starts a 60-second TimeCount that disables the send button and counts down on
 * it. initView must run before a send can succeed, because it creates mTimeCount.
 */
package com.almenex.feel.ui.mine.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.bean.SendVerficationBean;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.AccountValidatorUtil;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPasswordOneActivity extends BaseActivtiy {
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.send_ver_bt)
    Button sendVerBt;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_password)
    EditText ed_password;
    /**
     * Set in initView and read by SettingPasswordTwoActivity, which passes it to
     * BaseApp.removeActivity_ after a successful update; it points at the most recently created
     * instance, and is cleared when that instance is destroyed.
     */
    public static SettingPasswordOneActivity settingPasswordOneActivity;
    @Override
    protected void initialization() {

    }

    @OnClick({R.id.re_black, R.id.send_ver_bt, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_black:
                finish();
                break;
            case R.id.send_ver_bt:
                // Not trimmed, unlike the next case, so any surrounding spaces reach isMobile as
                // typed.
                String phone = ed_phone.getText().toString();
                if (AccountValidatorUtil.isMobile(phone)) {
                    sendVerfication(phone);
                } else {
                    ToastUtil.shoShortMsgToast("请输入正确的手机号");
                }
                break;
            case R.id.bt_login:
                String phone_= ed_phone.getText().toString().trim();
                boolean mobile = AccountValidatorUtil.isMobile(phone_);
           // Only emptiness is checked here; the code is passed to the second screen, which sends
           // it along with the new password.
           String ver = ed_password.getText().toString().trim();
                if (mobile) {
                    if (!ver.isEmpty()) {
                        startActivity(BaseIntent.getSettingPasswordTwoActivity(this,ver,phone_));
                    }else {
                        ToastUtil.shoShortMsgToast("验证码不能为空");
                    }
                } else {
                    ToastUtil.shoShortMsgToast("请输入正确的手机号");
                }
                break;
        }
    }




    @Override
    protected void initView() {
        settingPasswordOneActivity = this;
        // The timer runs 60 000 ms with 1 000 ms ticks, and onTick divides the remaining time by
        // the interval; for example, 42 500 ms left shows 42 seconds.
        mTimeCount = new TimeCount(60 * 1000, 1000);  //初始化Button上的时间控件

    }

    @Override
    protected void initEventData() {

    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_setting_password_one;
    }

    @Override
    protected void onDestroy() {
        mTimeCount.cancel();
        if (settingPasswordOneActivity == this) {
            settingPasswordOneActivity = null;
        }
        super.onDestroy();
    }





    public void sendVerfication(String phone) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("u_phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_getyanzheng, jsonObject
                        .toString(), "",
                new NetWorkCallBak<SendVerficationBean>() {
                    @Override
                    public void onSuccess(SendVerficationBean bean) {
                        // 500 is the value treated as success here. Any other code shows a failure
                        // toast and does not start the timer, so the button stays enabled.
                        if (bean.getCode() == 500) {
                            mTimeCount.start();
                            ToastUtil.shoShortMsgToast("验证码发送成功");
                        } else {
                            ToastUtil.shoShortMsgToast("验证码发送失败");
                        }
                    }

                    @Override
                    public void onSuccessMsg(String msg, String msgw) {

                    }

                    @Override
                    public void OnError(Throwable errorMessage) {
                        ToastUtil.shoShortMsgToast(errorMessage.getMessage());
                    }
                });

    }

    private TimeCount mTimeCount;


    private class TimeCount extends CountDownTimer {

        private long countDownInterval;

        /**
         * The interval is stored because onTick divides by it to turn the remaining milliseconds
         * into whole seconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Runs once the 60 seconds are over and puts the button back into a sendable state.
            SettingPasswordOneActivity.this.sendVerBt.setText("重新发送");
            SettingPasswordOneActivity.this.sendVerBt.setEnabled(true);

        }


        @Override
        public void onTick(long millisUntilFinished) {
            // onDestroy cancels the timer before unbind nulls sendVerBt; this check stays as a
            // guard.
            if (SettingPasswordOneActivity.this.sendVerBt != null) {
                SettingPasswordOneActivity.this.sendVerBt.setEnabled(false);
                SettingPasswordOneActivity.this.sendVerBt.setBackgroundResource(R.mipmap.mine_cancle);
                SettingPasswordOneActivity.this.sendVerBt.setText("剩余" + millisUntilFinished / countDownInterval + "秒");
            }
        }
    }
}
