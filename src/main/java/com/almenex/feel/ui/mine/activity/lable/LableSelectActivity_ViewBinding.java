/*
 * Binds the label selection screen's back area, image, type text, flow layout, expand layout and
 * Next button to the activity's fields. It sends taps on the back area to onViewClicked(), which
 * takes no argument. Only the back area gets a listener here; the activity wires the Next button
 * and the tags itself in initView, which relies on these fields being set.
 */
package com.almenex.feel.ui.mine.activity.lable;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.almenex.feel.utils.base.ExpandLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LableSelectActivity_ViewBinding implements Unbinder {
  private LableSelectActivity target;

  /**
   * The only stored view, since it is the only one whose click listener unbind must remove.
   */
  private View reBlackView;

  public LableSelectActivity_ViewBinding(LableSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LableSelectActivity_ViewBinding(final LableSelectActivity target, View source) {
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
    target.selectLableImage = Utils.findRequiredViewAsType(source, R.id.select_lable_image, "field 'selectLableImage'", ImageView.class);
    target.selectTeTypes = Utils.findRequiredViewAsType(source, R.id.select_te_types, "field 'selectTeTypes'", TextView.class);
    target.selectlableFlowLayouts = Utils.findRequiredViewAsType(source, R.id.selectlable_flow_layouts, "field 'selectlableFlowLayouts'", TagFlowLayout.class);
    target.selectlableExpand = Utils.findRequiredViewAsType(source, R.id.selectlable_expand, "field 'selectlableExpand'", ExpandLayout.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
  }

  @Override
  public void unbind() {
    LableSelectActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.selectLableImage = null;
    target.selectTeTypes = null;
    target.selectlableFlowLayouts = null;
    target.selectlableExpand = null;
    target.bt_next = null;

    // Clearing the listener stops the back area from holding the activity through the anonymous
    // listener.
    reBlackView.setOnClickListener(null);
    reBlackView = null;
  }
}
