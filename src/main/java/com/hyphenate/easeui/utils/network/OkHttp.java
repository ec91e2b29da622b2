/*
 * Sends JSON POST requests through one shared OkHttpClient and hands the results back on the main
 * thread. postAsync goes through the lazily created singleton and enqueues the call with a token
 * header. OkHttp's worker thread then passes the body string or the IOException to
 * deliverDataSuccess or deliverDataFailure. Both post to a Handler bound to the main Looper, so
 * callbacks may touch views.
 */
package com.hyphenate.easeui.utils.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求 okhttp
 */
public class OkHttp {


    /**
     * 网络请求
     */
    public interface DataCallBack {
        void requestFailure(Request request, IOException e);

        void requestSuccess(String result) throws Exception;
    }

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttp sOkHttpManager;
    private OkHttpClient mClient;
    private Handler mHandler;


    private OkHttp() {
        mClient = new OkHttpClient();
        // The first client only supplies a builder; mClient is replaced by the built client with
        // 10-second connect, read and write timeouts.
        OkHttpClient.Builder builder = mClient.newBuilder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        mClient = builder.build();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttp getInstance() {
        if (sOkHttpManager == null) {
            sOkHttpManager = new OkHttp();
        }
        return sOkHttpManager;
    }


    private void deliverDataFailure(final Request request, final IOException e,
                                    final DataCallBack dataCallBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is allowed; the result is then dropped.
                if (dataCallBack != null) {
                    dataCallBack.requestFailure(request, e);
                }
            }
        });
    }

    private void deliverDataSuccess(final String result, final DataCallBack dataCallBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dataCallBack != null) {
                    try {
                        dataCallBack.requestSuccess(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public static void postAsync(String url, String json, DataCallBack dataCallBack, String token) {
        getInstance().inner_postAsync(url, json, dataCallBack, token);
    }


    private void inner_postAsync(String url, String json, final DataCallBack dataCallBack, final String token) {
        RequestBody requestBody = RequestBody.create(JSON, json);

        // The token must be non-null, since OkHttp rejects null header values.
        final Request request = new Request.Builder().url(url).addHeader("token", token).post(requestBody).build();// 创建请求

        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                //在主线程中执行
                deliverDataFailure(request,e,dataCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 获取返回的字符串
                String result = response.body().string();
                deliverDataSuccess(result, dataCallBack);
            }
        });
    }



}
