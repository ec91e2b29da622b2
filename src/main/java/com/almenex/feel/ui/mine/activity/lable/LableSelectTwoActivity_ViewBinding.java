/*
 * Links four view fields of a LableSelectTwoActivity to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under the given root, and ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind works only once.
 */
package com.almenex.feel.ui.mine.activity.lable;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.almenex.feel.utils.base.ExpandLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LableSelectTwoActivity_ViewBinding implements Unbinder {
  private LableSelectTwoActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set, or the required
   * lookups throw.
   */
  public LableSelectTwoActivity_ViewBinding(LableSelectTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LableSelectTwoActivity_ViewBinding(LableSelectTwoActivity target, View source) {
    this.target = target;

    target.selectlableFlowLayouts = Utils.findRequiredViewAsType(source, R.id.selectlable_flow_layout, "field 'selectlableFlowLayouts'", TagFlowLayout.class);
    target.selectlableExpand = Utils.findRequiredViewAsType(source, R.id.selectlable_expand, "field 'selectlableExpand'", ExpandLayout.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.bt_stop = Utils.findRequiredViewAsType(source, R.id.bt_stop, "field 'bt_stop'", Button.class);
  }

  @Override
  public void unbind() {
    LableSelectTwoActivity target = this.target;
    // The first call clears the target, so a second unbind throws before it reaches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectlableFlowLayouts = null;
    target.selectlableExpand = null;
    target.bt_next = null;
    target.bt_stop = null;
  }
}
