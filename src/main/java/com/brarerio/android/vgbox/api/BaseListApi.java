/*
 * Generic POST that fetches list data from an endpoint chosen at run time.
 */
package com.brarerio.android.vgbox.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseListApi {

    @POST
    Call<ResponseBody> getListData(@Url String url, @QueryMap Map<String, String> map);

}
