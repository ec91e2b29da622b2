/*
 * Wraps the generated MyApiService in a lazily created singleton whose methods build JSON or
 * multipart request bodies, send them, and hand the reply to a NetWorkCallBak. Every request
 * method subscribes on the IO scheduler and delivers on the Android main thread, so callbacks can
 * touch views. Replies go into fromJson, which reads the body text, checks its code field and
 * calls onSuccess or onSuccessMsg, or into fromJsons, which skips the check; transport and HTTP
 * failures reach OnError. All methods share the one apiService built in the constructor, so obtain
 * the object through getInstance.
 */
package com.almenex.feel.utils.network;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.almenex.feel.app.URLConstant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/*
 * retrofit+rxjava配合网络请求  封装使用*/
public class RetrofitUtils {
    /**
     * Held in a volatile field so the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile RetrofitUtils retrofitUtils;
    private MyApiService apiService;

    /**
     * No converter factory is registered, so Retrofit handles only raw RequestBody and
     * ResponseBody types; that is why every call returns ResponseBody and parsing is done by hand
     * in fromJson and fromJsons.
     */
    private RetrofitUtils() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Only the connect timeout is set, to 5 * 1000 ms = 5 seconds; read and write timeouts
        // keep OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5 * 1000, TimeUnit.MILLISECONDS)//设置超时时间
                .build();


