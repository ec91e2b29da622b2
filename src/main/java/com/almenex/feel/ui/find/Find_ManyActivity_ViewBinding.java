/*
 * Connects a Find_ManyActivity to its views. Either constructor looks up the back image, the
 * search bar and the drop-down menu by id and stores them on the activity. The first two also get
 * debounced click listeners that forward to onViewClicked. unbind clears all of this once.
 */
package com.almenex.feel.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.almenex.feel.utils.view.DropDownMenu;

public class Find_ManyActivity_ViewBinding implements Unbinder {
  private Find_ManyActivity target;

  private View backImageClickView;

  private View searchClickView;

  public Find_ManyActivity_ViewBinding(Find_ManyActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Find_ManyActivity_ViewBinding(final Find_ManyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    Find_ManyActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.search = null;
    target.mDropDownMenu = null;

    // Removing the listeners drops their captured reference to the activity.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
