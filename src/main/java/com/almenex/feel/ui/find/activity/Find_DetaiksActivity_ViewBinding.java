/*
 * Connects Find_DetaiksActivity's view fields to the views of its layout and later disconnects
 * them. A constructor looks up each of the sixteen ids in a root view and stores the typed view in
 * the matching activity field. unbind nulls those same fields and drops the binder's own reference
 * to the activity, so it can succeed only once per binder.
 */
package com.almenex.feel.ui.find.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class Find_DetaiksActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which sets it to null to
   * mark the bindings as cleared.
   */
  private Find_DetaiksActivity target;

  public Find_DetaiksActivity_ViewBinding(Find_DetaiksActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public Find_DetaiksActivity_ViewBinding(Find_DetaiksActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class. The quoted field text names the field in that error.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    target.reBlack = Utils.findRequiredViewAsType(source, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    target.detailsBg = Utils.findRequiredViewAsType(source, R.id.details_bg, "field 'detailsBg'", ImageView.class);
    target.detailsTile = Utils.findRequiredViewAsType(source, R.id.details_tile, "field 'detailsTile'", TextView.class);
    target.datailsPrice = Utils.findRequiredViewAsType(source, R.id.datails_price, "field 'datailsPrice'", TextView.class);
    target.datailsPhone = Utils.findRequiredViewAsType(source, R.id.datails_phone, "field 'datailsPhone'", TextView.class);
    target.detailsPriceDetails = Utils.findRequiredViewAsType(source, R.id.details_price_details, "field 'detailsPriceDetails'", TextView.class);
    target.detailsPostions = Utils.findRequiredViewAsType(source, R.id.details_postions, "field 'detailsPostions'", TextView.class);
    target.reOne = Utils.findRequiredViewAsType(source, R.id.re_one, "field 'reOne'", RelativeLayout.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
    target.detailsTime = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'detailsTime'", TextView.class);
    target.datailsTimeDetails = Utils.findRequiredViewAsType(source, R.id.datails_time_details, "field 'datailsTimeDetails'", TextView.class);
    target.detailsService = Utils.findRequiredViewAsType(source, R.id.details_service, "field 'detailsService'", TextView.class);
    target.dish_details = Utils.findRequiredViewAsType(source, R.id.dish_details, "field 'dish_details'", TextView.class);
    target.bt_share = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'bt_share'", Button.class);
    target.re_service = Utils.findRequiredViewAsType(source, R.id.re_service, "field 're_service'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Find_DetaiksActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views after unbinding, and any later
    // access to them through the activity yields null.
    target.backImage = null;
    target.reBlack = null;
    target.detailsBg = null;
    target.detailsTile = null;
    target.datailsPrice = null;
    target.datailsPhone = null;
    target.detailsPriceDetails = null;
    target.detailsPostions = null;
    target.reOne = null;
    target.linTwo = null;
    target.detailsTime = null;
    target.datailsTimeDetails = null;
    target.detailsService = null;
    target.dish_details = null;
    target.bt_share = null;
    target.re_service = null;
  }
}
