/*
 * Looks up every view the friend-details screen needs from a root view, assigns each to the
 * activity's matching field, and wires five clickable views to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener setup in one pass. unbind reverses that
 * pass: it clears the stored target, nulls every view field on the activity, and detaches the
 * listeners. The five view fields here exist only so unbind can reach the clickable views again.
 * unbind may run once per binding; a second call throws.
 */
package com.almenex.feel.im_ui.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.almenex.feel.utils.base.ExpandLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FriendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  private FriendDetailsActivity target;

  /**
   * Clickable view kept so unbind can remove its listener; the same holds for the four view fields
   * below.
   */
  private View view7f0901aa;

  private View view7f090170;

  private View view7f090250;

  private View view7f09007c;

  private View view7f09006f;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's layout are
   * found; the content must already be set, or the required lookups fail.
   */
  public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field if the id is missing
   * from source or the view has another type, so the layout must contain every id used here;
   * fields assigned before a failing lookup stay set.
   */
  public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view while it is looked up, cast and given a listener.
    View view;
    target.mineDetailsHeadImage = Utils.findRequiredViewAsType(source, R.id.mine_details_headImage, "field 'mineDetailsHeadImage'", ImageView.class);
    target.mineNiceName = Utils.findRequiredViewAsType(source, R.id.mine_niceName, "field 'mineNiceName'", TextView.class);
    target.updateNiceName = Utils.findRequiredViewAsType(source, R.id.update_niceName, "field 'updateNiceName'", LinearLayout.class);
    target.reBlack = Utils.findRequiredViewAsType(source, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    target.edPost = Utils.findRequiredViewAsType(source, R.id.ed_post, "field 'edPost'", TextView.class);
    target.reEdPostioning = Utils.findRequiredViewAsType(source, R.id.re_ed_postioning, "field 'reEdPostioning'", RelativeLayout.class);
    target.timeDate = Utils.findRequiredViewAsType(source, R.id.time_date, "field 'timeDate'", TextView.class);
    target.elEdDate = Utils.findRequiredViewAsType(source, R.id.el_ed_date, "field 'elEdDate'", RelativeLayout.class);
    target.teConstellation = Utils.findRequiredViewAsType(source, R.id.te_constellation, "field 'teConstellation'", TextView.class);
    target.mineAge = Utils.findRequiredViewAsType(source, R.id.mine_age, "field 'mineAge'", TextView.class);
    target.mineGerder = Utils.findRequiredViewAsType(source, R.id.mine_gerder, "field 'mineGerder'", TextView.class);
    target.elEdGender = Utils.findRequiredViewAsType(source, R.id.el_ed_gender, "field 'elEdGender'", RelativeLayout.class);
    // Clickable views follow a fixed sequence: find the view, cast it into the activity's field,
    // remember it for unbind, then attach a listener; the description string names both the field
    // and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.lin_many, "field 'linMany' and method 'onViewClicked'");
    target.linMany = Utils.castView(view, R.id.lin_many, "field 'linMany'", LinearLayout.class);
    view7f0901aa = view;
    // Debounced listener that forwards the clicked view to onViewClicked, so rapid repeat taps are
    // filtered before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five handlers call the same method, so the activity must tell the views apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.reLable = Utils.findRequiredViewAsType(source, R.id.re_lable, "field 'reLable'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_expand, "field 'imageExpand' and method 'onViewClicked'");
    target.imageExpand = Utils.castView(view, R.id.image_expand, "field 'imageExpand'", ImageView.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each section pairs a TagFlowLayout with an ExpandLayout, and most add a LinearLayout
    // container; these are plain lookups with no listeners.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandLayout.class);
    target.flowLayoutMeet = Utils.findRequiredViewAsType(source, R.id.flow_layout_meet, "field 'flowLayoutMeet'", TagFlowLayout.class);
    target.expandMeet = Utils.findRequiredViewAsType(source, R.id.expand_meet, "field 'expandMeet'", ExpandLayout.class);
    target.linMeet = Utils.findRequiredViewAsType(source, R.id.lin_meet, "field 'linMeet'", LinearLayout.class);
    target.flowLayoutTandian = Utils.findRequiredViewAsType(source, R.id.flow_layout_tandian, "field 'flowLayoutTandian'", TagFlowLayout.class);
    target.expandTandian = Utils.findRequiredViewAsType(source, R.id.expand_tandian, "field 'expandTandian'", ExpandLayout.class);
    target.linTandian = Utils.findRequiredViewAsType(source, R.id.lin_tandian, "field 'linTandian'", LinearLayout.class);
    target.flowLayoutGourmet = Utils.findRequiredViewAsType(source, R.id.flow_layout_gourmet, "field 'flowLayoutGourmet'", TagFlowLayout.class);
    target.expandGourmet = Utils.findRequiredViewAsType(source, R.id.expand_gourmet, "field 'expandGourmet'", ExpandLayout.class);
    target.linGourmet = Utils.findRequiredViewAsType(source, R.id.lin_gourmet, "field 'linGourmet'", LinearLayout.class);
    target.flowLayoutHaveFun = Utils.findRequiredViewAsType(source, R.id.flow_layout_have_fun, "field 'flowLayoutHaveFun'", TagFlowLayout.class);
    target.expandHaveFun = Utils.findRequiredViewAsType(source, R.id.expand_have_fun, "field 'expandHaveFun'", ExpandLayout.class);
    target.linHaveFun = Utils.findRequiredViewAsType(source, R.id.lin_have_fun, "field 'linHaveFun'", LinearLayout.class);
    target.personalityImageAdd = Utils.findRequiredViewAsType(source, R.id.personality_image_add, "field 'personalityImageAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personality_image_expand, "field 'personalityImageExpand' and method 'onViewClicked'");
    target.personalityImageExpand = Utils.castView(view, R.id.personality_image_expand, "field 'personalityImageExpand'", ImageView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personalityFlowLayout = Utils.findRequiredViewAsType(source, R.id.personality_flow_layout, "field 'personalityFlowLayout'", TagFlowLayout.class);
    target.personalityExpand = Utils.findRequiredViewAsType(source, R.id.personality_expand, "field 'personalityExpand'", ExpandLayout.class);
    target.personalityFlowLayoutTwo = Utils.findRequiredViewAsType(source, R.id.personality_flow_layout_two, "field 'personalityFlowLayoutTwo'", TagFlowLayout.class);
    target.personalityExpandTwo = Utils.findRequiredViewAsType(source, R.id.personality_expand_two, "field 'personalityExpandTwo'", ExpandLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_attention, "field 'bt_attention' and method 'onViewClicked'");
    target.bt_attention = Utils.castView(view, R.id.bt_attention, "field 'bt_attention'", Button.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    // back_image has no field on the activity; the view is held only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before nulling the views makes a second
    // unbind hit the null check and throw instead of running again.
    FriendDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.mineDetailsHeadImage = null;
    target.mineNiceName = null;
    target.updateNiceName = null;
    target.reBlack = null;
    target.edPost = null;
    target.reEdPostioning = null;
    target.timeDate = null;
    target.elEdDate = null;
    target.teConstellation = null;
    target.mineAge = null;
    target.mineGerder = null;
    target.elEdGender = null;
    target.linMany = null;
    target.reLable = null;
    target.imageExpand = null;
    target.flowLayout = null;
    target.expand = null;
    target.flowLayoutMeet = null;
    target.expandMeet = null;
    target.linMeet = null;
    target.flowLayoutTandian = null;
    target.expandTandian = null;
    target.linTandian = null;
    target.flowLayoutGourmet = null;
    target.expandGourmet = null;
    target.linGourmet = null;
    target.flowLayoutHaveFun = null;
    target.expandHaveFun = null;
    target.linHaveFun = null;
    target.personalityImageAdd = null;
    target.personalityImageExpand = null;
    target.personalityFlowLayout = null;
    target.personalityExpand = null;
    target.personalityFlowLayoutTwo = null;
    target.personalityExpandTwo = null;
    target.nested = null;
    target.bt_attention = null;
    target.re = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captured target; the view field is cleared right after.
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
  }
}
