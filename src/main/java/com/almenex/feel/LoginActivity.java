/*
 * Lets a user sign in either with a phone number plus an SMS verification code or through WeChat
 * authorization. On a response code of 500, both paths pass the returned username and password,
 * together with the last known coordinates, to login(). On start, initView requests a fixed set of
 * runtime permissions and only starts a one-shot Baidu location fix once all are held; its
 * listener fills the longitude, latitude and locationDescribe fields that later go to the server
 * and to the home screen. A successful login copies account data into several preference stores,
 * signs in to EMClient if needed and then opens the home screen. A 60-second CountDownTimer locks
 * the resend control after a code is sent, and a dialog with agreement links appears until the
 * first successful login.
 */
package com.almenex.feel;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.network.SharedPreferenceEaseUtils;
import com.almenex.feel.app.BaseApp;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.im_ui.helper.DemoHelper;
import com.almenex.feel.ui.bean.BindPhoneBean;
import com.almenex.feel.ui.bean.LoginBean;
import com.almenex.feel.ui.bean.LoginBeanTwo;
import com.almenex.feel.ui.bean.SendVerficationBean;
import com.almenex.feel.ui.mine.activity.About_PrivacyActivity;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.AccountValidatorUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.base.TipDialog;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.PermissionUtil;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.wx.WxLoginUtil;
import com.almenex.feel.utils.wx.callback.LoginEntryCallBack;
import com.widemouth.library.util.SharedPreferenceAreUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页面--快捷登录
 */
public class LoginActivity extends BaseActivtiy implements PermissionUtil.OnRequestPermissionsResultCallbacks {

