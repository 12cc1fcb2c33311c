package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NewsApi {

    /**
     * 获取 我的机构 列表
     * @param id 授权码
     * @return
     */
    @POST("appfindSelfOrganizationList")
    Observable<MyOrgsBean> appGetMyOrgList(@Query("authId")String id);

    /**
     *  我的机构 列表（学员）
     * @param id 授权码
     * @return
     */
    @POST("appfindSelfOrganizationList")
    Call<MyOrgsBean> appGetStuMyOrgList(@Query("authId")String id);

    /**
     * 获取新闻详情
     * @param authId
     * @param nid 新闻id
     * @return
     */
    @POST("appNewsDetails")
    Observable<InformationBean> appGetNewsDetails(@Query("authId")String authId,
                                                               @Query("nid")String nid);

    /**
     * 新闻置顶
     * @param nid nid={{新闻id}}
     * @param orgid orgid={{机构id}}
     * @param ontop ontop= 0 取消置顶，1，置顶
     * @return
     */
    @POST("appNewsTop")
    Observable<ResponseData> appNewsTop(@Query("nid")String nid,
                                           @Query("orgid")String orgid,
                                           @Query("ontop")String ontop);

    /**
     * Sends only orgid, with no authId, and the result comes back as StringResponseData rather
     * than ResponseData.
     */
    @POST("appNewsTopNum")
    Observable<StringResponseData> appNewsTopNum(@Query("orgid")String orgid);

    /**
     * 机构/商家/个人 获取关注新闻
     * @param params fromuserid/rbiid/tonuserid/authId
     * @return
     */
    @POST("appfindFollowNews")
    Observable<InformationBean> appFindFollowNews(@QueryMap Map<String, String> params);

    /**
     * 获取新闻列表，学员接口
     * @param params from/rbiid/newstype/lastrecord/compel/class/gender/npid/authId
     * @return
     */
    @POST("appGetNewsList")
    Observable<InformationBean> getSimpleNewsList(@QueryMap Map<String, String> params);

    /**
     * This is a separate endpoint from appClickNews below, and the two return different response
     * types, so they are not interchangeable.
     */
    @POST("appUserClickNews")
    Observable<StringResponseData> userClick(@QueryMap Map<String, String> params);

    /**
     * 新闻点击量
     * @param params nid=新闻id authId=授权码 rbiid=机构id fromuserid=点击用户
     * @return
     */
    @POST("appClickNews")
    Observable<ResponseData> newsClick(@QueryMap Map<String, String> params);

    /**
     * 资讯列表，按来源分页
     */
    @POST("appfindNewsList")
    Observable<InformationBean> getNewsList(@Query("authId")String authId,
                                            @Query("comefrom")String comefrom,
                                            @Query("pageNo")String pageNo);
}
