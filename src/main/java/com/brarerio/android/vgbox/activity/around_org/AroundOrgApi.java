package com.brarerio.android.vgbox.activity.around_org;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AroundOrgApi {
    /**
     * Sends gps and the page asked for.
     */
    @GET("appAroundOrglist")
    Call<AroundOrgListResponse> getStuNearbyOrgList(@Query("gps") String gps, @Query("pageNo") String pageNo);
}
