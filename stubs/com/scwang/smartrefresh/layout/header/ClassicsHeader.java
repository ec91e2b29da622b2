// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh, 1.0.x API): the classic
// text header, shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public static final String PULL = "下拉刷新";
    public static final String RELEASE = "释放立即刷新";
    public static final String REFRESHING = "正在刷新...";

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText(PULL);
    }
}
