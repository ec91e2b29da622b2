/*
 * Switches a FrameLayout between its natural height and a fixed collapsed height in pixels.
 */
package com.almenex.feel.utils.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可折叠的布局：折叠时只显示给定的高度
 */
public class ExpandLayout extends FrameLayout {
    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initExpand(boolean isExpand, int collapsedHeight) {
        // Layout params are null until the view has a parent, so call this only after the view is
        // attached to one.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : collapsedHeight;
        setLayoutParams(params);
    }
}
