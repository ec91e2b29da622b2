/*
 * Binds the save button, back image and text editor of Meet_Details_Activity as plain fields. No
 * click listeners are attached because the activity sets its own in initView, so unbind only has
 * to null the three fields, and only once.
 */
package com.almenex.feel.ui.meet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.widemouth.library.wmview.WMTextEditor;

public class Meet_Details_Activity_ViewBinding implements Unbinder {
  private Meet_Details_Activity target;

  @UiThread
  public Meet_Details_Activity_ViewBinding(Meet_Details_Activity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Meet_Details_Activity_ViewBinding(Meet_Details_Activity target, View source) {
    this.target = target;

    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", ImageView.class);
    target.textEditor = Utils.findRequiredViewAsType(source, R.id.textEditor, "field 'textEditor'", WMTextEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meet_Details_Activity target = this.target;
    // Throws when this binding has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_save = null;
    target.back_image = null;
    target.textEditor = null;
  }
}
