/*
 * Chat row for a recalled message in the EaseUI list. Its layout supplies one text view, and
 * onSetUpView fills it according to which side sent the message.
 */
package com.almenex.feel.im_ui.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almenex.feel.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 撤回消息的聊天行：显示谁撤回了一条消息
 */
public class EaseChatRowRecall extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.row_recall_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.text_content);
    }

    @Override
    protected void onSetUpView() {
        // Own messages get a fixed string, while received ones format the sender's id into the
        // other string resource.
        if (message.direct() == EMMessage.Direct.SEND) {
            contentView.setText(context.getString(R.string.msg_recall_by_self));
        } else {
            contentView.setText(context.getString(R.string.msg_recall_by_user, message.getFrom()));
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }
}
