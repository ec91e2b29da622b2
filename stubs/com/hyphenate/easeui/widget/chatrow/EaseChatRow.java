// Stand-in for the EaseUI kit (com.hyphenate.easeui.widget.chatrow.EaseChatRow, 3.x API): a chat
// list row (a LinearLayout). The constructor calls onInflateView() then onFindViewById();
// setUpView() calls onSetUpView() and updateView() calls onViewUpdate(). Subclasses inflate into
// this row, e.g. inflater.inflate(R.layout.x, this).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected final Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onInflateView();
        onFindViewById();
    }

    /** Binds the row to message at position and fills its views. */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    /** Refreshes the row after message changed (e.g. its send status). */
    public void updateView(EMMessage message) {
        this.message = message;
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
