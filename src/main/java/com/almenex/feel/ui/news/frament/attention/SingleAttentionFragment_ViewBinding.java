/*
 * Connects the fragment's recy and swiperefreshlayout fields to the views with those ids inside
 * source, and clears both in unbind. findRequiredViewAsType fails if either view is missing or has
 * a different type.
 */
package com.almenex.feel.ui.news.frament.attention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleAttentionFragment_ViewBinding implements Unbinder {
  private SingleAttentionFragment target;

  public SingleAttentionFragment_ViewBinding(SingleAttentionFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingleAttentionFragment target = this.target;
    // target becomes null on the first call, so a repeated unbind throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.swiperefreshlayout = null;
  }
}
