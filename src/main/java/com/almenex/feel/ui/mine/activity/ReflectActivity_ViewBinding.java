/*
 * Binds ReflectActivity's seven view fields to views found under a root view and routes clicks on
 * four of them to its onViewClicked. Each clickable view is looked up as a plain View, cast on its
 * own, and kept in a private field so unbind can detach its listener. The other three views are
 * found and cast in one step. unbind reverses all of this and may run only once.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class ReflectActivity_ViewBinding implements Unbinder {
  private ReflectActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity's own field is nulled first.
   */
  private View reBlackView;
  private View linAlipayView;
  private View linWxView;
  private View btReflectView;

  public ReflectActivity_ViewBinding(ReflectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They call the activity directly,
   * not through this.target, so they still reach it until unbind removes them.
   */
  public ReflectActivity_ViewBinding(final ReflectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    reBlackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next loop
    // after an accepted click, so a rapid double tap on the back bar reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text has no click handler, so it is found and cast in one step and not kept for
    // unbind.
    target.edMany = Utils.findRequiredViewAsType(source, R.id.ed_many, "field 'edMany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_alipay, "field 'linAlipay' and method 'onViewClicked'");
    target.linAlipay = Utils.castView(view, R.id.lin_alipay, "field 'linAlipay'", LinearLayout.class);
    linAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wx, "field 'linWx' and method 'onViewClicked'");
    target.linWx = Utils.castView(view, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    linWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reflect, "field 'btReflect' and method 'onViewClicked'");
    target.btReflect = Utils.castView(view, R.id.bt_reflect, "field 'btReflect'", Button.class);
    btReflectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alipay_image = Utils.findRequiredViewAsType(source, R.id.alipay_image, "field 'alipay_image'", ImageView.class);
    target.wx_image = Utils.findRequiredViewAsType(source, R.id.wx_image, "field 'wx_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReflectActivity target = this.target;
    // this.target is nulled right after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.edMany = null;
    target.linAlipay = null;
    target.linWx = null;
    target.btReflect = null;
    target.alipay_image = null;
    target.wx_image = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped.
    reBlackView.setOnClickListener(null);
    reBlackView = null;
    linAlipayView.setOnClickListener(null);
    linAlipayView = null;
    linWxView.setOnClickListener(null);
    linWxView = null;
    btReflectView.setOnClickListener(null);
    btReflectView = null;
  }
}
