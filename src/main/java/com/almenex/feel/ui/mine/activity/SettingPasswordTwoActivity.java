/*
 * Second password screen. It reads the verification code and phone from its intent, plus the
 * stored token and u_id, and takes a password typed twice into two code views. When both entries
 * match, it posts phone, code, password and u_id with the token to the update endpoint. On a reply
 * code of 500 it shows a success toast, removes this screen and the first one through BaseApp, and
 * finishes.
 */
package com.almenex.feel.ui.mine.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.app.BaseApp;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.ui.find.bean.PassBean;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.tuo.customview.VerificationCodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPasswordTwoActivity extends BaseActivtiy {
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.password)
    VerificationCodeView password;
    @BindView(R.id.two_password)
    VerificationCodeView twoPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Filled from the intent extras in initView; null if an extra is absent.
     */
    private String yanzhengma;
    private String phone;//手机号
    private String token;
    private String u_id;
    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        yanzhengma = intent.getStringExtra("yanzhengma");
        phone = intent.getStringExtra("phone");
// Both default to an empty string when nothing is stored.
token= SharedPreferenceUtils.getStringValue(this, "token","");
u_id= SharedPreferenceUtils.getStringValue(this, "u_id","");
    }


    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        String inputContent = password.getInputContent();
        String inputContent1 = twoPassword.getInputContent();
        // Empty entries are refused; otherwise only equality is compared, whatever the length.
        if (inputContent.isEmpty()) {
            ToastUtil.shoShortMsgToast("请输入支付密码");
        } else if (inputContent.equals(inputContent1)) {
            login_updatepayment(phone, yanzhengma, inputContent);
        } else {
            ToastUtil.shoShortMsgToast("两次密码输入不一致");
        }
    }




    public void login_updatepayment(String phone, String yanzheng, String pass) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("u_phone", phone);
            jsonObject.put("yanzhengma", yanzheng);
            // The chosen password is sent under the u_payment key.
            jsonObject.put("u_payment", pass);
            jsonObject.put("u_id",u_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_updatepayment, jsonObject
                        .toString(), token,
                new NetWorkCallBak<PassBean>() {
                    @Override
                    public void onSuccess(PassBean bean) {
                        // Any other code, and any network error, ends with no message, and the
                        // screen stays open.
                        if (bean.getCode() == 500) {
                            ToastUtil.shoShortMsgToast("密码设置成功");
                            BaseApp baseApp= (BaseApp) SettingPasswordTwoActivity.this.getApplication();
                            baseApp.removeActivity_(SettingPasswordTwoActivity.this);
                            // Uses the static reference left by the first screen, which points at
                            // the most recently created first screen.
                            baseApp.removeActivity_(SettingPasswordOneActivity.settingPasswordOneActivity);
                            SettingPasswordTwoActivity.this.finish();
                        }

                    }

                    @Override
                    public void onSuccessMsg(String msg, String msgw) {

                    }

                    @Override
                    public void OnError(Throwable errorMessage) {

                    }
                });

    }

    @Override
    protected void initEventData() {

    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_setting_password_two;
    }





}
