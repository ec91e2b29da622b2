/*
 * Connects a Mine_Fragment to its inflated layout. The constructor looks up each view by id, casts
 * it into the fragment's matching field and, for clickable ids, attaches a listener that forwards
 * the tapped view to onViewClicked. unbind reverses this by nulling the fragment's fields and
 * detaching every listener. After that the instance is spent, and a second unbind throws
 * IllegalStateException.
 */
package com.almenex.feel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class Mine_Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value is how a repeated
   * unbind is detected.
   */
  private Mine_Fragment target;

  /**
   * Each clickable view is also kept here, apart from the fragment's fields, so unbind can remove
   * its listener. For the last four ids these are the only references, because the fragment has no
   * field for them.
   */
  private View reBgView;
  private View liniLnitiateView;
  private View lineParticipateView;
  private View linFavoritesView;
  private View linWalletView;
  private View lineContactView;
  private View linCooperationView;
  private View linPasswordView;
  private View btView;
  private View userInstructionsView;
  private View aboutPrivateView;

  public Mine_Fragment_ViewBinding(Mine_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message includes the
    // description string, so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.re_bg, "field 'reBg' and method 'onViewClicked'");
    target.reBg = Utils.castView(view, R.id.re_bg, "field 'reBg'", RelativeLayout.class);
    reBgView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lini_lnitiate, "field 'liniLnitiate' and method 'onViewClicked'");
    target.liniLnitiate = Utils.castView(view, R.id.lini_lnitiate, "field 'liniLnitiate'", LinearLayout.class);
    liniLnitiateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_participate, "field 'lineParticipate' and method 'onViewClicked'");
    target.lineParticipate = Utils.castView(view, R.id.line_participate, "field 'lineParticipate'", LinearLayout.class);
    lineParticipateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_favorites, "field 'linFavorites' and method 'onViewClicked'");
    target.linFavorites = Utils.castView(view, R.id.lin_favorites, "field 'linFavorites'", LinearLayout.class);
    linFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_one is bound as a field only; no listener is attached, so taps on it never reach
    // onViewClicked through this class.
    target.reOne = Utils.findRequiredViewAsType(source, R.id.re_one, "field 'reOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_wallet, "field 'linWallet' and method 'onViewClicked'");
    target.linWallet = Utils.castView(view, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    linWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_contact, "field 'lineContact' and method 'onViewClicked'");
    target.lineContact = Utils.castView(view, R.id.line_contact, "field 'lineContact'", LinearLayout.class);
    lineContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cooperation, "field 'linCooperation' and method 'onViewClicked'");
    target.linCooperation = Utils.castView(view, R.id.lin_cooperation, "field 'linCooperation'", LinearLayout.class);
    linCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three header views get typed fields but no listener; findRequiredViewAsType finds and
    // casts each one in one step, and the fragment's update methods write to them.
    target.mine_image = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mine_image'", ImageView.class);
    target.mine_niceName = Utils.findRequiredViewAsType(source, R.id.mine_niceName, "field 'mine_niceName'", TextView.class);
    target.mine_constellation = Utils.findRequiredViewAsType(source, R.id.mine_constellation, "field 'mine_constellation'", TextView.class);
    // lin_password, bt, user_instructions and about_private are looked up only to attach
    // listeners; none is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.lin_password, "method 'onViewClicked'");
    linPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_instructions, "method 'onViewClicked'");
    userInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_private, "method 'onViewClicked'");
    aboutPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Mine_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any cleanup, so a later unbind hits the guard above even if this call fails
    // partway.
    this.target = null;

    // Drops the fragment's references to the old view hierarchy. The fragment's update methods use
    // these fields, so they must not run on this fragment after unbind.
    target.reBg = null;
    target.liniLnitiate = null;
    target.lineParticipate = null;
    target.linFavorites = null;
    target.reOne = null;
    target.linWallet = null;
    target.lineContact = null;
    target.linCooperation = null;
    target.mine_image = null;
    target.mine_niceName = null;
    target.mine_constellation = null;

    // Each listener is removed before its stored reference is dropped, so the detached views can
    // no longer call into the fragment.
    reBgView.setOnClickListener(null);
    reBgView = null;
    liniLnitiateView.setOnClickListener(null);
    liniLnitiateView = null;
    lineParticipateView.setOnClickListener(null);
    lineParticipateView = null;
    linFavoritesView.setOnClickListener(null);
    linFavoritesView = null;
    linWalletView.setOnClickListener(null);
    linWalletView = null;
    lineContactView.setOnClickListener(null);
    lineContactView = null;
    linCooperationView.setOnClickListener(null);
    linCooperationView = null;
    linPasswordView.setOnClickListener(null);
    linPasswordView = null;
    btView.setOnClickListener(null);
    btView = null;
    userInstructionsView.setOnClickListener(null);
    userInstructionsView = null;
    aboutPrivateView.setOnClickListener(null);
    aboutPrivateView = null;
  }
}
