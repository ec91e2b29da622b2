/*
 * Butter Knife binder for News_Fragment. It finds the tab strip and the pager in the inflated view
 * by id, casts them, and assigns them to the fragment's fields. unbind clears those fields and its
 * own target, and it can run only once.
 */
package com.almenex.feel.ui.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.almenex.feel.R;

public class News_Fragment_ViewBinding implements Unbinder {
  private News_Fragment target;

  public News_Fragment_ViewBinding(News_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a CommonTabLayout, and
    // the quoted field name appears in that error.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.newsViewpager = Utils.findRequiredViewAsType(source, R.id.news_viewpager, "field 'newsViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    News_Fragment target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.newsViewpager = null;
  }
}
