/*
 * Declares two Retrofit calls for mutual credit insurance: one fetches my organizations together
 * with those that can be insured for a target organization, the other creates the arrangement for
 * the chosen ids. Both send query parameters and return a Call.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.MyOrgCanCreditInsurBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface OrgMutuaCreditEnsureApi {

    //获取我的机构和可以投保的机构列表
    @POST("exempt/appShowMyOrgCanCreditInsurance")
    Call<MyOrgCanCreditInsurBean> myorgCanCreditInsur(@Query("authId") String authId, @Query("toorgid") String toOrgId);

    /**
     * 生成机构互保
     * @param orgids 互保机构id
     * @param msg 互保介绍
     */
    @POST("exempt/appAddCreditInsuranceByOrgids")
    Call<BaseResponseBean> orgmutualcreditensure(@Query("authId") String authId,
                                                 @Query("toorgid") String toOrgId, @Query("orgids") String orgids,
                                                 @Query("msg") String msg);

}
