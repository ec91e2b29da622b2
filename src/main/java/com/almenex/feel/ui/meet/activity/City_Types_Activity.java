/*
 * Lets the user pick the kind of meet to publish: the back image closes the screen, and each of
 * three rows opens the release screen with its own type label built by
 * BaseIntent.getRelease_MeetActivity. The lifecycle hooks are empty, so all behaviour lives in
 * onViewClicked.
 */
package com.almenex.feel.ui.meet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;

public class City_Types_Activity extends BaseActivtiy {


    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.re_one)
    RelativeLayout reOne;
    @BindView(R.id.re_two)
    RelativeLayout reTwo;
    @BindView(R.id.re_three)
    RelativeLayout reThree;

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
        return R.layout.activity_city__types_;
    }

    /**
     * ButterKnife routes clicks on all five listed ids here, and the switch picks the action by
     * id.
     */
    @OnClick({R.id.back_image, R.id.re_black, R.id.re_one,R.id.re_three,R.id.re_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            // The rows differ only in the label string passed to the intent builder, and this
            // screen stays open underneath the release screen.
            case R.id.re_one:
                startActivity(BaseIntent.getRelease_MeetActivity(this, "线下"));
                break;
            case R.id.re_three:
                startActivity(BaseIntent.getRelease_MeetActivity(this, "私人订制"));
                break;
            case R.id.re_two:
                startActivity(BaseIntent.getRelease_MeetActivity(this, "线上"));
                break;
        }
    }
}
