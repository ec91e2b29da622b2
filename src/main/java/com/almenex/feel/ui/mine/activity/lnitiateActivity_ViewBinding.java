/*
 * Binds the started-meetings screen's back area and swipe-menu list to the activity's fields and
 * sends taps on the back area to onViewClicked(). unbind clears both fields, removes the back
 * area's listener and fails if called a second time.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class lnitiateActivity_ViewBinding implements Unbinder {
  private lnitiateActivity target;

  /**
   * Kept only so unbind can remove its click listener; the list gets no listener here because the
   * activity wires its own.
   */
  private View reBlackView;

  public lnitiateActivity_ViewBinding(lnitiateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public lnitiateActivity_ViewBinding(final lnitiateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    reBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The activity's initView sets this list's adapter, menus and touch listener, so it needs this
    // field set first.
    target.swipemenurecyclerview = Utils.findRequiredViewAsType(source, R.id.swipemenurecyclerview, "field 'swipemenurecyclerview'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    lnitiateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.swipemenurecyclerview = null;

    reBlackView.setOnClickListener(null);
    reBlackView = null;
  }
}
