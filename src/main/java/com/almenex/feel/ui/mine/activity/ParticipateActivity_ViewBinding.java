/*
 * Looks up the three views ParticipateActivity uses and stores them in its fields, then clears
 * those fields again on unbind. Every lookup is required: a missing id or a view of the wrong type
 * makes Utils throw, and the message names the field.
 */
package com.almenex.feel.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;

public class ParticipateActivity_ViewBinding implements Unbinder {
  private ParticipateActivity target;

  public ParticipateActivity_ViewBinding(ParticipateActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ParticipateActivity_ViewBinding(ParticipateActivity target, View source) {
    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    target.reBlack = Utils.findRequiredViewAsType(source, R.id.re_black, "field 'reBlack'", RelativeLayout.class);
    target.participate = Utils.findRequiredViewAsType(source, R.id.participate, "field 'participate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParticipateActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields twice; a null target is the sign
    // that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.reBlack = null;
    target.participate = null;
  }
}
