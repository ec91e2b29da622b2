// Stand-in for the FlowLayout library (com.zhy.view.flowlayout): a FlowLayout filled from a
// TagAdapter. Each tag view is put in a checkable frame (the view handed to OnTagClickListener);
// a tap toggles that frame's checked and selected state and its position in getSelectedList(),
// then calls the listener. The tag view duplicates the frame's state, so state_checked selectors
// follow it. No selection limit (the real default). onChanged() rebuilds the tags from the adapter's
// list after it changed.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** A copy of the selected positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void onChanged() {
        if (adapter != null) {
            setAdapter(adapter);
        }
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            frame.setLayoutParams(lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : generateDefaultLayoutParams());
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    frame.setChecked(selected.contains(position));
                    frame.setSelected(selected.contains(position));
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(frame, position, TagFlowLayout.this);
                    }
                }
            });
            addView(frame);
        }
    }

    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean value) {
            if (checked != value) {
                checked = value;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
