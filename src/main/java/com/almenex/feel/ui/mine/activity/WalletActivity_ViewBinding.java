/*
 * Looks up the wallet screen's back area, amount text and three buttons in a view tree, stores
 * them in the activity's fields and sends taps on the back area and on each button to the
 * activity's single onViewClicked(View) method. The one-argument constructor searches the
 * activity's window decor view, so it only works once the layout has been set. unbind reverses all
 * of this and may be called only once.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value here marks the bindings as already
   * cleared.
   */
  private WalletActivity target;

  /**
   * Kept so unbind can detach each click listener; textMany gets no listener, so it has no such
   * field.
   */
  private View reBlackView;
  private View btReflectView;
  private View btIncomeView;
  private View btRecordingView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife raises when the id is missing
    // from the tree or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    reBlackView = view;
    // Each listener passes the clicked view on, so the one handler in the activity can tell the
    // back area from the three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMany = Utils.findRequiredViewAsType(source, R.id.text_many, "field 'textMany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_reflect, "field 'btReflect' and method 'onViewClicked'");
    target.btReflect = Utils.castView(view, R.id.bt_reflect, "field 'btReflect'", Button.class);
    btReflectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_income, "field 'btIncome' and method 'onViewClicked'");
    target.btIncome = Utils.castView(view, R.id.bt_income, "field 'btIncome'", Button.class);
    btIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recording, "field 'btRecording' and method 'onViewClicked'");
    target.btRecording = Utils.castView(view, R.id.bt_recording, "field 'btRecording'", Button.class);
    btRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.textMany = null;
    target.btReflect = null;
    target.btIncome = null;
    target.btRecording = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    reBlackView.setOnClickListener(null);
    reBlackView = null;
    btReflectView.setOnClickListener(null);
    btReflectView = null;
    btIncomeView.setOnClickListener(null);
    btIncomeView = null;
    btRecordingView.setOnClickListener(null);
    btRecordingView = null;
  }
}
