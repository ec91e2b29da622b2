/*
 * Connects the views of a BindPhoneActivity to its fields and sends clicks on four of them to the
 * activity's onViewClicked. The constructor finds each view by id under the source view and casts
 * it to the field's type. For each clickable view it keeps the view in a private field and
 * installs a debouncing listener. unbind may run only once: it clears the activity's fields,
 * removes those listeners and drops the stored views.
 */
package com.almenex.feel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Null afterwards marks the binding as cleared, so a second
   * unbind throws.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener from the re_black view.
   */
  private View view7f090266;

  private View view7f0900fe;

  private View view7f0902b3;

  private View view7f090083;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ImageView. The message string names the
    // field in that error.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    view7f090266 = view;
    // All four listeners forward to the same onViewClicked, which has to tell the views apart by
    // the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_phone, "field 'edPhone' and method 'onViewClicked'");
    target.edPhone = Utils.castView(view, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // edVer gets no listener, so no view is stored for it and unbind only nulls its field.
    target.edVer = Utils.findRequiredViewAsType(source, R.id.ed_ver, "field 'edVer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_ver_text, "field 'sendVerText' and method 'onViewClicked'");
    target.sendVerText = Utils.castView(view, R.id.send_ver_text, "field 'sendVerText'", TextView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.reBlack = null;
    target.edPhone = null;
    target.edVer = null;
    target.sendVerText = null;
    target.btLogin = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