    /**
     * Request code shared by the runtime permission request and the app-settings launch in
     * onPermissionsDenied, so both results arrive under the same code, 0.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Maps each requested permission to the string resource naming it for the user. Its key set is
     * the exact list requested. Every permission reported back as denied must have an entry here,
     * because onPermissionsDenied unboxes the mapped id.
     */
    private final Map<String, Integer> permissionsMap = new HashMap<>();
    @BindView(R.id.bt_login)
    Button bt;
    @BindView(R.id.send_ver_text)
    TextView send_ver_text;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_ver)
    EditText ed_ver;
    @BindView(R.id.lin_phone)
    LinearLayout lin_phone;
    @BindView(R.id.lin_password)
    LinearLayout lin_password;
    @BindView(R.id.privaty)
    TextView privaty;

    //定时器,60秒
    private TimeCount mTimeCount;

    @Override
    protected int getActivtiyLayoutId() {
        // The layout must contain every id bound in LoginActivity_ViewBinding, or binding fails at
        // start.
        return R.layout.activity_main;
    }

    @Override
    protected void initEventData() {

    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        // Read and write storage share one label, as do coarse and fine location, so the denial
        // prompt can collapse them into one name each.
        permissionsMap.put(Manifest.permission.CAMERA, R.string.permission_photo);
        permissionsMap.put(Manifest.permission.RECORD_AUDIO, R.string.permission_microphone);
        permissionsMap.put(Manifest.permission.READ_PHONE_STATE, R.string.permission_phone_status);
        permissionsMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_storage);
        permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_storage);
        permissionsMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.permission_location);
        permissionsMap.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_location);

        // True means everything was already granted, so the location fix starts now. Otherwise a
        // request is in flight and location only starts from onPermissionsGranted.
        if (requestPermissions()) {
            initLocation();
        }

        // 60000 ms total with 1000 ms ticks, so the resend label counts down in whole seconds for
        // one minute.
        mTimeCount = new TimeCount(60000, 1000);
        SharedPreferenceUtils.getStringValue(this, "token", "");
        // Alpha 140 of 255 makes the two input row backgrounds partly transparent. Both rows need
        // a background drawable for this call.
        lin_phone.getBackground().setAlpha(140);
        lin_password.getBackground().setAlpha(140);
        // "first" is written as "1" only after a successful login, so the agreement dialog shows
        // on every launch until the user has logged in once.
        String first = SharedPreferenceUtils.getStringValue(this, "first", "");
        if (first.equals("")) {
            aboutPrivate();
        }
    }

    @OnClick({R.id.bt_login, R.id.send_ver_text, R.id.wx_login, R.id.privaty})
    public void onViewClicked(View view) {
        String phone = null;
        boolean isPhone;
        switch (view.getId()) {
            case R.id.bt_login:
                phone = ed_phone.getText().toString().trim();
                isPhone = AccountValidatorUtil.isMobile(phone);
                String ver = ed_ver.getText().toString().trim();
                // The phone is checked before the code, so an invalid phone shows the phone
                // message even when the code is also empty.
                if (isPhone) {
                    if (!ver.isEmpty()) {
                        login_Phone(phone, ver);
                    } else {
                        ToastUtil.shoShortMsgToast("验证码不能为空");
                    }
                } else {
                    ToastUtil.shoShortMsgToast("请输入正确的手机号");
                }
                break;
            case R.id.send_ver_text:
                phone = ed_phone.getText().toString();
                isPhone = AccountValidatorUtil.isMobile(phone);
                if (isPhone) {
                    sendVerfication(phone);
                } else {
                    ToastUtil.shoShortMsgToast("请输入正确的手机号");
                }
                break;
            case R.id.wx_login:
                // Only succeed continues, passing the WeChat authorization code to login_Wx. Not
                // installed, cancel and failure are only logged and show the user nothing.
                WxLoginUtil.logIn(new LoginEntryCallBack() {
                    @Override
                    public void succeed(String s) {
                        login_Wx(s);
                    }

                    @Override
                    public void wxNoInstalled() {
                        Log.v("WxLoginUtil", "wxNoInstalled=======");
                    }

                    @Override
                    public void userCancle() {
                        Log.v("WxLoginUtil", "userCancle=======");
                    }

                    @Override
                    public void faild(int i) {
                        Log.v("WxLoginUtil", "faild=======" + i);
                    }
                });
                break;
            case R.id.privaty:
                startActivity(BaseIntent.getAbout_PrivacyActivity(LoginActivity.this));
                break;
        }
    }

    /**
     * 请求所需权限
     *
     * @return true 表示已有权限 false 表示没有权限，并且已向系统申请
     */
    private boolean requestPermissions() {
        // Requests every key of permissionsMap at once. Per the Javadoc above, it returns true
        // only when all are already held.
        return PermissionUtil.requestPermissions(this, REQUEST_CODE, permissionsMap.keySet().toArray(new String[0]));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionUtil, which reports back through onPermissionsGranted
        // or onPermissionsDenied on this activity.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list, boolean isAllGranted) {
        // Location starts only when every permission was granted. After a partial grant, longitude
        // and latitude stay at their default 0.0 and locationDescribe stays null, so login sends
        // "0.0" for both coordinates.
        if (isAllGranted) {
            initLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list, boolean isAllGranted) {
        if (list != null && list.size() > 0) {
            // A set, so denying both storage permissions yields the storage label once in the
            // prompt, not twice.
            Set<String> permissionNames = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                permissionNames.add(getString(permissionsMap.get(list.get(i))));
            }
            String prompt = TextUtils.join(", ", permissionNames);

            // If this check returns true, the dialog's confirm button opens the app's system
            // settings page under REQUEST_CODE. Otherwise the dialog only shows a tip text.
            boolean isRequireCheck = PermissionUtil.deniedRequestPermissionsAgain(this, list.toArray(new String[list.size()]));

            TipDialog tipDialog = new TipDialog(this);
            if (isRequireCheck) {
                tipDialog.setmConfirmOnClickListener(getString(R.string.tip_reject_permission_place_holder, prompt), new TipDialog.ConfirmOnClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtil.startApplicationDetailsSettings(LoginActivity.this, REQUEST_CODE);
                    }
                });
            } else {
                tipDialog.setTip(getString(R.string.tip_permission_reboot_place_holder, prompt));
            }
            tipDialog.show();
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerfication(String phone) {
        final JSONObject json = new JSONObject();
        try {
            json.put("u_phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts {"u_phone": phone} with an empty string as the token argument.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_getyanzheng, json.toString(), "", new NetWorkCallBak<SendVerficationBean>() {
            @Override
            public void onSuccess(SendVerficationBean sendVerficationBean) {
                // Only code 500 starts the countdown and reports success. Any other code, or a
                // network error, leaves the send control enabled so the user can retry at once.
                if (sendVerficationBean.getCode() == 500) {
                    mTimeCount.start();
                    ToastUtil.shoShortMsgToast("验证码发送成功");
                } else {
                    ToastUtil.shoShortMsgToast("验证码发送失败");
                }
            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast("验证码发送失败");
            }

            @Override
            public void onSuccessMsg(String message, String data) {

            }
        });
    }

    /**
     * 快捷登陆
     *
     * @param phone
     */
    public void login_Phone(String phone, String yanzheng) {
        Log.v("locationDescribe", "" + longitude + latitude + "===========" + locationDescribe);
        final JSONObject json = new JSONObject();
        // Builds the nested body {"user": {"u_phone": phone}, "yanzhengma": code}.
        final JSONObject json2 = new JSONObject();
        try {
            json2.put("u_phone", phone);

            json.put("user", json2);
            json.put("yanzhengma", yanzheng);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_phonezhuce, json.toString(), "", new NetWorkCallBak<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // The coordinates are read when the response arrives, not when the button was
                // pressed, so a location fix that lands in between is still sent.
                if (loginBean.getCode() == 500) {
                    login(loginBean.getData().getU_username(), loginBean.getData().getU_password(), String.valueOf(longitude), String.valueOf(latitude));
                }
            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast("" + e.getMessage());
            }

            @Override
            public void onSuccessMsg(String message, String data) {
                // Any message the callback layer passes here is shown verbatim as a toast.
                ToastUtil.shoShortMsgToast(message);
            }
        });
    }

    /**
     * 密码登陆
     */
    public void login(String us, String password, String longitude, String latitude) {
        // Flat body: username, password and the coordinates, already converted to strings by the
        // callers.
        final JSONObject json = new JSONObject();
        try {
            json.put("u_username", us);
            json.put("u_password", password);
            json.put("u_longitude", longitude);
            json.put("u_latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_Yanzheng, json.toString(), "", new NetWorkCallBak<LoginBeanTwo>() {
            @Override
            public void onSuccess(LoginBeanTwo loginBean) {
                // Nothing is stored or opened unless the code is 500. Other codes only produce
                // whatever onSuccessMsg shows.
                if (loginBean.getCode() == 500) {
                    SharedPreferenceUtils.putStringValue(LoginActivity.this, "u_username", loginBean.getData().getItem().getU_username());
                    SharedPreferenceUtils.putStringValue(LoginActivity.this, "u_id", loginBean.getData().getItem().getU_id() + "");
                    // The same token is written under "token", under "areToken" in
                    // SharedPreferenceAreUtils and under "login_token_ease" in
                    // SharedPreferenceEaseUtils, so each store holds its own copy.
                    SharedPreferenceUtils.putStringValue(LoginActivity.this, "token", loginBean.getData().getToken());
                    SharedPreferenceAreUtils.putStringValue(LoginActivity.this, "areToken", loginBean.getData().getToken());
                    SharedPreferenceUtils.putStringValue(LoginActivity.this, "headImage", loginBean.getData().getItem().getU_headpath());
                    SharedPreferenceUtils.putStringValue(LoginActivity.this, "niceName", loginBean.getData().getItem().getU_name() + "");
                    SharedPreferenceUtils.putStringValue(LoginActivity.this, "u_constellation", loginBean.getData().getItem().getU_constellation() + "");
                    SharedPreferenceEaseUtils.putStringValue(LoginActivity.this, "login_token_ease", loginBean.getData().getToken());
                    // Setting "first" here is what stops initView from showing the agreement
                    // dialog on later launches.
                    SharedPreferenceUtils.putStringValue(LoginActivity.this, "first", "1");
                    //环信登陆
                    if (DemoHelper.getInstance().isLoggedIn()) {
                        // Coordinates go to the home screen as strings, for example "0.0" when no
                        // fix has arrived. locationDescribe may still be null.
                        LoginActivity.this.startActivity(BaseIntent.getHomeActivity(LoginActivity.this, String.valueOf(LoginActivity.this.longitude), String.valueOf(LoginActivity.this.latitude), locationDescribe));
                    } else {
                        EMClient.getInstance()
                                .login(
                                        loginBean.getData().getItem().getU_username(),
                                        loginBean.getData().getItem().getU_password(),
                                        new EMCallBack() {//回调
                                            @Override
                                            public void onSuccess() {
                                                ToastUtil.shoShortMsgToast("成功");
                                                LoginActivity.this.startActivity(BaseIntent.getHomeActivity(LoginActivity.this, String.valueOf(LoginActivity.this.longitude), String.valueOf(LoginActivity.this.latitude), locationDescribe));
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {
                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                                ToastUtil.shoShortMsgToast("" + message);
                                            }
                                        });
                    }

                }
            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast("" + e.getMessage());
            }

            @Override
            public void onSuccessMsg(String message, String data) {
                ToastUtil.shoShortMsgToast(message);
            }
        });
    }

    /**
     * Created only in initLocation, which runs only after all permissions are held, so it can
     * still be null in onDestroy.
     */
    private LocationClient mLocationClient;
    private double longitude;//经度
    private double latitude;//纬度
    private String locationDescribe;//地址

    private void initLocation() { // 定位初始化
        // Built on the application context rather than this activity.
        mLocationClient = new LocationClient(BaseApp.getAppInstance()); // 声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(false);// 可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);// 可选，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
        // myLocationListener is set by its field initializer when the activity is constructed, so
        // it is already non-null when this runs.
        mLocationClient.registerLocationListener(myLocationListener); // 注册监听
        // start() launches the client, and requestLocation() asks for the single fix that scan
        // span 0 allows.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    /**
     * 微信登录
     *
     * @param code 微信授权返回的code
     */
    public void login_Wx(String code) {
        Log.v("locationDescribe", "" + "============");
        final JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts {"code": authCode} to the WeChat login endpoint.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.login_weChatLogin, json.toString(), "", new NetWorkCallBak<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                if (loginBean.getCode() == 500) {
                    // Same hand-off as the phone path: on code 500, the server-issued username and
                    // password plus current coordinates go to login().
                    login(loginBean.getData().getU_username(), loginBean.getData().getU_password(), String.valueOf(longitude), String.valueOf(latitude));
                }
            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast("" + e.getMessage());
            }

            @Override
            public void onSuccessMsg(String message, String data) {
                // Only this exact message text routes to the bind-phone screen. The data string is
                // parsed into BindPhoneBean, and its openid is passed along. Any other message is
                // dropped without feedback.
                if (message.equals("请输入手机号和验证码完成绑定")) {
                    BindPhoneBean bindPhoneBean = new Gson().fromJson(data, BindPhoneBean.class);
                    LoginActivity.this.startActivity(BaseIntent.getBindPhoneActivityActivity(LoginActivity.this, bindPhoneBean.getData().getU_openid()));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // mTimeCount is created in initView, so it exists here. Cancelling stops further onTick
        // calls from touching the send control once the activity is gone.
        mTimeCount.cancel();
        if (mLocationClient != null) {
            // The listener is unregistered before stopping, so no further result writes into this
            // activity's fields.
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Single listener instance shared by registration in initLocation and unregistration in
     * onDestroy. Both must use the same object.
     */
    MyLocationListener myLocationListener = new MyLocationListener(); // 回调监听

    // 定位结果回调，重写onReceiveLocation方法
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each delivered result overwrites all three fields that login(), login_Phone,
            // login_Wx and the home screen intents read.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            locationDescribe = location.getLocationDescribe();
            Log.i("locationxuezhiLogin", "location.getAddrStr()=" + location.getAddrStr() + longitude + "================" + latitude);
        }
    }

    /**
     * Both buttons only cancel the dialog and record nothing, so dismissing it either way leaves
     * "first" unset and the dialog returns next launch.
     */
    public void aboutPrivate() {
        View indexView = View.inflate(this, R.layout.item_layout_private, null);
        BuildBean buildBean = DialogUIUtils.showCustomAlert(this, indexView);//自定义布局
        buildBean.show();//显示弹窗
        final AlertDialog alertDialog = buildBean.alertDialog;
        // A BitmapDrawable with no bitmap replaces the window background, leaving only the custom
        // layout's own background visible.
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView tv_confirm = (TextView) indexView.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel = (TextView) indexView.findViewById(R.id.tv_logout_cancel);
        TextView tv_message = (TextView) indexView.findViewById(R.id.tv_message);
        TextPaint tp = tv_message.getPaint();
        tp.setFlags(0);// 去除下划线
        // Without LinkMovementMethod, the spans set by getClickableHtml would not receive taps.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        // The hrefs "1" and "2" are not used for routing: setLinkClickable sends both links to the
        // same About_PrivacyActivity.
        tv_message.setText(getClickableHtml("我已经阅读并同意<font color=\"#e99365\"><a href=\"1\">用户协议</a></font>" + "和" + "<font color=\"#e99365\"><a href=\"2\">隐私政策</a></font>"));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

    }

    /**
     * 将HTML中的链接替换为可点击的文本
     *
     * @param sourceString
     * @return
     */
    private CharSequence getClickableHtml(String sourceString) {
        // Parses the HTML, copies it into a mutable builder, then overlays a ClickableSpan on
        // every URLSpan range found. An input without links comes back unchanged.
        Spanned spannedHtml = Html.fromHtml(sourceString);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Spans are collected over the whole text, 0 to length.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 点击效果的实现方法
     *
     * @param clickableHtmlBuilder
     * @param urlSpan
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        //获取URLSpan在字符串当中的开始下标
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        //获取URLSpan在字符串当中的结束下标
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        //获取URLSpan原有的标记值
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // The click ignores which link was tapped and always opens About_PrivacyActivity.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击文本之后打开隐私协议页面
                Intent intent = new Intent(LoginActivity.this, About_PrivacyActivity.class);
                startActivity(intent);
            }
        };
        // The ClickableSpan reuses the URLSpan's start, end and flags. The original URLSpan stays
        // in place alongside it.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);

    }

    /**
     * Countdown that disables the resend control and shows the remaining seconds. Started only
     * from a successful sendVerfication, and cancelled in onDestroy.
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Kept so onTick can turn remaining milliseconds into whole units of the tick length.
         */
        private long countDownInterval;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            //UI
            send_ver_text.setText("重新发送");
            // Re-enables the control that onTick disabled, so a new code can be requested.
            send_ver_text.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            //UI
            send_ver_text.setEnabled(false);
            // Gray while counting.
            send_ver_text.setTextColor(Color.parseColor("#808080"));
            // Integer division, for example 45300 ms / 1000 = 45, shown as "剩余45秒".
            send_ver_text.setText("剩余" + millisUntilFinished / countDownInterval + "秒");

        }
    }
}
