/*
 * Template every screen extends. onCreate does the shared setup and then calls the subclass hooks,
 * and onDestroy undoes the registration and the view binding. Subclasses supply the layout id and
 * the hook bodies, and can call hintKbTwo to hide the keyboard.
 */
package com.almenex.feel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.almenex.feel.app.BaseApp;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds the views, registers with BaseApp, then runs
 * initialization, initView and initEventData in that order.
 */
public abstract class BaseActivtiy extends AppCompatActivity {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getActivtiyLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout. The
        // next line casts getApplication() to BaseApp, so the app has to run with BaseApp as its
        // Application.
        unbinder = ButterKnife.bind(this);
        ((BaseApp) getApplication()).addActivity_(this);
        initialization();
        initView();
        initEventData();
    }

    protected abstract int getActivtiyLayoutId();

    /**
     * Runs before initView, so subclasses such as ChatActivity read their intent extras here for
     * initView to show.
     */
    protected abstract void initialization();

    protected abstract void initView();

    protected abstract void initEventData();

    /**
     * 隐藏软键盘
     */
    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((BaseApp) getApplication()).removeActivity_(this);
        // Null only if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
