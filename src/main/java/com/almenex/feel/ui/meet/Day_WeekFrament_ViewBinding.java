/*
 * Binds the fragment's RecyclerView and refresh layout fields from the inflated view and sets them
 * back to null on unbind.
 */
package com.almenex.feel.ui.meet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Day_WeekFrament_ViewBinding implements Unbinder {
  private Day_WeekFrament target;

  public Day_WeekFrament_ViewBinding(Day_WeekFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so binding
    // either fills both fields or fails.
    target.homeDayData = Utils.findRequiredViewAsType(source, R.id.home_day_data, "field 'homeDayData'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Day_WeekFrament target = this.target;
    // A second unbind fails at once, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeDayData = null;
    target.swiperefreshlayout = null;
  }
}
