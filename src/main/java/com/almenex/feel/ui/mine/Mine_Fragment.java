/*
 * Runs the signed-in user's profile screen. On initialization it reads the saved head image path,
 * nickname, constellation and token from shared preferences and fills the header views. Each tap
 * on a row goes to onViewClicked, which starts an activity, shows a toast, opens a contact dialog
 * filled by a network call, or posts an order request. Both network requests send the token read
 * in initialization, so initialization must run before any click. Through the static mine_fragment
 * handle, other screens can push new header values while the views are bound.
 */
package com.almenex.feel.ui.mine;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.find.bean.BusinessBean;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.wx.bean.WxPay;
import com.almenex.feel.wxapi.WxBean;

import org.json.JSONException;
import org.json.JSONObject;

public class Mine_Fragment extends BaseFragment {
    @BindView(R.id.re_bg)
    RelativeLayout reBg;
    @BindView(R.id.lini_lnitiate)
    LinearLayout liniLnitiate;
    @BindView(R.id.line_participate)
    LinearLayout lineParticipate;
    @BindView(R.id.lin_favorites)
    LinearLayout linFavorites;
    @BindView(R.id.re_one)
    RelativeLayout reOne;
    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;
    @BindView(R.id.line_contact)
    LinearLayout lineContact;
    @BindView(R.id.lin_cooperation)
    LinearLayout linCooperation;
    @BindView(R.id.mine_image)
    ImageView mine_image;
    @BindView(R.id.mine_niceName)
    TextView mine_niceName;
    @BindView(R.id.mine_constellation)
    TextView mine_constellation;
    /**
     * Auth token from shared preferences, or an empty string if none was saved; both business_get
     * and wxPay_unifiedOrder send it with their requests.
     */
    private String token;
    /**
     * Static handle set in initialization(), so other screens can call
     * updateImage/updateNiceName/updateConstellatio. It is cleared in onDestroyView, when its views
     * are unbound.
     */
    public static Mine_Fragment mine_fragment;
    /**
     * Created in initialization and filled in place by the success callback of wxPay_unifiedOrder;
     * each successful response overwrites all seven of its fields.
     */
    private WxPay wxPay;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mine_;
    }

    @Override
    protected void initialization() {
        wxPay = new WxPay();
        mine_fragment = this;
        String uploadHeader = SharedPreferenceUtils.getStringValue(getContext(), "headImage", "");
        String niceName = SharedPreferenceUtils.getStringValue(getContext(), "niceName", "");
        String u_constellation = SharedPreferenceUtils.getStringValue(getContext(), "u_constellation", "");
        token = SharedPreferenceUtils.getStringValue(getContext(), "token", "");

        // The header is filled only when all three saved values are non-empty. If any one is
        // missing, for example a saved nickname but no constellation, none of the three views is
        // touched and the layout defaults stay.
        if (!uploadHeader.isEmpty() && !niceName.isEmpty() && !u_constellation.isEmpty()) {
            updateImage(uploadHeader);
            updateNiceName(niceName);
            updateConstellatio(u_constellation);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handle is cleared only if it still points at this instance, so an older fragment
        // being torn down does not unset a newer one that already replaced it.
        if (mine_fragment == this) {
            mine_fragment = null;
        }
    }

    /**
     * These ids must match the ones wired in Mine_Fragment_ViewBinding, since that class attaches
     * the listeners that call this method; an id with no case below falls to default and does
     * nothing.
     */
    @OnClick({R.id.re_bg, R.id.lini_lnitiate, R.id.line_participate, R.id.lin_favorites,
            R.id.lin_wallet, R.id.line_contact, R.id.lin_cooperation, R.id.lin_password, R.id.bt, R.id.user_instructions, R.id.about_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_bg:
                startActivity(BaseIntent.getMineDetailsActivity(getContext()));
                break;
            case R.id.lini_lnitiate://我发起的
                startActivity(BaseIntent.getlnitiateActivity(getContext()));
                break;
            case R.id.line_participate://我参与的
                startActivity(BaseIntent.getParticipateActivity(getContext()));
                break;
            case R.id.lin_favorites://我收藏的
                startActivity(BaseIntent.getFavoritesActivity(getContext()));
                break;
            case R.id.lin_wallet://我的钱包
                startActivity(BaseIntent.getWalletActivity(getContext()));
                break;
            // The contact row opens nothing and only shows a short toast.
            case R.id.line_contact:
                ToastUtil.shoShortMsgToast("暂未开放");
                break;
            case R.id.lin_cooperation:
                //商务合作
                View viewObj = View.inflate(getActivity(), R.layout.item_mine_layout, null);
                BuildBean buildBean = DialogUIUtils.showCustomAlert(getActivity(), viewObj);
                buildBean.show();
                AlertDialog alertDialog = buildBean.alertDialog;
                Window dialogWindow = alertDialog.getWindow();
                // An empty BitmapDrawable replaces the window background, so only the inflated
                // layout's own background shows around the content.
                dialogWindow.setBackgroundDrawable(new BitmapDrawable());//去除边框背景
                TextView mail = viewObj.findViewById(R.id.mailbox);
                TextView phone = viewObj.findViewById(R.id.phone);
                TextView wechat = viewObj.findViewById(R.id.wechat);
                business_get("", mail, phone, wechat);
                ImageView image_cancle = viewObj.findViewById(R.id.image_cancle);
                // The close icon cancels the dialog through the local alertDialog captured by this
                // listener.
                image_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
                break;
            case R.id.lin_password:
                startActivity(BaseIntent.getSettingPasswordOneActivity(getContext()));
                break;
            // Posts an order request; its result only updates the wxPay field.
            case R.id.bt:
                //微信支付
                wxPay_unifiedOrder();
                break;
            case R.id.user_instructions:
                startActivity(BaseIntent.getUser_instructionsActivity(getContext()));
                break;
            case R.id.about_private:
                startActivity(BaseIntent.getAbout_PrivacyActivity(getContext()));
                break;
            default:
                break;
        }
    }

    //修改头像
    public void updateImage(String uploadHeader) {
        // Loads BASE_URL joined with the saved relative path, cropped to a circle. The bundled
        // head image is loaded as a thumbnail request, so it shows until the remote image arrives;
        // getContext() requires the fragment to be attached.
        RequestOptions requestOptions = new RequestOptions().circleCrop();
        Glide.with(getContext()).load(URLConstant.BASE_URL + uploadHeader).apply(requestOptions)
                .thumbnail(Glide.with(mine_image)
                        .load(R.mipmap.mine_head_image)).into(mine_image);
    }

    //修改昵称
    public void updateNiceName(String niceName) {
        mine_niceName.setText(niceName);
    }

    //修改星座
    public void updateConstellatio(String u_constellation) {
        mine_constellation.setText(u_constellation);
    }

    /***
     * 商务合作接口
     */
    public void business_get(String me_uid, TextView mail, TextView phone, TextView wechat) {
        // The body holds a single me_uid field. If put fails, the catch only prints the stack
        // trace and the request is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("me_uid", me_uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success, each dialog text view gets a fixed label followed by the matching response
        // value. onSuccessMsg and OnError only show a toast and leave the views with their layout
        // text.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.business_get, object.toString(), token, new NetWorkCallBak<BusinessBean>() {
            @Override
            public void onSuccess(BusinessBean businessBean) {
                mail.setText("邮箱： " + businessBean.getData().getMail());
                phone.setText("电话： " + businessBean.getData().getPhone());
                wechat.setText("微信： " + businessBean.getData().getWechart());
            }

            @Override
            public void OnError(Throwable throwable) {
                ToastUtil.shoShortMsgToast(throwable.getMessage());
            }

            @Override
            public void onSuccessMsg(String msg, String data) {
                ToastUtil.shoShortMsgToast(msg);
            }
        });

    }

    public void wxPay_unifiedOrder() {
        // The order body carries order number, amount and description, all as strings, and is
        // posted together with the token.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", "1111111111111a");//订单号
            object.put("amount", "0.01");//金额
            object.put("body", "文化");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success, seven values from the response data are copied into wxPay, with getPackageX
        // supplying the package value; the appid is also logged at verbose level.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.wxPay_unifiedOrder, object.toString(), token, new NetWorkCallBak<WxBean>() {
            @Override
            public void onSuccess(WxBean wxBean) {
                Log.v("xue", "==========" + wxBean.getData().getAppid());
                wxPay.setAppId(wxBean.getData().getAppid());
                wxPay.setPackageValue(wxBean.getData().getPackageX());
                wxPay.setPartnerId(wxBean.getData().getPartnerid());
                wxPay.setPrepayId(wxBean.getData().getPrepayid());
                wxPay.setSign(wxBean.getData().getSign());
                wxPay.setTimeStamp(wxBean.getData().getTimestamp());
                wxPay.setNonceStr(wxBean.getData().getNoncestr());

            }

            @Override
            public void OnError(Throwable throwable) {

            }

            @Override
            public void onSuccessMsg(String msg, String data) {

            }
        });
    }


}
