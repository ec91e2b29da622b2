// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessage, 3.x API): a text message with
// sender, receiver, time, direction and unread flag, kept in this process.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds no send status, chat type or attributes, unlike the SDK's EMMessage, which has all three.
 */
public class EMMessage {
    public enum Type { TXT }

    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private Type type;
    private EMMessageBody body;
    private Direct direct = Direct.SEND;
    private volatile boolean unread;
    private EMCallBack statusCallback;

    private EMMessage() {
    }

    /** A text message from the current user to username, timed now. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = new EMMessage();
        m.msgId = String.valueOf(SEQ.incrementAndGet());
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = username;
        m.msgTime = System.currentTimeMillis();
        m.type = Type.TXT;
        m.body = new EMTextMessageBody(content);
        return m;
    }

    EMMessage receivedCopy() {
        EMMessage m = new EMMessage();
        m.msgId = msgId;
        m.from = from;
        m.to = to;
        m.msgTime = msgTime;
        m.type = type;
        m.body = body;
        m.direct = Direct.RECEIVE;
        m.unread = true;
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    void setDirection(Direct direct) {
        this.direct = direct;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getStatusCallback() {
        return statusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
