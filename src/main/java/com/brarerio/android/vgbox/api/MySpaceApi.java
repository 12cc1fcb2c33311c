/*
 * Declares the Retrofit endpoints behind a user or teacher space page: zone info, user and teacher
 * share lists, the teacher profile, student remarks and likes. Every method is a POST that sends
 * its String map as URL query parameters rather than as a form body. Each returns an RxJava 1
 * Observable for the caller to subscribe to. The relative paths resolve against the base URL of
 * the Retrofit instance.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.BaseSpaceBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.SpaceAllStuRemarkBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherInfoBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherStuRemarkBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Both share-list methods decode into ShareListBean. addPraise names its target by tid rather than
 * touserid and returns only the generic ResponseData status. Under Retrofit, a null map or a null
 * value inside it fails with IllegalArgumentException when the request is built.
 */
public interface MySpaceApi {

    /**
     * 获取空间信息
     * @param params fromuserid/authId/touserid
     * @return
     */
    @POST("appFindUserZone")
    Observable<BaseSpaceBean> findUserZone(@QueryMap Map<String, String> params);

    /**
     * 获取用户分享列表
     * @param params fromuserid/authId/touserid
     * @return
     */
    @POST("appFindUserShare")
    Observable<ShareListBean> findUserShare(@QueryMap Map<String, String> params);

    /**
     * 获取商家分享列表
     * @param params  fromuserid/authId/touserid
     * @return
     */
    @POST("appFindTeacherShare")
    Observable<ShareListBean> findTeacherShare(@QueryMap Map<String, String> params);

    /**
     * 获取老师主页信息
     * @param params fromuserid/authId/touserid
     * @return
     */
    @POST("appZoneTeacherInfo")
    Observable<ZoneTeacherInfoBean> appZoneTeacherInfo(@QueryMap Map<String, String> params);

    /**
     * 评价信息
     * @param params  fromuserid/authId/touserid
     * @return
     */
    @POST("appStuRemark")
    Observable<ZoneTeacherStuRemarkBean> appStuRemark(@QueryMap Map<String, String> params);

    /**
     * 所有评价学员昵称
     * @param params  fromuserid/authId/touserid
     * @return
     */
    @POST("appFindRemarkList")
    Observable<SpaceAllStuRemarkBean> appFindRemarkList(@QueryMap Map<String, String> params);

    /**
     * 点赞
     * @param params fromuserid/authId/tid
     * @return
     */
    @POST("appUserPraise")
    Observable<ResponseData> addPraise(@QueryMap Map<String, String> params);

}
