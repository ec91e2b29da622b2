/*
 * Connects a Find_Fragment to its inflated layout. The constructor looks up nine views by id in
 * the given source view, casts each one and stores it on the fragment. On three of those views it
 * attaches debounced click listeners that all forward to the fragment's onViewClicked. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.almenex.feel.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class Find_Fragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; it is set to null on the first unbind, which
   * is how a second call is detected.
   */
  private Find_Fragment target;

  /**
   * The three click views are kept only so unbind can still remove their listeners after the
   * fragment's own fields have been cleared.
   */
  private View cityImageClickView;

  private View linManyClickView;

  private View postioningTextClickView;

  public Find_Fragment_ViewBinding(final Find_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when source lacks this
    // id, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.city_image, "field 'cityImage' and method 'onViewClicked'");
    target.cityImage = Utils.castView(view, R.id.city_image, "field 'cityImage'", ImageView.class);
    cityImageClickView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one; the
    // fragment's single handler receives the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linPositioning = Utils.findRequiredViewAsType(source, R.id.lin_positioning, "field 'linPositioning'", LinearLayout.class);
    target.linOne = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'linOne'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.lin_many, "field 'linMany' and method 'onViewClicked'");
    target.linMany = Utils.castView(view, R.id.lin_many, "field 'linMany'", LinearLayout.class);
    linManyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findRecy = Utils.findRequiredViewAsType(source, R.id.find_recy, "field 'findRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.postioning_text, "field 'postioning_text' and method 'onViewClicked'");
    target.postioning_text = Utils.castView(view, R.id.postioning_text, "field 'postioning_text'", TextView.class);
    postioningTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_ed = Utils.findRequiredViewAsType(source, R.id.text_ed, "field 'text_ed'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Find_Fragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityImage = null;
    target.linPositioning = null;
    target.linOne = null;
    target.banner = null;
    target.linMany = null;
    target.findRecy = null;
    target.postioning_text = null;
    target.text_ed = null;
    target.swiperefreshlayout = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from holding
    // it.
    cityImageClickView.setOnClickListener(null);
    cityImageClickView = null;
    linManyClickView.setOnClickListener(null);
    linManyClickView = null;
    postioningTextClickView.setOnClickListener(null);
    postioningTextClickView = null;
  }
}
