/*
 * One-to-one text chat screen opened through BaseIntent.getChatActivity. initialization reads both
 * users' details from the intent, initView sets up the header and list, and initEventData wires
 * the buttons. onResume and every send reload the shared messages list from the Hyphenate
 * conversation with userId, and ChatAdapter draws that list as start- or end-aligned rows.
 */
package com.almenex.feel.im_ui.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面：与对方的文字消息（从早到晚），发送文字，进入对方资料和投诉
 */
public class ChatActivity extends BaseActivtiy {

    private RecyclerView chatList;
    private EditText chatInput;
    private ChatAdapter chatAdapter;
    /**
     * Refilled by loadMessages and read by ChatAdapter, both on the main thread.
     */
    private final List<EMMessage> messages = new ArrayList<>();

    /**
     * The peer's IM id, used both as the conversation id and as the recipient of sent messages.
     */
    private String userId;
    private String myUserId;
    private String myNickName;
    private String myHeadImage;
    private String heNickName;
    /**
     * Text shown with a percent sign in the header and forwarded unchanged to the details screen.
     */
    private String similarity;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initialization() {
        userId = getIntent().getStringExtra("userId");
        myUserId = getIntent().getStringExtra("myUserId");
        myNickName = getIntent().getStringExtra("myNickName");
        myHeadImage = getIntent().getStringExtra("myHeadImage");
        heNickName = getIntent().getStringExtra("heNickName");
        similarity = getIntent().getStringExtra("similarity");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.chat_title)).setText(heNickName);
        ((TextView) findViewById(R.id.chat_similarity)).setText("\u9532\u5408\u5ea6\uff1a" + similarity + "%");
        chatInput = findViewById(R.id.chat_input);
        chatList = findViewById(R.id.chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks rows from the bottom, so a short conversation sits at the bottom of the list.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter();
        chatList.setAdapter(chatAdapter);
    }

    @Override
    protected void initEventData() {
        findViewById(R.id.chat_back).setOnClickListener(v -> finish());
        findViewById(R.id.chat_details).setOnClickListener(v ->
                startActivity(BaseIntent.getFriendDetailsActivity(mContext, myUserId, userId, similarity)));
        findViewById(R.id.chat_complaint).setOnClickListener(v ->
                startActivity(BaseIntent.getComplaintActivity(mContext, myUserId, userId)));
        // Input is trimmed first, so text of only spaces counts as empty and is refused with a
        // toast.
        findViewById(R.id.chat_send).setOnClickListener(v -> sendText(chatInput.getText().toString().trim()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up messages that came in while another screen, such as details or
        // complaint, was in front.
        loadMessages();
    }

    private void loadMessages() {
        messages.clear();
        // Passing true asks the SDK to create the conversation if none exists, so a first chat
        // gets an empty one; the null check still guards the calls below.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(userId, EMConversation.EMConversationType.Chat, true);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        chatAdapter.notifyDataSetChanged();
        // Jumps to the newest row: with 5 messages it scrolls to position 4, and an empty list is
        // skipped because position -1 does not exist.
        if (messages.size() > 0) {
            chatList.scrollToPosition(messages.size() - 1);
        }
    }

    private void sendText(String text) {
        if (text.length() == 0) {
            ToastUtil.shoShortMsgToast("不能发送空白消息");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        // Only failure is shown to the user; success and progress are ignored.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.shoShortMsgToast("发送失败：" + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The SDK reports the outcome later through the callback above, and the input is cleared
        // and the list reloaded without waiting for it.
        EMClient.getInstance().chatManager().sendMessage(message);
        chatInput.setText("");
        loadMessages();
    }

    class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EMMessage message = messages.get(position);
            // Rows sent from this side count as mine and align to the end; received rows align to
            // the start.
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            holder.name.setText(mine ? myNickName : heNickName);
            // Bodies other than text show an empty string.
            holder.text.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            if (mine) {
                // myHeadImage is a path appended to BASE_URL, while the peer's row uses a bundled
                // placeholder image.
                Glide.with(ChatActivity.this).load(URLConstant.BASE_URL + myHeadImage)
                        .apply(new RequestOptions().circleCrop()).into(holder.head);
            } else {
                holder.head.setImageResource(R.mipmap.mine_head_image);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView head;
            final TextView name;
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                head = itemView.findViewById(R.id.chat_head);
                name = itemView.findViewById(R.id.chat_name);
                text = itemView.findViewById(R.id.chat_text);
            }
        }
    }
}
