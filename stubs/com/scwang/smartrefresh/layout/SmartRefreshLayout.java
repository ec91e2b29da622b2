// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh, 1.0.x API): a vertical
// layout around one content child, with an optional header above and footer below it. Pulling
// down past a threshold while the content is at its top refreshes; pulling up at its bottom loads
// more. autoRefresh()/autoLoadmore() start the same from code. Listener calls are posted, as the
// real layout starts them after a short animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pulling only swaps the header or footer text and shows or hides it, and the content never moves
 * with the finger, unlike the real layout, a plain ViewGroup, which slides the content and header
 * while dragging.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private final int trigger;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull needed to trigger is a fixed 60dp of finger travel, unlike the real layout,
        // which compares the drag against the header's height.
        trigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null) {
            // The content takes all the room the header and footer leave.
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = newFooter;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener l) {
        listener = l;
        return this;
    }

    /** Starts a refresh as if pulled down; false when a refresh or load is already running. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        show(header, ClassicsHeader.REFRESHING);
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Starts a load-more as if pulled up; false while busy or after no-more-data. */
    public boolean autoLoadmore() {
        if (refreshing || loading || noMoreData) {
            return false;
        }
        loading = true;
        show(footer, ClassicsFooter.LOADING);
        post(new Runnable() {
            @Override
            public void run() {
                if (loading && listener != null) {
                    listener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        show(header, null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        show(footer, null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadmore();
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    /** Shows the view with the text, or hides it when text is null. */
    private static void show(android.widget.TextView view, String text) {
        if (view == null) {
            return;
        }
        if (text != null) {
            view.setText(text);
        }
        view.setVisibility(text == null ? GONE : VISIBLE);
    }

    /**
     * Drags are seen only through intercepted touch events, unlike the real layout, which also
     * takes nested scrolling from content that supports it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View content = content();
            boolean atTop = content == null || !content.canScrollVertically(-1);
            boolean atBottom = content == null || !content.canScrollVertically(1);
            dragging = (dy > touchSlop && atTop) || (dy < -touchSlop && atBottom);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loading) {
                    return true;
                }
                if (dy > 0) {
                    show(header, dy >= trigger ? ClassicsHeader.RELEASE : ClassicsHeader.PULL);
                    show(footer, null);
                } else {
                    show(footer, noMoreData ? ClassicsFooter.NO_MORE
                            : dy <= -trigger ? ClassicsFooter.RELEASE : ClassicsFooter.PULL);
                    show(header, null);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (refreshing || loading) {
                    return true;
                }
                show(header, null);
                show(footer, null);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy >= trigger) {
                        autoRefresh();
                    } else if (dy <= -trigger) {
                        autoLoadmore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
