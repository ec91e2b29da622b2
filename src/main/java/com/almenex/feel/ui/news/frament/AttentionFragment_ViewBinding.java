/*
 * Butter Knife binder for AttentionFragment. It looks up the segment strip and the pager by id in
 * the inflated view, casts them, and writes them into the fragment's fields. unbind nulls those
 * fields and the stored target, so it can succeed only once.
 */
package com.almenex.feel.ui.news.frament;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.almenex.feel.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // This throws if the id is absent or the view is not a SegmentTabLayout; the quoted field name
    // goes into the error text.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.attentionViewpager = Utils.findRequiredViewAsType(source, R.id.attention_viewpager, "field 'attentionViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.attentionViewpager = null;
  }
}
