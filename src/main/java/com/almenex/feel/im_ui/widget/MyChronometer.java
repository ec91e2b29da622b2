/*
 * Chronometer whose visibility callback always passes VISIBLE to the base class, so hiding the
 * window does not stop the ticking that Chronometer ties to window visibility; the three
 * constructors only delegate.
 */
package com.almenex.feel.im_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }
    /**
     * Always reports the window as visible, so the chronometer keeps running.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(View.VISIBLE);
    }
}
