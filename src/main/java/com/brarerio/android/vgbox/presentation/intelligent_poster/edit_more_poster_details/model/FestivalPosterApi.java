/*
 * Declares the Retrofit endpoints for festival posters: listing posters and types, saving and
 * reloading a poster's custom content, updating a poster's logo and QR code and their hide flags,
 * and the payment check. Every method is a POST whose arguments travel as URL query parameters
 * rather than a request body, and each path is resolved against the Retrofit base URL.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.model;

import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.NewPosterBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.PosterNeedPayBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface FestivalPosterApi {

    /**
     * Lists posters by auth id and fid, returning the PosterListBean type from the
     * edit_poster_details package.
     */
    @POST("appListFestivalposter")
    Call<PosterListBean>getFestivalPoster(@Query("authId") String authId, @Query("fid") String fid);

    /**
     * Saves a poster's text and image fields; Retrofit leaves out any null String query, while the
     * int fpid and rbiid are always sent, 0 included.
     */
    @POST("exempt/appMapSaveFesposdiy")
    Call<BaseResponseBean> addNoticePosterInforMation(@Query("authId") String authId,
                                                      @Query("fpid") int fpid,
                                                      @Query("rbiid") int rbiid,
                                                      @Query("title") String title,
                                                      @Query("content") String content,
                                                      @Query("dateline") String dateline,
                                                      @Query("picurl") String picurl,
                                                      @Query("picsurl") String picsurl,
                                                      @Query("tecname") String tecname,
                                                      @Query("sectitle") String sectitle,
                                                        @Query("tecinfo") String tecinfo);


    /**
     * Saves to a different path than addNoticePosterInforMation and also sends oname, otype,
     * rbiaddress, rbiphone, type and picjson; authId, fpid and rbiid come first in both.
     */
    @POST("exempt/appSaveFesposdiy")
    Call<BaseResponseBean>addNoticePosterInfor(@Query("authId") String authId,
                                               @Query("fpid") int fpid,
                                               @Query("rbiid") int rbiid,
                                               @Query("title") String title,
                                               @Query("content") String content,
                                               @Query("dateline") String dateline,
                                               @Query("picurl") String picurl,
                                               @Query("picsurl") String picsurl,
                                               @Query("oname") String oname,
                                               @Query("otype") String otype,
                                               @Query("rbiaddress") String rbiaddress,
                                               @Query("rbiphone") String rbiphone,
                                               @Query("type") String type,
                                               @Query("tecname") String tecname,
                                               @Query("sectitle") String sectitle,
                                               @Query("tecinfo") String tecinfo,
                                               @Query("picjson") String picjson);

    //获取节日海报类型
    @POST("exempt/appMapListFestival")
    Call<NewPosterBean>getPostrTypeList(@Query("authId") String authId);

    //获取最后保存的信息
    @POST("code/appMapGetFesposdiy")
    Call<NoticePostInfoBean> getLastSaveInfo(@Query("fpid") int fpid, @Query("rbiid")int rbiid);

    /**
     * This call and getMyFestivalDisplay take only the auth id and return the same NewPosterBean
     * shape; only the path differs.
     */
    @POST("exempt/appMapListAboveFestival")
    Call<NewPosterBean> getMyFestivalGreeting(@Query("authId")String authId);

    @POST("exempt/appMapListBelowFestival")
    Call<NewPosterBean> getMyFestivalDisplay(@Query("authId")String authId);


    /**
     * The Java parameter src is sent as posterlogo and fid as fpid; rbiid and fpid are strings
     * here, although the save calls send them as int.
     */
    @POST("exempt/appUpdatePosterlogoByfpid")
    Call<AddNoticePosterInforData>updateSmartPosterLogo(@Query("rbiid") String rbiid,
                                                        @Query("posterlogo") String src,
                                                        @Query("authId") String authId,
                                                        @Query("fpid") String fid);


    /**
     * Same shape as updateSmartPosterLogo, with the image value sent as posterqrcode.
     */
    @POST("exempt/appUpdatePosterqrcodeByfpid")
    Call<AddNoticePosterInforData>updatePosterQrCode(@Query("rbiid") String rbiid,
                                                        @Query("posterqrcode") String src,
                                                        @Query("authId") String authId,
                                                     @Query("fpid") String fid);


    /**
     * fid is sent under the query name fpid; the payflg in the response tells whether the poster
     * needs payment.
     */
    @POST("exempt/appFindPayPosterByUid")
    Call<PosterNeedPayBean>checkPosterNeedPay(@Query("authId") String authId,
                                              @Query("fpid") String fid);



    /**
     * flag becomes posterlogoflg, with "01" to hide and "00" to show, as defined in
     * AddNoticePosterInforData.
     */
    @POST("exempt/appUpdatePosterlogoflgByfpid")
    Call<BaseResponseBean>operatePosterLogo(@Query("rbiid") String rbiid,
                                            @Query("posterlogoflg") String flag,
                                              @Query("authId") String authId,
                                              @Query("fpid") String fpid);


    /**
     * Sends flag as posterqrcodeflg whatever its value, so this same call both hides ("01") and
     * shows ("00") the QR code.
     */
    @POST("exempt/appUpdatePosterqrcodeflgByfpid")
    Call<BaseResponseBean>hidePosterQrCode(@Query("rbiid") String rbiid,
                                           @Query("posterqrcodeflg") String flag,
                                              @Query("authId") String authId,
                                              @Query("fpid") String fpid);

}
