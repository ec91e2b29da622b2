/*
 * Connects the fragment's recy and swiperefreshlayout fields to the views with those ids inside
 * source, and clears both fields again in unbind. findRequiredViewAsType fails if a view is
 * missing or has a different type.
 */
package com.almenex.feel.ui.news.frament.attention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoubleAttentionFragment_ViewBinding implements Unbinder {
  private DoubleAttentionFragment target;

  public DoubleAttentionFragment_ViewBinding(DoubleAttentionFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoubleAttentionFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.swiperefreshlayout = null;
  }
}
