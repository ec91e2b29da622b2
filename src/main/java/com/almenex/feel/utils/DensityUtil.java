/*
 * Two static view helpers: one converts dp to pixels, and one widens a view's touch area through
 * its parent.
 */
package com.almenex.feel.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 扩大控件的点击区域，四边各加 expand 像素
     */
    public static void setTouchDelegate(final View view, final int expand) {
        // The view must already be attached to a View parent, or the cast or the post call fails.
        final View parent = (View) view.getParent();
        // Posting defers the work until after layout, when getHitRect reports real bounds instead
        // of an empty rect.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= expand;
                rect.bottom += expand;
                rect.left -= expand;
                rect.right += expand;
                // A parent holds a single TouchDelegate, so calling this for two children of the
                // same parent leaves only the last one active.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
