// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessageBody, 3.x API): base of a
// message's content.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
