/*
 * Fetches the import list for an organization as a MarkerListBean through a Retrofit Call.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.MarkerListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetCopyListApi {
    /**
     * Both authId and rbiid go in the URL query string.
     */
    @POST("exempt/appListImportOrg")
    Call<MarkerListBean> getCopyList(@Query("authId") String authId, @Query("rbiid") String rbiid);
}
