/*
 * Wallet screen with a balance text and three buttons. Clicks go through one handler, which closes
 * the screen for the back bar and opens ReflectActivity for the reflect button.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;

public class WalletActivity extends BaseActivtiy {
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.bt_income)
    Button btIncome;
    @BindView(R.id.bt_recording)
    Button btRecording;
    @BindView(R.id.text_many)
    TextView textMany;
    @BindView(R.id.bt_reflect)
    Button btReflect;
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
        return R.layout.activity_wallet;
    }


    @OnClick({R.id.re_black, R.id.bt_reflect, R.id.bt_income, R.id.bt_recording})
    public void onViewClicked(View view) {
        // The view's id picks the case, and an id with no case of its own leaves the screen
        // unchanged.
        switch (view.getId()) {
            case R.id.re_black:
                finish();
                break;
            case R.id.bt_income:

                break;
            case R.id.bt_reflect:
                // Starts ReflectActivity from the intent BaseIntent builds, without finishing this
                // screen.
                startActivity(BaseIntent.getReflectActivity(this));
                break;
        }
    }
}
