// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMCallBack, 3.x API): the result callback of
// login, logout and message sending; the stand-in calls it on its worker thread, as the SDK does.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
