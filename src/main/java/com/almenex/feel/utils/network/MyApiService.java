/*
 * Declares the HTTP endpoints as Retrofit methods returning Observables of raw ResponseBody; with
 * the RxJava2 adapter a call is sent only when its Observable is subscribed. All methods but
 * postUploadImages take the target through @Url, so callers may pass an absolute URL or a path
 * relative to the base URL. The JSON posts fix Content-Type by annotation, the token-bearing calls
 * send it in a token header, and the two postUploadImage overloads carry a file part plus a
 * pathName text part.
 */
package com.almenex.feel.utils.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * retrofit+rxjava配合网络请求
 */

public interface MyApiService {

    //post请求1，适用于post没有参数的请求
    @Headers("Content-Type:application/json")
    @POST
    Observable<ResponseBody> postBody(@Url String url);

    /**
     * The annotated Content-Type replaces the media type of the passed RequestBody, so the request
     * is declared as JSON whatever type the caller gave.
     */
    @Headers("Content-Type:application/json")
    @POST
    Observable<ResponseBody> postBody(@Url String url, @Body RequestBody description);

    //post请求3，适用于header中加入token的post请求
    @Headers("Content-Type:application/json")
    @POST
    Observable<ResponseBody> postToken(@Url String url, @Body RequestBody description, @Header("token") String token);


    //post请求5，适用于上传单张图片
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImage(@Url String url,
                                             @Header("token") String token,
                                             @Part MultipartBody.Part file,
                                             @Part("pathName") RequestBody description);

    //post请求6，适用于上传单张图片加入其他参数
    @Multipart
    @POST
    Observable<ResponseBody> postUploadImage(@Url String url,
                                             @Header("token") String token,
                                             @Part MultipartBody.Part file,
                                             @Part("pathName") RequestBody description,
                                             @PartMap Map<String, RequestBody> pamams);

    //post请求8
    @Multipart
    @POST("system/uploadVideo")
    Observable<ResponseBody> postUploadImages(@Part List<MultipartBody.Part> params);

    //get请求，带查询参数
    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params);

}
