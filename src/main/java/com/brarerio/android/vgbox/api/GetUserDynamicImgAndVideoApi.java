/*
 * Gets the pictures and videos linked to an rbiid from code/appMapGetDynPicByRbiid as a
 * DynamicImageVideoBean, through a Retrofit Call.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.DynamicImageVideoBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetUserDynamicImgAndVideoApi {
    /**
     * The Call runs only when execute or enqueue is invoked.
     */
    @POST("code/appMapGetDynPicByRbiid")
    Call<DynamicImageVideoBean> getUserDynamic(@Query("authId") String authId, @Query("rbiid") String rbiid);
}
