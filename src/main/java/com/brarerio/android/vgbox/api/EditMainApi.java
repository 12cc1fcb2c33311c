/*
 * Fetches home-page edit data for a given authId and rbiid through a Retrofit Call.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.MainEditedBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditMainApi {
    /**
     * The Call does nothing until execute or enqueue is invoked, and it can run only once.
     */
    @POST("exempt/appHomepageEdit")
    Call<MainEditedBean> getMainEditedBean(@Query("authId") String authId, @Query("rbiid") String rbiid);
}
