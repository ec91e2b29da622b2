// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh, 1.0.x API): the layout
// interface its listeners receive, with the members the app calls on it.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** Ends loading and stops further load-more until resetNoMoreData(). */
    RefreshLayout finishLoadmoreWithNoMoreData();

    RefreshLayout resetNoMoreData();
}
