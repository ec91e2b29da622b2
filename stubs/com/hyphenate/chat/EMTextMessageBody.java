// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMTextMessageBody, 3.x API): a text body;
// toString() gives txt:"<text>" as the SDK's does.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
