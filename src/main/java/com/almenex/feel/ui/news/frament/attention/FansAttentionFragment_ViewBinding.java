/*
 * Connects the fragment's recy and swiperefreshlayout fields to the views with those ids in
 * source, and clears them in unbind. findRequiredViewAsType fails when a view is absent or has a
 * different type.
 */
package com.almenex.feel.ui.news.frament.attention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansAttentionFragment_ViewBinding implements Unbinder {
  private FansAttentionFragment target;

  public FansAttentionFragment_ViewBinding(FansAttentionFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FansAttentionFragment target = this.target;
    // The first unbind sets target to null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.swiperefreshlayout = null;
  }
}
