/*
 * Binds LoginActivity's views to its fields and routes clicks on the login button, send-code text,
 * privacy text and WeChat view to onViewClicked. The constructor looks up each id under the given
 * root with ButterKnife's Utils, which throws when a required view is missing or has the wrong
 * type. It keeps the four clickable views so unbind can detach their listeners and null every
 * field. unbind may run only once. Clicks go through DebouncingOnClickListener, which drops rapid
 * repeat clicks.
 */
package com.almenex.feel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Null afterwards marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners. Non-clickable views need no
   * reference.
   */
  private View loginButtonView;
  private View sendVerTextView;
  private View privatyView;
  private View wxLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt_login, "field 'bt'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_ver_text, "field 'send_ver_text' and method 'onViewClicked'");
    target.send_ver_text = Utils.castView(view, R.id.send_ver_text, "field 'send_ver_text'", TextView.class);
    sendVerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so lookup and cast happen in one call.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_ver = Utils.findRequiredViewAsType(source, R.id.ed_ver, "field 'ed_ver'", EditText.class);
    target.lin_phone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'lin_phone'", LinearLayout.class);
    target.lin_password = Utils.findRequiredViewAsType(source, R.id.lin_password, "field 'lin_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.privaty, "field 'privaty' and method 'onViewClicked'");
    target.privaty = Utils.castView(view, R.id.privaty, "field 'privaty'", TextView.class);
    privatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wx_login has a click handler but no field in LoginActivity, so only the listener is wired.
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClicked'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt = null;
    target.send_ver_text = null;
    target.ed_phone = null;
    target.ed_ver = null;
    target.lin_phone = null;
    target.lin_password = null;
    target.privaty = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    sendVerTextView.setOnClickListener(null);
    sendVerTextView = null;
    privatyView.setOnClickListener(null);
    privatyView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
