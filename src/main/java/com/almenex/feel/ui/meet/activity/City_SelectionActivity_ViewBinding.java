/*
 * Binds City_SelectionActivity's back image and city RecyclerView. The back image gets a debounced
 * listener that forwards to onViewClicked, and unbind nulls both fields and removes that listener,
 * once only.
 */
package com.almenex.feel.ui.meet.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class City_SelectionActivity_ViewBinding implements Unbinder {
  private City_SelectionActivity target;

  private View backImageView;

  @UiThread
  public City_SelectionActivity_ViewBinding(City_SelectionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public City_SelectionActivity_ViewBinding(City_SelectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, because item taps are handled by the touch listener the
    // activity adds itself.
    target.cityRecy = Utils.findRequiredViewAsType(source, R.id.city_recy, "field 'cityRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    City_SelectionActivity target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.cityRecy = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
