/*
 * Connects City_Types_Activity's five views to its fields and gives each a debounced click
 * listener that calls the activity's onViewClicked. The View references kept in private fields let
 * unbind remove those listeners after it has nulled the activity's fields, and unbind then refuses
 * to run again.
 */
package com.almenex.feel.ui.meet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class City_Types_Activity_ViewBinding implements Unbinder {
  private City_Types_Activity target;

  /**
   * These five references mirror the activity's fields and exist only so unbind can still reach
   * the views once those fields are null.
   */
  private View backImageView;

  private View reBlackView;

  private View reOneView;

  private View reTwoView;

  private View reThreeView;

  @UiThread
  public City_Types_Activity_ViewBinding(City_Types_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public City_Types_Activity_ViewBinding(City_Types_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click's
    // reset has been posted to the main thread, so a quick double tap on a row starts one screen,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    reBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_one, "field 'reOne' and method 'onViewClicked'");
    target.reOne = Utils.castView(view, R.id.re_one, "field 'reOne'", RelativeLayout.class);
    reOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_two, "field 'reTwo' and method 'onViewClicked'");
    target.reTwo = Utils.castView(view, R.id.re_two, "field 'reTwo'", RelativeLayout.class);
    reTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_three, "field 'reThree' and method 'onViewClicked'");
    target.reThree = Utils.castView(view, R.id.re_three, "field 'reThree'", RelativeLayout.class);
    reThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    City_Types_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated call fails at the check above.
    this.target = null;

    target.backImage = null;
    target.reBlack = null;
    target.reOne = null;
    target.reTwo = null;
    target.reThree = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
    reBlackView.setOnClickListener(null);
    reBlackView = null;
    reOneView.setOnClickListener(null);
    reOneView = null;
    reTwoView.setOnClickListener(null);
    reTwoView = null;
    reThreeView.setOnClickListener(null);
    reThreeView = null;
  }
}
