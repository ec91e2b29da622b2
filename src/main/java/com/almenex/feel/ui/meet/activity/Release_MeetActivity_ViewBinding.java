/*
 * Connects the views of Release_MeetActivity's layout to that activity's fields and sends clicks
 * on eight of them to its single onViewClicked method. The constructor looks up each view by
 * resource id, casts it to the declared widget type and assigns it straight into the target's
 * fields, so those fields cannot be private. It also keeps each clickable view here so its
 * listener can be removed later. unbind reverses all of this, may be called only once per binding,
 * and leaves every bound view field on the activity null.
 */
package com.almenex.feel.ui.meet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class Release_MeetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private Release_MeetActivity target;

  /**
   * Each *ClickView field holds the same view instance that got a listener, so unbind can still
   * detach it after the activity's own field has been nulled.
   */
  private View backImageClickView;

  private View addBgClickView;

  private View edReleaseTwoClickView;

  private View edReleaseSexStartimeClickView;

  private View edReleaseSexStoptimeClickView;

  private View edReleaseSevenClickView;

  private View meetDatailsClickView;

  private View btSaveClickView;

  /**
   * Searches from the window's decor view, so this must run after the activity's content view is
   * set; otherwise the required lookups below throw.
   */
  public Release_MeetActivity_ViewBinding(Release_MeetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Release_MeetActivity_ViewBinding(final Release_MeetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used only in that error message.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageClickView = view;
    // All eight listeners pass the clicked view to the same onViewClicked, so that method must
    // tell the sources apart by view id. The debouncing base class ignores clicks that arrive
    // before it re-enables itself, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step; a wrong widget type in the
    // layout throws here instead of failing later.
    target.reBlack = Utils.findRequiredViewAsType(source, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_bg, "field 'addBg' and method 'onViewClicked'");
    target.addBg = Utils.castView(view, R.id.add_bg, "field 'addBg'", ImageView.class);
    addBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edReleaseOne = Utils.findRequiredViewAsType(source, R.id.ed_release_one, "field 'edReleaseOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_release_two, "field 'edReleaseTwo' and method 'onViewClicked'");
    // The layout view must be a TextView or a subclass of it. It is clickable, unlike the EditText
    // fields bound around it.
    target.edReleaseTwo = Utils.castView(view, R.id.ed_release_two, "field 'edReleaseTwo'", TextView.class);
    edReleaseTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edReleaseThree = Utils.findRequiredViewAsType(source, R.id.ed_release_three, "field 'edReleaseThree'", EditText.class);
    target.edReleaseFour = Utils.findRequiredViewAsType(source, R.id.ed_release_four, "field 'edReleaseFour'", EditText.class);
    target.edReleaseFiveSartage = Utils.findRequiredViewAsType(source, R.id.ed_release_five_sartage, "field 'edReleaseFiveSartage'", EditText.class);
    target.edReleaseFiveStopstart = Utils.findRequiredViewAsType(source, R.id.ed_release_five_stopstart, "field 'edReleaseFiveStopstart'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_release_sex_startime, "field 'edReleaseSexStartime' and method 'onViewClicked'");
    target.edReleaseSexStartime = Utils.castView(view, R.id.ed_release_sex_startime, "field 'edReleaseSexStartime'", TextView.class);
    edReleaseSexStartimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_release_sex_stoptime, "field 'edReleaseSexStoptime' and method 'onViewClicked'");
    target.edReleaseSexStoptime = Utils.castView(view, R.id.ed_release_sex_stoptime, "field 'edReleaseSexStoptime'", TextView.class);
    edReleaseSexStoptimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_release_seven, "field 'edReleaseSeven' and method 'onViewClicked'");
    target.edReleaseSeven = Utils.castView(view, R.id.ed_release_seven, "field 'edReleaseSeven'", TextView.class);
    edReleaseSevenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edReleaseEight = Utils.findRequiredViewAsType(source, R.id.ed_release_eight, "field 'edReleaseEight'", EditText.class);
    target.edReleaseTen = Utils.findRequiredViewAsType(source, R.id.ed_release_ten, "field 'edReleaseTen'", EditText.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
    // The string names the field meet_datails exactly as the activity declares it; renaming that
    // field means editing both this assignment and the one in unbind.
    view = Utils.findRequiredView(source, R.id.meet_datails, "field 'meet_datails' and method 'onViewClicked'");
    target.meet_datails = Utils.castView(view, R.id.meet_datails, "field 'meet_datails'", LinearLayout.class);
    meetDatailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edReleaseEleven = Utils.findRequiredViewAsType(source, R.id.ed_release_eleven, "field 'edReleaseEleven'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    Release_MeetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads any bound view field gets null.
    target.backImage = null;
    target.reBlack = null;
    target.addBg = null;
    target.edReleaseOne = null;
    target.edReleaseTwo = null;
    target.edReleaseThree = null;
    target.edReleaseFour = null;
    target.edReleaseFiveSartage = null;
    target.edReleaseFiveStopstart = null;
    target.edReleaseSexStartime = null;
    target.edReleaseSexStoptime = null;
    target.edReleaseSeven = null;
    target.edReleaseEight = null;
    target.edReleaseTen = null;
    target.linTwo = null;
    target.meet_datails = null;
    target.edReleaseEleven = null;
    target.bt_save = null;
    target.text = null;

    // Detaching each listener drops the anonymous listener that captures target, so the views no
    // longer hold a reference to the activity.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    addBgClickView.setOnClickListener(null);
    addBgClickView = null;
    edReleaseTwoClickView.setOnClickListener(null);
    edReleaseTwoClickView = null;
    edReleaseSexStartimeClickView.setOnClickListener(null);
    edReleaseSexStartimeClickView = null;
    edReleaseSexStoptimeClickView.setOnClickListener(null);
    edReleaseSexStoptimeClickView = null;
    edReleaseSevenClickView.setOnClickListener(null);
    edReleaseSevenClickView = null;
    meetDatailsClickView.setOnClickListener(null);
    meetDatailsClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
  }
}
