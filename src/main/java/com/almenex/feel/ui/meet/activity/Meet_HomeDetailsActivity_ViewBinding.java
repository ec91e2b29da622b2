/*
 * Binds the detail screen's views to fields on a Meet_HomeDetailsActivity and routes clicks on
 * five of them to that activity's onViewClicked. The constructor finds each view by id under a
 * root view and casts it to the field's type. For the clickable ones it attaches a debouncing
 * listener and keeps the view in a field of its own. unbind then reverses this: it nulls every
 * field it filled and removes the listeners it set, and it may run only once per binding.
 */
package com.almenex.feel.ui.meet.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

/**
 * The target reference doubles as the "still bound" flag, and the five kept View fields exist only
 * so unbind can detach the click listeners set on them.
 */
public class Meet_HomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a second unbind call finds it
   * null and throws.
   */
  private Meet_HomeDetailsActivity target;

  private View linShareView;
  private View linFavoriteView;
  private View linParticipatePartyView;
  private View linBackHomeView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's whole view tree.
   */
  public Meet_HomeDetailsActivity_ViewBinding(Meet_HomeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Meet_HomeDetailsActivity_ViewBinding(final Meet_HomeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description when the id is absent, so a
    // layout missing back_image stops binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    // Stored because unbind needs this exact view to remove the listener; the target field is
    // nulled before listeners are cleared.
    backImageView = view;
    // Every clickable view forwards to the same target.onViewClicked, so the activity tells them
    // apart by the clicked view's id; Butter Knife's debouncing listener drops a click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // reBlack is only looked up and cast, with no listener, so no extra View field is kept for it.
    target.reBlack = Utils.findRequiredViewAsType(source, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onViewClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_favorite, "field 'linFavorite' and method 'onViewClicked'");
    target.linFavorite = Utils.castView(view, R.id.lin_favorite, "field 'linFavorite'", LinearLayout.class);
    linFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_participate_party, "field 'linParticipateParty' and method 'onViewClicked'");
    target.linParticipateParty = Utils.castView(view, R.id.lin_participate_party, "field 'linParticipateParty'", LinearLayout.class);
    linParticipatePartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back_home, "field 'linBackHome' and method 'onViewClicked'");
    target.linBackHome = Utils.castView(view, R.id.lin_back_home, "field 'linBackHome'", LinearLayout.class);
    linBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These remaining views are display-only: findRequiredViewAsType both finds and casts, and
    // none gets a listener, so unbind only has to null their fields.
    target.meet_details_bg = Utils.findRequiredViewAsType(source, R.id.meet_details_bg, "field 'meet_details_bg'", ImageView.class);
    target.meet_details_title = Utils.findRequiredViewAsType(source, R.id.meet_details_title, "field 'meet_details_title'", TextView.class);
    target.meet_details_price = Utils.findRequiredViewAsType(source, R.id.meet_details_price, "field 'meet_details_price'", TextView.class);
    target.meet_details_person = Utils.findRequiredViewAsType(source, R.id.meet_details_person, "field 'meet_details_person'", TextView.class);
    target.me_deadline = Utils.findRequiredViewAsType(source, R.id.me_deadline, "field 'me_deadline'", TextView.class);
    target.meet_details_time = Utils.findRequiredViewAsType(source, R.id.meet_details_time, "field 'meet_details_time'", TextView.class);
    target.meet_me_site = Utils.findRequiredViewAsType(source, R.id.meet_me_site, "field 'meet_me_site'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.meet_username = Utils.findRequiredViewAsType(source, R.id.meet_username, "field 'meet_username'", TextView.class);
    target.userme_female = Utils.findRequiredViewAsType(source, R.id.userme_female, "field 'userme_female'", ImageView.class);
    target.meet_me_phone = Utils.findRequiredViewAsType(source, R.id.meet_me_phone, "field 'meet_me_phone'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.favorites_image = Utils.findRequiredViewAsType(source, R.id.favorites_image, "field 'favorites_image'", ImageView.class);
    target.me_state_text = Utils.findRequiredViewAsType(source, R.id.me_state_text, "field 'me_state_text'", TextView.class);
  }

  private View backImageView;

  @Override
  public void unbind() {
    // Copies to a local before clearing this.target, so the fields can still be nulled after the
    // flag is reset.
    Meet_HomeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be released while the activity object is still
    // alive.
    target.backImage = null;
    target.reBlack = null;
    target.linShare = null;
    target.linFavorite = null;
    target.linParticipateParty = null;
    target.linBackHome = null;
    target.meet_details_bg = null;
    target.meet_details_title = null;
    target.meet_details_price = null;
    target.meet_details_person = null;
    target.me_deadline = null;
    target.meet_details_time = null;
    target.meet_me_site = null;
    target.head_image = null;
    target.meet_username = null;
    target.userme_female = null;
    target.meet_me_phone = null;
    target.web_view = null;
    target.favorites_image = null;
    target.me_state_text = null;

    // Each anonymous listener captured the final target, so leaving it attached would keep the
    // activity reachable from its view.
    backImageView.setOnClickListener(null);
    backImageView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
    linFavoriteView.setOnClickListener(null);
    linFavoriteView = null;
    linParticipatePartyView.setOnClickListener(null);
    linParticipatePartyView = null;
    linBackHomeView.setOnClickListener(null);
    linBackHomeView = null;
  }
}
