/*
 * Retrofit Call endpoints that list the caller's managed organisations and fetch visitor and
 * follower-type counts for one organisation; a Call is sent only when executed or enqueued, and
 * runs once.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.FansTypesCountBean;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getVisitorCount sends the organisation id under the query key orgid, while getFansTypesCount
 * sends the same argument under rbiid; both decode into FansTypesCountBean.
 */
public interface NewConcrenOrgListApi {
    /**
     * 获取我管理的机构列表（即所属机构，能进入台卡管理的机构）
     * @param authId
     * @return
     */
    @POST("exempt/appListMyOrgs")
    Call<NewConcrenMarketListBeans> getNewConcernMyOwnOrgList(@Query("authId") String authId, @Query("lat") String lat, @Query("lng") String lng);

    /**
     * 求访客数量
     * @param authId
     * @param orgid
     * @return
     */
    @POST("exempt/appCountVisitorByRbiid")
    Call<FansTypesCountBean> getVisitorCount(@Query("authId")String authId, @Query("orgid") String orgid);

    /**
     * 求各类型总数（意向客户，粉丝，访客，关注数）
     * @param authId
     * @param orgid
     * @return
     */
    @POST("exempt/appCountFansByRbiid")
    Call<FansTypesCountBean> getFansTypesCount(@Query("authId")String authId, @Query("rbiid") String orgid);
}
