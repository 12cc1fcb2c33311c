/*
 * Declares the commodity and course endpoints under the exempt/ path prefix. Each returns a
 * Retrofit Call that runs only when execute() or enqueue() is invoked. The add and update methods
 * each send fourteen named form fields, including authId and orgid. The delete and reorder methods
 * pass three @Query values in the URL. A null @Field or @Query value is left out of the request
 * rather than sent empty. All responses decode into BaseResponseBean.
 */
package com.brarerio.android.vgbox.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Arguments are positional Strings with many neighbours of the same type. Swapping logourl and
 * logosurl at a call site still compiles, and the annotation names decide which server field each
 * value fills.
 */
public interface CourseListApi {

    //vgw添加商品
    @FormUrlEncoded
    @POST("exempt/appSaveRbicommodity")
    Call<BaseResponseBean> addStore(@Field("authId") String authId, @Field("rbiid") String rbiid, @Field("orgid") String orgid,
                                    @Field("name") String name, @Field("logourl") String logourl, @Field("logosurl") String logosurl,
                                    @Field("productstandard") String productstandard, @Field("applytargets") String applytargets,
                                    @Field("intro") String intro, @Field("picurl") String picurl, @Field("picsurl") String picsurl, @Field("video") String video, @Field("picviddesc") String picviddesc, @Field("price") String price);

    //vgw添加课程
    @FormUrlEncoded
    @POST("exempt/appSaveRbicourse")
    Call<BaseResponseBean> addCourse(@Field("authId") String authId, @Field("rbiid") String rbiid, @Field("orgid") String orgid,
                                     @Field("name") String name, @Field("logourl") String logourl, @Field("logosurl") String logosurl,
                                     @Field("difficulty") String difficulty, @Field("duration") String duration,
                                     @Field("introduction") String introduction, @Field("picurl") String picurl, @Field("picsurl") String picsurl, @Field("video") String video, @Field("picviddesc") String picviddesc, @Field("price") String price);

    /**
     * A course is identified by cid here and in updateCourseInfo, but adding one sends rbiid
     * instead. The id travels in the URL query string.
     */
    @POST("exempt/appRemoveRbicourse")
    Call<BaseResponseBean> deleteCourse(@Query("authId") String authId, @Query("cid") String cid, @Query("orgid") String orgid);

    /**
     * Commodities use rbicdid for delete and update. changeStoreList sends a whole ordering as the
     * single rbicdids string, and the caller decides its format.
     */
    @POST("exempt/appRemoveRbicommodity")
    Call<BaseResponseBean> deleteStore(@Query("authId") String authId, @Query("rbicdid") String rbicdid, @Query("orgid") String orgid);
    
    //vgw编辑课程
    @FormUrlEncoded
    @POST("exempt/appUpdateRbicourse")
    Call<BaseResponseBean> updateCourseInfo(@Field("authId") String authId, @Field("cid") String cid, @Field("orgid") String orgid,
                                            @Field("name") String name, @Field("logourl") String logourl, @Field("logosurl") String logosurl,
                                            @Field("difficulty") String difficulty, @Field("duration") String duration,
                                            @Field("introduction") String introduction, @Field("picurl") String picurl,
                                            @Field("picsurl") String picsurl, @Field("video") String video, @Field("picviddesc") String picviddesc, @Field("price") String price);

    //vgw编辑商品
    @FormUrlEncoded
    @POST("exempt/appUpdateRbicommodity")
    Call<BaseResponseBean> updateStoreInfo(@Field("authId") String authId, @Field("rbicdid") String rbicdid,
                                     @Field("orgid") String orgid, @Field("name") String name, @Field("logourl") String logourl,
                                     @Field("logosurl") String logosurl, @Field("productstandard") String productstandard,
                                     @Field("applytargets") String applytargets, @Field("intro") String intro, @Field("picurl") String picurl, @Field("picsurl") String picsurl, @Field("video") String video, @Field("picviddesc") String picviddesc, @Field("price") String price);

    //调整商品排序
    @POST("exempt/appUpdateRbicommoditySort")
    Call<BaseResponseBean> changeStoreList(@Query("authId") String authId, @Query("rbicdids") String rbicdids, @Query("orgid") String orgid);


    //调整课程排序
    @POST("exempt/appUpdateRbicourseSort")
    Call<BaseResponseBean> changeCourseList(@Query("authId") String authId, @Query("cids") String cids, @Query("orgid") String orgid);
}
