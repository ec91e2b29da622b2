// Stand-in for the EaseUI kit (com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter, 3.x API):
// makes one chat row through onCreateChatRow and binds messages to it.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    private EaseChatRow chatRow;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    /** Binds message at position to the row made by createChatRow. */
    public void setup(EMMessage message, int position) {
        chatRow.setUpView(message, position);
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position,
                                                   BaseAdapter adapter);
}
