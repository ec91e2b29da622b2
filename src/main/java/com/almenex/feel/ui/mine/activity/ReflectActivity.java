/*
 * Screen with an amount field and two payment options. Tapping an option swaps the two indicator
 * images, so exactly one shows the selected icon, and records the choice in isAlipay. The back bar
 * closes the screen. ReflectActivity_ViewBinding fills the view fields and routes the clicks to
 * onViewClicked.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.base.BaseActivtiy;

public class ReflectActivity extends BaseActivtiy {
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.ed_many)
    EditText edMany;
    @BindView(R.id.alipay_image)
    ImageView alipay_image;
    @BindView(R.id.wx_image)
    ImageView wx_image;
    @BindView(R.id.lin_alipay)
    LinearLayout linAlipay;
    @BindView(R.id.lin_wx)
    LinearLayout linWx;
    @BindView(R.id.bt_reflect)
    Button btReflect;
    /**
     * Starts false; only the click handler changes it, with the wx option setting true and the
     * alipay option setting false.
     */
    boolean isAlipay=false;
    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEventData() {

    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_reflect;
    }


    @OnClick({R.id.re_black, R.id.lin_alipay, R.id.lin_wx, R.id.bt_reflect})
    public void onViewClicked(View view) {
        // One handler serves four views, and the view's id picks the case.
        switch (view.getId()) {
            case R.id.re_black:
                finish();
                break;
            case R.id.lin_alipay:
                // Both images are set on every tap, so the earlier selection is cleared whichever
                // option was chosen before.
                alipay_image.setImageResource(R.mipmap.aliplay_select);
                wx_image.setImageResource(R.mipmap.aliplay_selectno);
                isAlipay=false;

                break;
            case R.id.lin_wx:
                alipay_image.setImageResource(R.mipmap.aliplay_selectno);
                wx_image.setImageResource(R.mipmap.aliplay_select);
                isAlipay=true;
                break;
            case R.id.bt_reflect:

                break;
        }
    }
}
