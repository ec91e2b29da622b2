// Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe): a RecyclerView
// whose adapter is wrapped so that each item view sits in a horizontal row between its left and
// right menus (made by the SwipeMenuCreator, hidden at first). A horizontal swipe on a row opens
// a menu (leftwards: the right menu; rightwards: the left one, or closes an open one);
// smoothOpenRightMenu(position) opens it from code. One row is open at a time; a menu button tap
// calls the SwipeMenuItemClickListener. Positions are the app adapter's own.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;
    private SwipeRow openRow;
    private MenuAdapter menuAdapter;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        swipeMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (menuAdapter != null) {
            menuAdapter.inner.unregisterAdapterDataObserver(menuAdapter.forward);
        }
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(menuAdapter);
    }

    /** Opens the right menu of the row at the adapter position, if that row is laid out. */
    public void smoothOpenRightMenu(int position) {
        // The menu appears at once here, while the library's smoothOpenRightMenu scrolls it into
        // view with an animation.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder instanceof RowHolder) {
            ((RowHolder) holder).row.open(((RowHolder) holder).row.right);
        }
    }

    private static class RowHolder extends ViewHolder {
        final SwipeRow row;
        final ViewHolder inner;

        RowHolder(SwipeRow row, ViewHolder inner) {
            super(row);
            this.row = row;
            this.inner = inner;
        }
    }

    private class MenuAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver forward = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyItemMoved(from, to);
            }
        };

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(forward);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder innerHolder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (swipeMenuCreator != null) {
                swipeMenuCreator.onCreateMenu(left, right, viewType);
            }
            RowHolder holder = new RowHolder(new SwipeRow(getContext(), innerHolder.itemView), innerHolder);
            holder.row.fill(holder.row.left, left.items, holder);
            holder.row.fill(holder.row.right, right.items, holder);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            RowHolder rowHolder = (RowHolder) holder;
            rowHolder.row.close();
            inner.onBindViewHolder(rowHolder.inner, position);
        }
    }

    private class SwipeRow extends LinearLayout {
        final LinearLayout left;
        final LinearLayout right;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean swiping;

        SwipeRow(Context context, View content) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            RecyclerView.LayoutParams rowLp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                rowLp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            setLayoutParams(rowLp);
            left = new LinearLayout(context);
            right = new LinearLayout(context);
            left.setVisibility(GONE);
            right.setVisibility(GONE);
            int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
            addView(left, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(0, height, 1f));
            addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void fill(LinearLayout side, List<SwipeMenuItem> items, final RowHolder holder) {
            for (SwipeMenuItem item : items) {
                View button = item.createView();
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (swipeMenuItemClickListener != null) {
                            swipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(new Runnable() {
                                @Override
                                public void run() {
                                    close();
                                }
                            }, holder.getAdapterPosition()));
                        }
                    }
                });
                side.addView(button);
            }
        }

        void open(LinearLayout side) {
            if (side.getChildCount() == 0) {
                return;
            }
            if (openRow != null && openRow != this) {
                openRow.close();
            }
            (side == left ? right : left).setVisibility(GONE);
            side.setVisibility(VISIBLE);
            openRow = this;
        }

        void close() {
            left.setVisibility(GONE);
            right.setVisibility(GONE);
            if (openRow == this) {
                openRow = null;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return track(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            track(ev);
            return true;
        }

        /** Follows a gesture; true once it is a horizontal swipe, which ends in open or close. */
        private boolean track(MotionEvent ev) {
            float dx = ev.getX() - downX;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    swiping = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        swiping = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The menu shows or hides in one step when the finger lifts, while the
                    // library's row follows the finger during the move and then animates the menu
                    // fully open or shut.
                    if (swiping) {
                        boolean anyOpen = left.getVisibility() == VISIBLE || right.getVisibility() == VISIBLE;
                        LinearLayout towards = dx < 0 ? right : left;
                        if (anyOpen && towards.getVisibility() != VISIBLE) {
                            close();
                        } else {
                            open(towards);
                        }
                    }
                    swiping = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    swiping = false;
                    break;
                default:
                    break;
            }
            return swiping;
        }
    }
}
