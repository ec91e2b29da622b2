/*
 * Finds User_instructionsActivity's back bar and image view under a root view, stores both on the
 * activity, and routes back bar clicks to its onViewClicked. unbind clears both fields, detaches
 * the listener and rejects a second call.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class User_instructionsActivity_ViewBinding implements Unbinder {
  private User_instructionsActivity target;

  private View reBlackView;

  public User_instructionsActivity_ViewBinding(User_instructionsActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public User_instructionsActivity_ViewBinding(final User_instructionsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    // Kept because unbind nulls the activity's field first and still needs this view to remove its
    // listener.
    reBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imag = Utils.findRequiredViewAsType(source, R.id.imag, "field 'imag'", ImageView.class);
  }

  @Override
  public void unbind() {
    User_instructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.imag = null;

    reBlackView.setOnClickListener(null);
    reBlackView = null;
  }
}
