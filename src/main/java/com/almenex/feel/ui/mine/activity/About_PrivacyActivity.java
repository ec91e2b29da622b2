/*
 * Shows a document page in a web view. On start it reads the saved token and calls setVariables,
 * which logs the current privacy text and loads a fixed address into webView1. xieyi_get posts the
 * user id under co_uid with that token. It stores the returned data in privacy and calls
 * setVariables again, so the page is reloaded after each successful reply. The back bar only
 * finishes the activity.
 */
package com.almenex.feel.ui.mine.activity;

import android.util.Log;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.ui.mine.bean.AboutBean;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app  隐私协议
 */
public class About_PrivacyActivity extends BaseActivtiy {
    /**
     * Read from shared preferences in initView and sent as the auth token by xieyi_get, so
     * initView must run before any request.
     */
    private String token;
    String privacy;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.webView1)
    WebView webView1;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_about__privacy;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        token = SharedPreferenceUtils.getStringValue(About_PrivacyActivity.this, "token", "");
        setVariables();

    }

    @Override
    protected void initEventData() {

    }

    @OnClick(R.id.re_black)
    public void onViewClicked() {
        finish();
    }

    public void xieyi_get(String u_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("co_uid", u_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.xieyi_get,
                jsonObject.toString(), token, new NetWorkCallBak<AboutBean>() {

                    @Override
                    public void onSuccess(AboutBean dataBean) {

                        // Only the success path acts: OnError and onSuccessMsg do nothing, so a
                        // failed call leaves privacy and the page as they were.
                        privacy = dataBean.getData();
                        setVariables();
                    }

                    @Override
                    public void OnError(Throwable e) {

                    }

                    @Override
                    public void onSuccessMsg(String msg, String hint) {


                    }

                });
    }

    private void setVariables() {
        Log.v("xue", "==== setVariables========" + privacy);

        webView1.loadUrl("http://docs.example:8754/files/terms.txt");
    }
}
