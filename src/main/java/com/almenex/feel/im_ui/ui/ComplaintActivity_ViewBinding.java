/*
 * Butter Knife binding for ComplaintActivity. The constructor finds each annotated view in the
 * source view and assigns it to the activity's field. For the ten ids listed in @OnClick it also
 * attaches a debouncing listener that forwards to onViewClicked. unbind undoes all of this by
 * nulling the fields and removing the listeners, and it can run only once per binding.
 */
package com.almenex.feel.im_ui.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almenex.feel.R;

/**
 * Holds the target and the ten clickable views so that unbind can detach their listeners later.
 */
public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ComplaintActivity target;

  private View reBlackView;
  private View linVulgarPornView;
  private View linAttackView;
  private View linBloodyView;
  private View linFraudView;
  private View linAdvertisingView;
  private View linPoliticalView;
  private View linLlegalView;
  private View reAddImageView;
  private View btSubView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source, and
   * castView throws when the view has the wrong type. The description strings appear in those
   * error messages.
   */
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, stored for unbind and
    // given a listener.
    View view;
    target.edt_order_note_text = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edt_order_note_text'", EditText.class);
    target.ed_text = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'ed_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_black, "field 'reBlack' and method 'onViewClicked'");
    target.reBlack = Utils.castView(view, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    reBlackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // fast double tap on any bound view, bt_sub included, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every reason row forwards to the same method, which then branches on the view id.
    view = Utils.findRequiredView(source, R.id.lin_vulgar_porn, "field 'linVulgarPorn' and method 'onViewClicked'");
    target.linVulgarPorn = Utils.castView(view, R.id.lin_vulgar_porn, "field 'linVulgarPorn'", RelativeLayout.class);
    linVulgarPornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_attack, "field 'linAttack' and method 'onViewClicked'");
    target.linAttack = Utils.castView(view, R.id.lin_attack, "field 'linAttack'", RelativeLayout.class);
    linAttackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bloody, "field 'linBloody' and method 'onViewClicked'");
    target.linBloody = Utils.castView(view, R.id.lin_bloody, "field 'linBloody'", RelativeLayout.class);
    linBloodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fraud, "field 'linFraud' and method 'onViewClicked'");
    target.linFraud = Utils.castView(view, R.id.lin_fraud, "field 'linFraud'", RelativeLayout.class);
    linFraudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_advertising, "field 'linAdvertising' and method 'onViewClicked'");
    target.linAdvertising = Utils.castView(view, R.id.lin_advertising, "field 'linAdvertising'", RelativeLayout.class);
    linAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_political, "field 'linPolitical' and method 'onViewClicked'");
    target.linPolitical = Utils.castView(view, R.id.lin_political, "field 'linPolitical'", RelativeLayout.class);
    linPoliticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_llegal, "field 'linLlegal' and method 'onViewClicked'");
    target.linLlegal = Utils.castView(view, R.id.lin_llegal, "field 'linLlegal'", RelativeLayout.class);
    linLlegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click binding are looked up and cast in one call, and no extra reference is
    // kept for them.
    target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_add_image, "field 'reAddImage' and method 'onViewClicked'");
    target.reAddImage = Utils.castView(view, R.id.re_add_image, "field 'reAddImage'", RelativeLayout.class);
    reAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These are the seven reason marks that onViewClicked switches between the selected and
    // unselected images.
    target.vulgarPornImage = Utils.findRequiredViewAsType(source, R.id.vulgar_porn_image, "field 'vulgarPornImage'", ImageView.class);
    target.attackImage = Utils.findRequiredViewAsType(source, R.id.attack_image, "field 'attackImage'", ImageView.class);
    target.bloodyImage = Utils.findRequiredViewAsType(source, R.id.bloody_image, "field 'bloodyImage'", ImageView.class);
    target.verticalImage = Utils.findRequiredViewAsType(source, R.id.vertical_image, "field 'verticalImage'", ImageView.class);
    target.advertisingImage = Utils.findRequiredViewAsType(source, R.id.advertising_image, "field 'advertisingImage'", ImageView.class);
    target.politicalImage = Utils.findRequiredViewAsType(source, R.id.political_image, "field 'politicalImage'", ImageView.class);
    target.llegalImage = Utils.findRequiredViewAsType(source, R.id.llegal_image, "field 'llegalImage'", ImageView.class);
    // The submit button is bound with a listener like the rows, so its click also goes through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_sub, "field 'bt_sub' and method 'onViewClicked'");
    target.bt_sub = Utils.castView(view, R.id.bt_sub, "field 'bt_sub'", Button.class);
    btSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The preview image is the last view bound, and onActivityResult later sets its bitmap.
    target.add_new = Utils.findRequiredViewAsType(source, R.id.add_new, "field 'add_new'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // A second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the local copy is the only remaining path to the activity
    // during cleanup.
    this.target = null;

    // After this, any activity code that touches these fields gets null.
    target.edt_order_note_text = null;
    target.ed_text = null;
    target.reBlack = null;
    target.linVulgarPorn = null;
    target.linAttack = null;
    target.linBloody = null;
    target.linFraud = null;
    target.linAdvertising = null;
    target.linPolitical = null;
    target.linLlegal = null;
    target.imageType = null;
    target.reAddImage = null;
    target.vulgarPornImage = null;
    target.attackImage = null;
    target.bloodyImage = null;
    target.verticalImage = null;
    target.advertisingImage = null;
    target.politicalImage = null;
    target.llegalImage = null;
    target.bt_sub = null;
    target.add_new = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the activity as target.
    reBlackView.setOnClickListener(null);
    reBlackView = null;
    linVulgarPornView.setOnClickListener(null);
    linVulgarPornView = null;
    linAttackView.setOnClickListener(null);
    linAttackView = null;
    linBloodyView.setOnClickListener(null);
    linBloodyView = null;
    linFraudView.setOnClickListener(null);
    linFraudView = null;
    linAdvertisingView.setOnClickListener(null);
    linAdvertisingView = null;
    linPoliticalView.setOnClickListener(null);
    linPoliticalView = null;
    linLlegalView.setOnClickListener(null);
    linLlegalView = null;
    reAddImageView.setOnClickListener(null);
    reAddImageView = null;
    btSubView.setOnClickListener(null);
    btSubView = null;
  }
}
