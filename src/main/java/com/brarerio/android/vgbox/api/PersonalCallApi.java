/*
 * Two Retrofit calls: one records a user's call to an organization, the other looks up call status
 * by organization id. Each sends a query map and returns a Call.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PersonalCallApi {

    //app用户给机构打电话
    @POST("exempt/appOrganizationCall")
    Call<ResponseData> personalcall(@QueryMap Map<String, String> map);

    //根据rbiid获取打电话的状态
    @POST("exempt/appFindIsOrganizationCall")
    Call<ResponseData> findIsCall(@QueryMap Map<String, String> map);
}
