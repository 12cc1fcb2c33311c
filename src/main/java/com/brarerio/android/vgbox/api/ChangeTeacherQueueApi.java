package com.brarerio.android.vgbox.api;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Returns a Call, so the caller must run it with execute or enqueue. rteaids carries several
 * teacher ids in one string.
 */
public interface ChangeTeacherQueueApi {
    /**
     * @param authId  教务登录授权id
     * @param rteaids 老师 id集
     * @param rbiid   机构id
     */
    @POST("exempt/appUpdateTeacherSort")
    Call<BaseResponseBean> changeTeacherQueue(@Query("authId") String authId, @Query("rteaids") String rteaids, @Query("rbiid") String rbiid);


}
