/*
 * ButterKnife binding for LableSelectFourActivity: it finds the flow layout, the expand layout and
 * the Next and Stop buttons by id and assigns them to the activity's fields, and unbind sets those
 * fields back to null.
 */
package com.almenex.feel.ui.mine.activity.lable;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almenex.feel.R;
import com.almenex.feel.utils.base.ExpandLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LableSelectFourActivity_ViewBinding implements Unbinder {
    private LableSelectFourActivity target;

    public LableSelectFourActivity_ViewBinding(LableSelectFourActivity target) {
        // When no root view is given, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LableSelectFourActivity_ViewBinding(LableSelectFourActivity target, View source) {
        this.target = target;

        target.selectlableFlowLayouts = Utils.findRequiredViewAsType(source, R.id.selectlable_flow_layout, "field 'selectlableFlowLayouts'", TagFlowLayout.class);
        target.selectlableExpand = Utils.findRequiredViewAsType(source, R.id.selectlable_expand, "field 'selectlableExpand'", ExpandLayout.class);
        target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
        target.bt_stop = Utils.findRequiredViewAsType(source, R.id.bt_stop, "field 'bt_stop'", Button.class);
    }

    @Override
    public void unbind() {
        LableSelectFourActivity target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectlableFlowLayouts = null;
        target.selectlableExpand = null;
        target.bt_next = null;
        target.bt_stop = null;
    }
}
