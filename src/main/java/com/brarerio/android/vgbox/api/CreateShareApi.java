/*
 * Declares the share, news and dynamic-post endpoints. Most are POSTs returning RxJava 1
 * Observables. Create and re-edit calls send a form-encoded @FieldMap, while lookups, clicks,
 * praise, deletes and shielding send a @QueryMap in the URL.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.OrgListResponse;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CreateShareApi {
    @FormUrlEncoded
    @POST("appCreateNewShare")
    Observable<StringResponseData> createNewShare(@FieldMap Map<String, String> map);

    @POST("appDelUserShare")
    Observable<StringResponseData> delShare(@QueryMap Map<String, String> map);

    @POST("appfindFomalShareList")
    Observable<ShareListBean> findShareList(@QueryMap Map<String, String> map);

    /**
     * The only GET and the only Call here. It takes no parameters and must be run with execute()
     * or enqueue(), unlike the Observables around it.
     */
    @GET("appFindAllOrgidlistByUid")
    Call<OrgListResponse> appFindDynamicAllOrgidlist();

    //查找已发布
    @POST("appfindNewsList")
    Observable<InformationBean> findNewsList(@QueryMap Map<String, String> map);

    //查找历史
    @POST("appNewsFindhistoricalRecords")
    Observable<InformationBean> appfindHistoryList(@QueryMap Map<String, String> map);

    //资讯里面添加点击
    @POST("appClickNews")
    Observable<StringResponseData> newsClick(@QueryMap Map<String, String> map);

    /**
     * Decodes the body as a plain String, so the registered converter must be able to produce a
     * String from this response.
     */
    @POST("appNewsHit")
    Observable<String> appNewsHit(@QueryMap Map<String, String> map);

    @POST("appUserClickNews")
    Observable<StringResponseData> userClick(@QueryMap Map<String, String> map);

    //点赞
    @POST("appUserPraise")
    Observable<StringResponseData> addPrise(@QueryMap Map<String, String> map);

    @POST("appDelOrginNews")
    Observable<StringResponseData> delInfo(@QueryMap Map<String, String> map);

    //屏蔽资讯/动态
    @POST("appUserUnlikeNews")
    Observable<StringResponseData> shieldNewsOrShare(@QueryMap Map<String, String> map);

    //动态
    @FormUrlEncoded
    @POST("appNewAddShare")
    Observable<StringResponseData> appCreateDynamic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("appAddOrginNews")
    Observable<StringResponseData> addOrginNews(@FieldMap Map<String, String> map);

    /**
     * CustomCampaignApi.appCreateCustomCampaign posts to this same appNewAddOrginNews path with
     * the same form-encoded map.
     */
    @FormUrlEncoded
    @POST("appNewAddOrginNews")
    Observable<StringResponseData> appCreateNews(@FieldMap Map<String, String> map);

    //修改再编辑参数
    @FormUrlEncoded
    @POST("appUpdateOrginNews")
    Observable<StringResponseData> reeditNewsCampaign(@FieldMap Map<String, String> map);

    //修改再编辑
    @FormUrlEncoded
    @POST("appReeditOrgNews")
    Observable<StringResponseData> reeditNews(@FieldMap Map<String, String> map);
}
