/*
 * Shows an instructions image that Glide loads from a path under URLConstant.BASE_URL into imag,
 * and closes when the back bar is tapped.
 */
package com.almenex.feel.ui.mine.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;

public class User_instructionsActivity extends BaseActivtiy {
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.imag)
    ImageView imag;
    /**
     * Built by plain concatenation, so BASE_URL must end with a slash for the path to join
     * correctly.
     */
    String url= URLConstant.BASE_URL+"files/shuoming.png";
    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        // Glide.with(this) ties the request to this activity's lifecycle, so loading stops when
        // the screen is destroyed.
        Glide.with(this).load(url).into(imag);
    }

    @Override
    protected void initEventData() {

    }

    @OnClick(R.id.re_black)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_user_instructions;
    }

}
