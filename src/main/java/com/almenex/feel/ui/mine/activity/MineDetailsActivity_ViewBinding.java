/*
 * Connects MineDetailsActivity's profile screen to its layout through ButterKnife. The constructor
 * finds every required view in the source and stores most of them in the activity's fields. Eleven
 * of them get a click listener that calls the single onViewClicked(View) with the clicked view, so
 * that method must tell the cases apart by the view it receives. Each view with a listener is also
 * kept in a private field here, because unbind must detach those listeners after nulling the
 * activity's fields. A second unbind throws.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.almenex.feel.utils.base.ExpandLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineDetailsActivity_ViewBinding implements Unbinder {
  private MineDetailsActivity target;

  /**
   * This and the ten fields below each hold one view that got a listener, for unbind to detach;
   * they are set only in the two-argument constructor.
   */
  private View view7f09024f;

  private View view7f090250;

  private View view7f090200;

  private View view7f090170;

  private View view7f090268;

  private View view7f090112;

  private View view7f09034f;

  private View view7f090113;

  private View view7f09006f;

  private View view7f090080;

  private View view7f090269;

  /**
   * Used when binding an activity directly; the two-argument form takes any view that contains the
   * layout.
   */
  public MineDetailsActivity_ViewBinding(MineDetailsActivity target) {
    // Searches the activity's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity parameter is final because each listener's doClick calls onViewClicked on it.
   */
  public MineDetailsActivity_ViewBinding(final MineDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no such view, so every id
    // here must exist in the layout bound to MineDetailsActivity.
    view = Utils.findRequiredView(source, R.id.personality_image_add, "field 'personality_image_add' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; a different widget type under this id
    // makes binding fail.
    target.personality_image_add = Utils.castView(view, R.id.personality_image_add, "field 'personality_image_add'", ImageView.class);
    view7f09024f = view;
    // Debouncing drops a repeat click that arrives before the first has been handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is how the shared handler knows which of the eleven
        // views was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personality_image_expand, "field 'personality_image_expand' and method 'onViewClicked'");
    target.personality_image_expand = Utils.castView(view, R.id.personality_image_expand, "field 'personality_image_expand'", ImageView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineDetailsHeadImage is both stored and clickable, so it appears in both the field list and
    // the listener list of unbind.
    view = Utils.findRequiredView(source, R.id.mine_details_headImage, "field 'mineDetailsHeadImage' and method 'onViewClicked'");
    target.mineDetailsHeadImage = Utils.castView(view, R.id.mine_details_headImage, "field 'mineDetailsHeadImage'", ImageView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reBlack is only looked up and stored; no listener is attached to it, so it is absent from
    // the unbind listener list.
    target.reBlack = Utils.findRequiredViewAsType(source, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_expand, "field 'imageExpand' and method 'onViewClicked'");
    target.imageExpand = Utils.castView(view, R.id.image_expand, "field 'imageExpand'", ImageView.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to linHaveFun, the tag flow layouts and expand panels are stored without
    // listeners; they only need their fields set and cleared.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    // findRequiredViewAsType combines the lookup and the type check that castView does for the
    // clickable views.
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.flowLayoutMeet = Utils.findRequiredViewAsType(source, R.id.flow_layout_meet, "field 'flowLayoutMeet'", TagFlowLayout.class);
    target.expandMeet = Utils.findRequiredViewAsType(source, R.id.expand_meet, "field 'expandMeet'", ExpandLayout.class);
    target.flowLayoutTandian = Utils.findRequiredViewAsType(source, R.id.flow_layout_tandian, "field 'flowLayoutTandian'", TagFlowLayout.class);
    target.expandTandian = Utils.findRequiredViewAsType(source, R.id.expand_tandian, "field 'expandTandian'", ExpandLayout.class);
    target.flowLayoutGourmet = Utils.findRequiredViewAsType(source, R.id.flow_layout_gourmet, "field 'flowLayoutGourmet'", TagFlowLayout.class);
    target.expandGourmet = Utils.findRequiredViewAsType(source, R.id.expand_gourmet, "field 'expandGourmet'", ExpandLayout.class);
    target.flowLayoutHaveFun = Utils.findRequiredViewAsType(source, R.id.flow_layout_have_fun, "field 'flowLayoutHaveFun'", TagFlowLayout.class);
    target.expandHaveFun = Utils.findRequiredViewAsType(source, R.id.expand_have_fun, "field 'expandHaveFun'", ExpandLayout.class);
    target.personality_expand = Utils.findRequiredViewAsType(source, R.id.personality_expand, "field 'personality_expand'", ExpandLayout.class);
    target.personality_flow_layout = Utils.findRequiredViewAsType(source, R.id.personality_flow_layout, "field 'personality_flow_layout'", TagFlowLayout.class);
    target.personality_expand_two = Utils.findRequiredViewAsType(source, R.id.personality_expand_two, "field 'personality_expand_two'", ExpandLayout.class);
    target.personality_flow_layout_two = Utils.findRequiredViewAsType(source, R.id.personality_flow_layout_two, "field 'personality_flow_layout_two'", TagFlowLayout.class);
    target.linMeet = Utils.findRequiredViewAsType(source, R.id.lin_meet, "field 'linMeet'", LinearLayout.class);
    target.linTandian = Utils.findRequiredViewAsType(source, R.id.lin_tandian, "field 'linTandian'", LinearLayout.class);
    target.linGourmet = Utils.findRequiredViewAsType(source, R.id.lin_gourmet, "field 'linGourmet'", LinearLayout.class);
    target.linHaveFun = Utils.findRequiredViewAsType(source, R.id.lin_have_fun, "field 'linHaveFun'", LinearLayout.class);
    // Like every field set here, re_ed_postioning is written directly on the activity, so its name
    // and type there must stay in step with this line.
    view = Utils.findRequiredView(source, R.id.re_ed_postioning, "field 're_ed_postioning' and method 'onViewClicked'");
    target.re_ed_postioning = Utils.castView(view, R.id.re_ed_postioning, "field 're_ed_postioning'", RelativeLayout.class);
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // el_ed_date, update_niceName and el_ed_gender follow the same find, cast, keep and listen
    // steps. Binding stops at the first missing or wrongly typed view, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.el_ed_date, "field 'el_ed_date' and method 'onViewClicked'");
    target.el_ed_date = Utils.castView(view, R.id.el_ed_date, "field 'el_ed_date'", RelativeLayout.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views that the activity fills in are stored without listeners.
    target.ed_post = Utils.findRequiredViewAsType(source, R.id.ed_post, "field 'ed_post'", TextView.class);
    target.time_date = Utils.findRequiredViewAsType(source, R.id.time_date, "field 'time_date'", TextView.class);
    target.te_constellation = Utils.findRequiredViewAsType(source, R.id.te_constellation, "field 'te_constellation'", TextView.class);
    target.mine_niceName = Utils.findRequiredViewAsType(source, R.id.mine_niceName, "field 'mine_niceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_niceName, "field 'update_niceName' and method 'onViewClicked'");
    target.update_niceName = Utils.castView(view, R.id.update_niceName, "field 'update_niceName'", LinearLayout.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine_gerder = Utils.findRequiredViewAsType(source, R.id.mine_gerder, "field 'mine_gerder'", TextView.class);
    target.mine_age = Utils.findRequiredViewAsType(source, R.id.mine_age, "field 'mine_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.el_ed_gender, "field 'el_ed_gender' and method 'onViewClicked'");
    target.el_ed_gender = Utils.castView(view, R.id.el_ed_gender, "field 'el_ed_gender'", RelativeLayout.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_image, bt_drop_out and re_lable get a listener but no field in the activity, so each
    // view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_drop_out, "method 'onViewClicked'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_lable, "method 'onViewClicked'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDetailsActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind throw instead of clearing an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity is reset to null, including reBlack and the
    // views without listeners, so the activity holds no views after unbind.
    target.personality_image_add = null;
    target.personality_image_expand = null;
    target.mineDetailsHeadImage = null;
    target.reBlack = null;
    target.imageExpand = null;
    target.flowLayout = null;
    target.expand = null;
    target.re = null;
    target.flowLayoutMeet = null;
    target.expandMeet = null;
    target.flowLayoutTandian = null;
    target.expandTandian = null;
    target.flowLayoutGourmet = null;
    target.expandGourmet = null;
    target.flowLayoutHaveFun = null;
    target.expandHaveFun = null;
    target.personality_expand = null;
    target.personality_flow_layout = null;
    target.personality_expand_two = null;
    target.personality_flow_layout_two = null;
    target.linMeet = null;
    target.linTandian = null;
    target.linGourmet = null;
    target.linHaveFun = null;
    target.re_ed_postioning = null;
    target.el_ed_date = null;
    target.ed_post = null;
    target.time_date = null;
    target.te_constellation = null;
    target.mine_niceName = null;
    target.update_niceName = null;
    target.mine_gerder = null;
    target.mine_age = null;
    target.el_ed_gender = null;

    // Listeners are removed through the kept views, not through the activity's fields, which are
    // already null; each kept reference is then dropped.
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
  }
}
