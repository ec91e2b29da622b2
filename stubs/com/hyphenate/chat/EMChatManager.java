// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMChatManager, 3.x API): each user's
// conversations are kept in this process, keyed by the peer's id. sendMessage stores a message in
// the sender's conversation with the receiver and in the receiver's conversation with the sender
// (so the receiver finds it after logging in); its status callback runs on the worker thread.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private static final Map<String, Map<String, EMConversation>> STORE = new HashMap<>();

    EMChatManager() {
    }

    private static Map<String, EMConversation> conversationsOf(String owner) {
        synchronized (STORE) {
            return STORE.computeIfAbsent(owner, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        }
    }

    /** The current user's conversations by peer id (live map; empty when no one is logged in). */
    public Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        return me == null ? new Hashtable<>() : conversationsOf(me);
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || id == null) {
            return null;
        }
        Map<String, EMConversation> all = conversationsOf(me);
        return createIfNotExists ? all.computeIfAbsent(id, EMConversation::new) : all.get(id);
    }

    /** Sends as the message's sender (the user logged in when it was created, or its setFrom). */
    public void sendMessage(final EMMessage message) {
        String from = message.getFrom();
        if (from == null || from.isEmpty()) {
            from = EMClient.getInstance().getCurrentUser();
            message.setFrom(from);
        }
        final String to = message.getTo();
        if (from == null) {
            fail(message, 201, "User is not login");
            return;
        }
        if (to == null || to.isEmpty()) {
            fail(message, 101, "invalid recipient");
            return;
        }
        message.setDirection(EMMessage.Direct.SEND);
        message.setUnread(false);
        conversationsOf(from).computeIfAbsent(to, EMConversation::new).add(message);
        if (!from.equals(to)) {
            conversationsOf(to).computeIfAbsent(from, EMConversation::new).add(message.receivedCopy());
        }
        EMClient.WORKER.execute(() -> {
            if (message.getStatusCallback() != null) {
                message.getStatusCallback().onSuccess();
            }
        });
    }

    private static void fail(final EMMessage message, final int code, final String error) {
        EMClient.WORKER.execute(() -> {
            if (message.getStatusCallback() != null) {
                message.getStatusCallback().onError(code, error);
            }
        });
    }
}
