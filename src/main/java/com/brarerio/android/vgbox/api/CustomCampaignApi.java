/*
 * Declares two form-encoded POSTs that create and re-edit custom campaigns, using the
 * appNewAddOrginNews and appReeditOrgNews paths also declared in CreateShareApi.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CustomCampaignApi {

    //创建自定义活动
    @FormUrlEncoded
    @POST("appNewAddOrginNews")
    Observable<StringResponseData> appCreateCustomCampaign(@FieldMap Map<String, String> map);

    //保存并编辑
    @FormUrlEncoded
    @POST("appReeditOrgNews")
    Observable<StringResponseData> appReEditCustomCampaign(@FieldMap Map<String, String> map);
}
