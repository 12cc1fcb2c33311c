/*
 * Multipart uploads. checkFace sends one part to a separate checking service and returns an
 * Observable, while the uploadFile and uploadSingleFile overloads send parts to a single upload
 * URL and return Calls. The overloads differ only in whether mldid and quality are added to the
 * query and whether the parts come as a list or as one part. Every path is an absolute URL, so the
 * Retrofit base URL is not used by any of these requests.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CheckFaceResponse;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UploadApi {

    @POST("http://facecheck.example/yqx/picCheck")
    @Multipart
    Observable<CheckFaceResponse> checkFace(@Part MultipartBody.Part file);

    /**
     * quality is a primitive int, so it is always sent; for example, 80 becomes quality=80. Java
     * picks the overload by argument types: a String followed by an int selects this one, while
     * five Strings followed by a list select the mldid overload without quality.
     */
    @POST("https://www.appserver.example/static/uploadFiles")
    @Multipart
    Call<UploadImageBeanMap> uploadFile(@Query("savetype") String savetype,
                                        @Query("quality") int quality,
                                        @Query("authId") String authId,
                                        @Query("comefrom") String comefrom,
                                        @Query("orgid") String orgid,
                                        @Part List<MultipartBody.Part> file);

    /**
     * Adds mldid in front of the same parameters as the first overload.
     */
    @POST("https://www.appserver.example/static/uploadFiles")
    @Multipart
    Call<UploadImageBeanMap> uploadFile(@Query("mldid") String mldid,
                                        @Query("savetype") String savetype,
                                        @Query("quality") int quality,
                                        @Query("authId") String authId,
                                        @Query("comefrom") String comefrom,
                                        @Query("orgid") String orgid,
                                        @Part List<MultipartBody.Part> file);

    /**
     * Leaves out quality, so the server receives no quality parameter. Each list element becomes
     * one part, and an empty list leaves the body with no parts, which OkHttp refuses when
     * building the multipart body.
     */
    @POST("https://www.appserver.example/static/uploadFiles")
    @Multipart
    Call<UploadImageBeanMap> uploadFile(@Query("mldid") String mldid,
                                        @Query("savetype") String savetype,
                                        @Query("authId") String authId,
                                        @Query("comefrom") String comefrom,
                                        @Query("orgid") String orgid,
                                        @Part List<MultipartBody.Part> file);

    /**
     * uploadSingleFile with a list takes the same parameters and path, so it builds an identical
     * request.
     */
    @POST("https://www.appserver.example/static/uploadFiles")
    @Multipart
    Call<UploadImageBeanMap> uploadFile(@Query("savetype") String savetype,
                                        @Query("authId") String authId,
                                        @Query("comefrom") String comefrom,
                                        @Query("orgid") String orgid,
                                        @Part List<MultipartBody.Part> file);

    @POST("https://www.appserver.example/static/uploadFiles")
    @Multipart
    Call<UploadImageBeanMap> uploadSingleFile(@Query("savetype") String savetype,
                                              @Query("authId") String authId,
                                              @Query("comefrom") String comefrom,
                                              @Query("orgid") String orgid,
                                              @Part List<MultipartBody.Part> file);

    /**
     * Sends exactly one part, so the caller has no list to build.
     */
    @POST("https://www.appserver.example/static/uploadFiles")
    @Multipart
    Call<UploadImageBeanMap> uploadSingleFile(@Query("savetype") String savetype,
                                              @Query("authId") String authId,
                                              @Query("comefrom") String comefrom,
                                              @Query("orgid") String orgid,
                                              @Part MultipartBody.Part file);
}
