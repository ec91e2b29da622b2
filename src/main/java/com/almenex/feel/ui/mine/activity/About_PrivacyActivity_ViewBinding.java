/*
 * Wires About_PrivacyActivity's views through ButterKnife. The constructor looks up the back bar
 * and web view in the source view, stores them in the activity's fields and sends back-bar clicks
 * to onViewClicked; unbind reverses all of it.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class About_PrivacyActivity_ViewBinding implements Unbinder {
  private About_PrivacyActivity target;

  private View view7f090266;

  public About_PrivacyActivity_ViewBinding(About_PrivacyActivity target) {
    // With no source given, the activity's decor view is searched, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public About_PrivacyActivity_ViewBinding(final About_PrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
  }

  @Override
  public void unbind() {
    About_PrivacyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBlack = null;
    target.webView1 = null;

    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
