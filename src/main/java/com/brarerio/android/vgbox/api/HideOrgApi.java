/*
 * Sets whether an organization is hidden by sending authId, rbiid and ishidden to
 * exempt/appMapSetHiddenByRbiid through a Retrofit Call.
 */
package com.brarerio.android.vgbox.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface HideOrgApi {
    /**
     * Unlike the other endpoints in these interfaces, this one uses GET, so all three values
     * travel in the URL, and Retrofit drops any of them that is null.
     */
    @GET("exempt/appMapSetHiddenByRbiid")
    Call<BaseResponseBean> setOrgHidden(@Query("authId") String authId, @Query("rbiid") String rbiid, @Query("ishidden") String ishidden);
}
