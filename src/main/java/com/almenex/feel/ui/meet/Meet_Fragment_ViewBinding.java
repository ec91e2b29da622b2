/*
 * Connects Meet_Fragment's layout to its fields and click handling using ButterKnife helpers. The
 * constructor looks up each required id under the given root view, casts it to the field's type
 * and stores it on the fragment. For the twelve clickable views it also keeps the View in a
 * private field and attaches a debouncing listener that forwards to the fragment's single
 * onViewClicked. unbind undoes this in two passes, first nulling the fragment's fields and then
 * detaching every listener, and can succeed only once per binding instance. The root view must
 * already hold the inflated layout when the constructor runs on the UI thread.
 */
package com.almenex.feel.ui.meet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class Meet_Fragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, which sets it to
   * null so a second unbind is detected.
   */
  private Meet_Fragment target;

  /**
   * Clickable views are kept here as well as on the fragment because unbind nulls the fragment's
   * fields before it removes listeners, and needs these references to reach the views afterwards.
   */
  private View matchImageView;

  private View linPositioningView;

  private View homeWeekendView;

  private View homeOnMondayView;

  private View homeOnTuesdayView;

  private View homeOnWednesdayView;

  private View homeThursdayView;

  private View homeFridayView;

  private View homeOnSaturdayView;

  private View cityImageView;

  private View cityTipesImageView;

  private View reseltLocationView;

  @UiThread
  public Meet_Fragment_ViewBinding(Meet_Fragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.match_image, "field 'match_image' and method 'onViewClicked'");
    target.match_image = Utils.castView(view, R.id.match_image, "field 'match_image'", ImageView.class);
    matchImageView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the reset from the
    // previous debounced click has been posted back to the main thread. A fast double tap, even
    // across two of these views, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view lands in this one method, which has to tell them apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_positioning, "field 'linPositioning' and method 'onViewClicked'");
    target.linPositioning = Utils.castView(view, R.id.lin_positioning, "field 'linPositioning'", LinearLayout.class);
    linPositioningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven day labels, from weekend through Saturday, are wired the same way; only the id and
    // the fragment field differ.
    view = Utils.findRequiredView(source, R.id.home_weekend, "field 'homeWeekend' and method 'onViewClicked'");
    target.homeWeekend = Utils.castView(view, R.id.home_weekend, "field 'homeWeekend'", TextView.class);
    homeWeekendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_onMonday, "field 'homeOnMonday' and method 'onViewClicked'");
    target.homeOnMonday = Utils.castView(view, R.id.home_onMonday, "field 'homeOnMonday'", TextView.class);
    homeOnMondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_onTuesday, "field 'homeOnTuesday' and method 'onViewClicked'");
    target.homeOnTuesday = Utils.castView(view, R.id.home_onTuesday, "field 'homeOnTuesday'", TextView.class);
    homeOnTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_on_Wednesday, "field 'homeOnWednesday' and method 'onViewClicked'");
    target.homeOnWednesday = Utils.castView(view, R.id.home_on_Wednesday, "field 'homeOnWednesday'", TextView.class);
    homeOnWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_Thursday, "field 'homeThursday' and method 'onViewClicked'");
    target.homeThursday = Utils.castView(view, R.id.home_Thursday, "field 'homeThursday'", TextView.class);
    homeThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_Friday, "field 'homeFriday' and method 'onViewClicked'");
    target.homeFriday = Utils.castView(view, R.id.home_Friday, "field 'homeFriday'", TextView.class);
    homeFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_onSaturday, "field 'homeOnSaturday' and method 'onViewClicked'");
    target.homeOnSaturday = Utils.castView(view, R.id.home_onSaturday, "field 'homeOnSaturday'", TextView.class);
    homeOnSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain fields with no listener, so no private View reference is kept
    // and unbind only nulls them.
    target.linThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'linThree'", LinearLayout.class);
    target.home_viewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'home_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.city_image, "field 'city_image' and method 'onViewClicked'");
    target.city_image = Utils.castView(view, R.id.city_image, "field 'city_image'", ImageView.class);
    cityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_tipes_image, "field 'city_tipes_image' and method 'onViewClicked'");
    target.city_tipes_image = Utils.castView(view, R.id.city_tipes_image, "field 'city_tipes_image'", ImageView.class);
    cityTipesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reselt_location, "field 'reselt_location' and method 'onViewClicked'");
    target.reselt_location = Utils.castView(view, R.id.reselt_location, "field 'reselt_location'", TextView.class);
    reseltLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup is bound as a plain TextView field with no click handling.
    target.ed_location_text = Utils.findRequiredViewAsType(source, R.id.ed_location_text, "field 'ed_location_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meet_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so any later call hits the check above and throws
    // instead of touching nulled references.
    this.target = null;

    // After this, fragment code that reads any of these fields gets null, so that code must not
    // run once the fragment's view has been unbound.
    target.match_image = null;
    target.linPositioning = null;
    target.homeWeekend = null;
    target.homeOnMonday = null;
    target.homeOnTuesday = null;
    target.homeOnWednesday = null;
    target.homeThursday = null;
    target.homeFriday = null;
    target.homeOnSaturday = null;
    target.linThree = null;
    target.home_viewpager = null;
    target.city_image = null;
    target.city_tipes_image = null;
    target.reselt_location = null;
    target.ed_location_text = null;

    // Setting the listener to null drops the anonymous listener, which holds the fragment through
    // the captured target, so the views no longer keep the fragment reachable.
    matchImageView.setOnClickListener(null);
    matchImageView = null;
    linPositioningView.setOnClickListener(null);
    linPositioningView = null;
    homeWeekendView.setOnClickListener(null);
    homeWeekendView = null;
    homeOnMondayView.setOnClickListener(null);
    homeOnMondayView = null;
    homeOnTuesdayView.setOnClickListener(null);
    homeOnTuesdayView = null;
    homeOnWednesdayView.setOnClickListener(null);
    homeOnWednesdayView = null;
    homeThursdayView.setOnClickListener(null);
    homeThursdayView = null;
    homeFridayView.setOnClickListener(null);
    homeFridayView = null;
    homeOnSaturdayView.setOnClickListener(null);
    homeOnSaturdayView = null;
    cityImageView.setOnClickListener(null);
    cityImageView = null;
    cityTipesImageView.setOnClickListener(null);
    cityTipesImageView = null;
    reseltLocationView.setOnClickListener(null);
    reseltLocationView = null;
  }
}
