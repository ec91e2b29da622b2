/*
 * Binds SettingPasswordTwoActivity's back bar, two code views and button. Only the button gets a
 * click listener, which calls the no-argument onViewClicked, so only that view is kept for unbind.
 * A lookup throws with the field name when an id is missing or the view has a different type.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.tuo.customview.VerificationCodeView;

public class SettingPasswordTwoActivity_ViewBinding implements Unbinder {
  private SettingPasswordTwoActivity target;

  private View btLoginView;

  public SettingPasswordTwoActivity_ViewBinding(SettingPasswordTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordTwoActivity_ViewBinding(final SettingPasswordTwoActivity target,
      View source) {
    this.target = target;

    // Holds the one clickable view found further down.
    View view;
    // reBlack is bound but gets no listener here, so tapping it does nothing through this binding.
    target.reBlack = Utils.findRequiredViewAsType(source, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", VerificationCodeView.class);
    target.twoPassword = Utils.findRequiredViewAsType(source, R.id.two_password, "field 'twoPassword'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasswordTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.password = null;
    target.twoPassword = null;
    target.btLogin = null;

    // The button's listener holds the activity, so it is removed before the reference is dropped.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
