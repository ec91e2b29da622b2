/*
 * RelativeLayout that passes its width measure spec as the height spec too, so the height follows
 * the width rules: with an exact width of 300 px the height is also measured as exactly 300 px,
 * and the parent's height spec is ignored.
 */
package com.almenex.feel.im_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure the height with the width spec so the layout stays square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
