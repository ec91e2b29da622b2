/*
 * Butter Knife binder for TalkAgainFragment. It finds the swipe-menu list and the refresh layout
 * by id, casts them, and assigns them to the fragment's fields. unbind nulls those fields and the
 * stored target, so it can succeed only once.
 */
package com.almenex.feel.ui.news.frament;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TalkAgainFragment_ViewBinding implements Unbinder {
  private TalkAgainFragment target;

  public TalkAgainFragment_ViewBinding(TalkAgainFragment target, View source) {
    this.target = target;

    // This throws if talk_re is missing or is not a SwipeMenuRecyclerView, and names the field in
    // the error.
    target.talkRe = Utils.findRequiredViewAsType(source, R.id.talk_re, "field 'talkRe'", SwipeMenuRecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TalkAgainFragment target = this.target;
    // A repeated unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talkRe = null;
    target.smart = null;
  }
}