        // Relative paths, such as the fixed one on postUploadImages, resolve against
        // URLConstant.BASE_URL, while an absolute string passed through @Url replaces it.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(URLConstant.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The proxy's calls are only sent when their Observable is subscribed, which each request
        // method does at once.
        apiService = retrofit.create(MyApiService.class);
    }


    public static RetrofitUtils getInstance() {

        // The unsynchronized first check skips locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building a client.
        if (retrofitUtils == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofitUtils == null) {
                    retrofitUtils = new RetrofitUtils();
                }
            }
        }
        return retrofitUtils;
    }





    /**
     * post请求1 ，普通请求，有或者没有请求头都可以使用
     */
    public <T> void postRequest(String url, NetWorkCallBak<T> callBak) {

        // No body is sent; the reply goes through fromJson's code check.
        Observable<ResponseBody> observable = apiService.postBody(url);
        // Network work runs on the IO pool and results are observed on the main thread, so the
        // callback methods run on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.v("hui", "错误============" + d.toString());
                    }
                    @Override
                    public void onNext(ResponseBody value) {
                        fromJson(value, callBak);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.v("hui", "错误============" + e.getMessage());
                        // With the RxJava2 call adapter a non-2xx status arrives here as an
                        // HttpException, alongside connection and timeout failures.
                        callBak.OnError(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * post请求1 ，普通请求，RequestBody，有或者没有请求头都可以使用
     */
    public <T> void postRequestBody(String url, String bodySting, NetWorkCallBak<T> callBak) {
        // bodySting is sent verbatim as the JSON body; the interface's Content-Type header
        // replaces the media type given here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json,charset-UTF-8"), bodySting);
        Observable<ResponseBody> observable = apiService.postBody(url, requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ResponseBody value) {
                        fromJson(value, callBak);
                    }
                    @Override
                    public void onError(Throwable e) {
                        callBak.OnError(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * post请求3 ，适用于Token的post请求
     */
    public <T> void postRequestBodyToken(String url, String urlTail, String token, NetWorkCallBak<T> callBak) {

        // The urlTail text is the JSON request body, not part of the URL; token travels as the
        // token header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json,charset-UTF-8"), urlTail);
        Observable<ResponseBody> observable = apiService.postToken(url, requestBody, token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        fromJson(value, callBak);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("meeting_addpicture", e.getMessage());
                        callBak.OnError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    /**
     * post请求5，适用于单张图片的上传
     * 上传单张图片
     */
    public <T> void postUploadImage(String url, String token, File file, String type, NetWorkCallBak<T> callBak) {

        // typeInfo becomes the pathName form field next to the file.
        RequestBody typeInfo = RequestBody.create(MediaType.parse("multipart/form-data ;charset=utf-8"), type);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
        MultipartBody.Part part;
        String typeValue = file.getName();
        // substring takes the last four characters, so the name must have at least four; an exact,
        // case-sensitive ".jpg" ending swaps the upload name for a fixed one, e.g. "a.jpg" is sent
        // under the fixed name while "a.JPG" or "a.png" keep their own.
        if (typeValue.substring(typeValue.length() - 4, typeValue.length()).equals(".jpg")) {
            part = MultipartBody.Part.createFormData("file", "xuezhiui.jpg", fileRequestBody);
        } else {
            part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        }
        Observable<ResponseBody> observable = apiService.postUploadImage(url, token, part, typeInfo);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ResponseBody value) {
                        fromJson(value, callBak);
                    }
                    @Override
                    public void onError(Throwable e) {
                        callBak.OnError(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * post请求5，适用于单张图片的上传并且上传其他参数
     * 上传单张图片
     */
    public <T> void postUploadImageParameter(String url, String token, File file, String type, Map<String, String> param, NetWorkCallBak<T> callBak) {
        RequestBody typeInfo = RequestBody.create(MediaType.parse("multipart/form-data ;charset=utf-8"), type);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
        MultipartBody.Part part;
        String typeValue = file.getName();
        // Same naming rule as postUploadImage, but the file goes under the mfhead field and the
        // param entries are added as extra form fields.
        if (typeValue.substring(typeValue.length() - 4, typeValue.length()).equals(".jpg")) {
            part = MultipartBody.Part.createFormData("mfhead", "xuezhiui.jpg", fileRequestBody);
        } else {
            part = MultipartBody.Part.createFormData("mfhead", file.getName(), fileRequestBody);
        }
        Map<String, RequestBody> requestBodyMap = generateRequestBody(param);
        Observable<ResponseBody> observable = apiService.postUploadImage(url, token, part, typeInfo, requestBodyMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ResponseBody value) {
                        fromJson(value, callBak);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.v("responseBody", "数据请求的统一============" + e.getMessage());
                        callBak.OnError(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * post请求5，以MultipartBody.Part列表上传单个文件和pathName
     */
    public <T> void postUploadImages(String url, File file, String type, NetWorkCallBak<T> callBak) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("pathName", type)
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        // The full MultipartBody is built only to obtain its parts in order, pathName first then
        // file; Retrofit builds a fresh form body with its own boundary from this list.
        List<MultipartBody.Part> parts = multipartBody.parts();

        // The request goes to the fixed path system/uploadVideo under the base URL, and no token
        // header is sent.
        Observable<ResponseBody> observable = apiService.postUploadImages(parts);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ResponseBody value) {
                        fromJson(value, callBak);
                    }
                    @Override
                    public void onError(Throwable e) {
                        callBak.OnError(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * post请求5，以mfpic字段上传单张图片并且上传其他参数
     */
    public <T> void postComPlainParameter(String url, String token, File file, String type, Map<String, String> param, NetWorkCallBak<T> callBak) {
        RequestBody typeInfo = RequestBody.create(MediaType.parse("multipart/form-data ;charset=utf-8"), type);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
        MultipartBody.Part part;
        String typeValue = file.getName();
        if (typeValue.substring(typeValue.length() - 4, typeValue.length()).equals(".jpg")) {
            // Same flow as postUploadImageParameter except the file field is named mfpic.
            part = MultipartBody.Part.createFormData("mfpic", "xuezhiui.jpg", fileRequestBody);
        } else {
            part = MultipartBody.Part.createFormData("mfpic", file.getName(), fileRequestBody);
        }
        Map<String, RequestBody> requestBodyMap = generateRequestBody(param);
        Observable<ResponseBody> observable = apiService.postUploadImage(url, token, part, typeInfo, requestBodyMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ResponseBody value) {
                        fromJson(value, callBak);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.v("responseBody", "数据请求的统一============" + e.getMessage());
                        callBak.OnError(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /*
     * 统一处理网络请求结果，
     * 判断code，"500"时根据Gson解析并回调onSuccess，
     * 否则把msg和原始json回调给onSuccessMsg*/
    private <T> void fromJson(ResponseBody value, NetWorkCallBak<T> callBak) {
        // The reply type T is read from the callback's class: its first implemented interface must
        // be NetWorkCallBak with a concrete type argument, as with an anonymous new
        // NetWorkCallBak<Foo>(), otherwise the cast to ParameterizedType fails.
        Type type = ((ParameterizedType) callBak.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        Gson gson = new Gson();
        try {
            // string() reads and closes the body, so it can be consumed only once; s is reused for
            // both the code check and the Gson parse.
            String s = value.string();
            Log.v("hui", "数据请求的统一============" + s);
            JSONObject jsonObject = JSONObject.parseObject(s);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            // Only a code of "500" leads to onSuccess; e.g. {"code":"500",...} is parsed into T,
            // while {"code":"200","msg":"x"} yields onSuccessMsg("x", whole json). getString also
            // turns a numeric 500 into "500".
            if (code.equals("500")) {
                callBak.onSuccess(gson.fromJson(s, type));
            } else {
                callBak.onSuccessMsg(msg, s);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A failure while reading the body is reported through OnError, like a network error.
            callBak.OnError(e);
        }
    }


    /**
     * post请求3 ，适用于Token的post请求
     */
    public <T> void postRequestBodyTokens(String url, String urlTail, String token, NetWorkCallBak<T> callBak) {

        // Unlike postRequestBodyToken, the result skips the code check.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json,charset-UTF-8"), urlTail);
        Observable<ResponseBody> observable = apiService.postToken(url, requestBody, token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // fromJsons hands every readable reply to onSuccess, so onSuccessMsg is
                        // never called for this request.
                        fromJsons(value, callBak);

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBak.OnError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /*
     * 不判断code，直接根据Gson解析并回调onSuccess*/
    private <T> void fromJsons(ResponseBody value, NetWorkCallBak<T> callBak) {
        // Same type lookup as fromJson, with the same requirement on the callback's class.
        Type type = ((ParameterizedType) callBak.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        Gson gson = new Gson();
        try {
            String s = value.string();
            Log.v("xue", "数据请求列表============" + s);
            // The whole body is parsed into T whatever its code field says.
            callBak.onSuccess(gson.fromJson(s, type));

        } catch (IOException e) {
            e.printStackTrace();
            callBak.OnError(e);
        }
    }


    /*
     * generateRequestBody
     * 功能：拼接请求body的全局方法
     * 输入参数：Map类型的集合
     * 输出：放入Map集合的body类型数据
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> param) {
        // Builds a new map on each call; param must not be null since keySet is called on it.
        Map<String, RequestBody> requestBodyHashMap = new HashMap<>();
        for (String key : param.keySet()) {
            // A null value is sent as an empty string, so its key still appears as an empty form
            // field.
            RequestBody paramValue = RequestBody.create(MediaType.parse("multipart/form-data"), param.get(key) == null ? "" : param.get(key));
            requestBodyHashMap.put(key, paramValue);
        }
        return requestBodyHashMap;
    }
}
