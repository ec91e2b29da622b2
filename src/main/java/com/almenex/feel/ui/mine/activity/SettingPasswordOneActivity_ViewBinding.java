/*
 * Wires SettingPasswordOneActivity. The back bar, send button and next button are found, cast,
 * stored on the activity and routed to onViewClicked. The two edit texts are found and cast
 * directly. The three clickable views are also kept here so unbind can detach their listeners. A
 * missing id or wrong view type throws from Utils with the field name, and unbind may run only
 * once.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class SettingPasswordOneActivity_ViewBinding implements Unbinder {
  private SettingPasswordOneActivity target;

  private View reBlackView;
  private View sendVerBtView;
  private View btLoginView;

  public SettingPasswordOneActivity_ViewBinding(SettingPasswordOneActivity target) {
    // Uses the decor view as the root, so every id must lie inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordOneActivity_ViewBinding(final SettingPasswordOneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    reBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_ver_bt, "field 'sendVerBt' and method 'onViewClicked'");
    target.sendVerBt = Utils.castView(view, R.id.send_ver_bt, "field 'sendVerBt'", Button.class);
    sendVerBtView = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingPasswordOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    // Once this is null, TimeCount's onTick sees it and leaves the button alone.
    target.sendVerBt = null;
    target.btLogin = null;
    target.ed_phone = null;
    target.ed_password = null;

    reBlackView.setOnClickListener(null);
    reBlackView = null;
    sendVerBtView.setOnClickListener(null);
    sendVerBtView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
