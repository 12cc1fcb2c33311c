/*
 * Single endpoint for the nearby share list, paged by pageNo and filtered by a gps string, all
 * sent as query parameters.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ShareListBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommunityApi {

    //获取分享列表
    @POST("appfindSurroundingShareList")
    Observable<ShareListBean> findShareList(@Query("authId") String authId, @Query("pageNo") String pageNo, @Query("gps") String gps);
}
