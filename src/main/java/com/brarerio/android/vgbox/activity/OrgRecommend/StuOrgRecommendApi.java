/*
 * Retrofit GET to the appStudentOrgRecommend endpoint, sending the page number and the myOrgid
 * value as string query parameters.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface StuOrgRecommendApi {
    @GET("appStudentOrgRecommend")
    Call<StuOrgRecommendListResponse> getStuOrgRecommend(@Query("pageNo") String pageNo,
                                                         @Query("myOrgid") String myOrgId);
}
