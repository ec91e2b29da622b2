/*
 * Wires FavoritesActivity's views through ButterKnife. The back bar is looked up, stored in
 * reBlack and routed to onViewClicked, and the list view is stored in favoritesRe; unbind clears
 * both fields and detaches the listener.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  private View view7f090266;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    // The clicked view is kept here because unbind must remove its listener after the activity's
    // own field has been cleared.
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.favoritesRe = Utils.findRequiredViewAsType(source, R.id.favorites_re, "field 'favoritesRe'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.favoritesRe = null;

    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
