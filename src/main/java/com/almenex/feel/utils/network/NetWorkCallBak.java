package com.almenex.feel.utils.network;

/**
 * Delivers parsed results to the caller. When RetrofitUtils parses the body, T is read by
 * reflection from the first generic interface of the implementing class. So implement this
 * directly, for example in an anonymous class, with a concrete T.
 */
public interface NetWorkCallBak<T> {
    /*@param data
    *成功后的回掉函数*/
    void onSuccess(T data);

    /**
     * Receives the server's msg and the raw JSON string when the code check in RetrofitUtils does
     * not pick onSuccess.
     */
    void onSuccessMsg(String msg, String json);

    /*@param throwable错误信息
   错误后的回调函数*/
    void OnError(Throwable throwable);
}
