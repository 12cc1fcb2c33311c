/*
 * These two POST calls return Retrofit Call objects rather than Observables, so callers must run
 * them with execute or enqueue.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.StuAccountListResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StuAccountApi {
    /**
     * Each argument is a named query parameter, and Retrofit leaves out any query parameter whose
     * value is null.
     */
    @POST("appGetStuAccountTrading")
    Call<StuAccountListResponse> getStuAccountList(@Query("page") String page,
                                                      @Query("type") String type,
                                                      @Query("systid") String systid);

    /**
     * The Java parameter accAmount is sent under the name amount, and handleTime under handletime.
     */
    @POST("appStudentRecharge")
    Call<StuAccountListResponse> stuChargeAccount(@Query("amount") String accAmount,
                                                     @Query("handletime") String handleTime,
                                                     @Query("backup") String backup,
                                                     @Query("ttnameid") String ttnameid,
                                                     @Query("systid") String systid);
}
