package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ResponseData;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

//埋点上传
public interface BuryPointApi {

    /**
     * 埋点上传
     */
    @POST("code/userFunctions")
    Call<ResponseData> uploadBuryPoint(@Query("jsonList") String jsonList);

}
