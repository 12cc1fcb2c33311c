/*
 * Declares the POST calls that fetch red-dot and reminder counts for the home, IM, class-circle
 * and mine pages. It also checks whether the organization home has newer content, and acknowledges
 * poster transfers and publish reminders. Each method returns an Observable whose request is sent
 * on subscription and decoded into the named bean.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CirclePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.IMPageNoticeBean;
import com.brarerio.android.vgbox.bean.MinePageNoticeBean;
import com.brarerio.android.vgbox.bean.NewTimeBean;
import com.brarerio.android.vgbox.bean.OrgHomeTopNumBean;
import com.brarerio.android.vgbox.bean.PublishCntResponseData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Student and teacher red-dot counts share HomeRedCntResponse and differ only in endpoint, ByStu
 * or ByTea, so callers pick the method for the side they run on. appSetKnowPosterTransfer sends
 * its stuid argument under the query name flg, not stuid. queryHasNewsOrNoticesToRefresh sends its
 * two timestamps as separate query values, and one that is null is omitted from the URL.
 * appFindPublishRemindCnt reads the publish reminder count while appSetPublishRemindCnt posts,
 * with no parameters, to its own endpoint.
 */
public interface MainPageNoticeApi {

    /**
     * 首页机构与会员提醒
     * @param map
     * */
    @POST("appQueryTopCnt")
    Observable<HomePageNoticeBean> appHomePageNotice(@QueryMap Map<String,String> map);

    /**
     * orghome
     * */
    @POST("appQueryTopNum")
    Observable<OrgHomeTopNumBean> getOrgHomeTopNum();

    /**
     * IM 消息通知
     * @param map
     * */
    @POST("appInformationRedCnt")
    Observable<IMPageNoticeBean> appIMPageNotice(@QueryMap Map<String,String> map);

    /**
     * 班级圈通知
     * @param map
     * */
    @POST("appRingRedCnt")
    Observable<CirclePageNoticeBean> appCirclePageNotice(@QueryMap Map<String,String> map);

    /**
     * mine 页面通知
     * @param map
     * */
    @POST("appMineRedCnt")
    Observable<MinePageNoticeBean> appMinePageNotice(@QueryMap Map<String,String> map);

    /**
     * 判断 机构端 HomeFragment 内容是否有更新
     * @param newsTime
     * @param afterClassTime
     * */
    @POST("appLatestNewsNum")
    Observable<NewTimeBean> queryHasNewsOrNoticesToRefresh(@Query("newsTime") String newsTime,
                                                           @Query("afterClassTime") String afterClassTime);

    /**
     * 亲情办展示通知
     * */
    @POST("appQueryHomeRemindByStu")
    Observable<HomePageNoticeBean> appQueryHomeRemindByStu();

    /**
     * 查询红点获得接口
     * @param type
     * */
    @POST("appQueryHomeRedCntByStu")
    Observable<HomeRedCntResponse> appQueryHomeRedCntByStu(@Query("type")String type);

    /**
     * 查询红点获得接口
     * @param type
     * */
    @POST("appQueryHomeRedCntByTea")
    Observable<HomeRedCntResponse> appQueryHomeRedCntByTea(@Query("type")String type);

    /**
     * 用户已知晓志趣所家长侧收到的转发红点
     * */
    @POST("appUserKnowPosterTransfer")
    Observable<StringResponseData> appUserKnowPosterTransfer();

    /**
     * 机构侧设置已知晓志趣所家长侧收到的转发
     * @param stuid 用户id
     * */
    @POST("appSetKnowPosterTransfer")
    Observable<StringResponseData> appSetKnowPosterTransfer(@Query(("flg")) String stuid);

    /**
     * 发布管理设置
     * */
    @POST("appFindPublishRemindCnt")
    Observable<PublishCntResponseData> appFindPublishRemindCnt();

    /**
     * 发布管理设置
     * */
    @POST("appSetPublishRemindCnt")
    Observable<ResponseData> appSetPublishRemindCnt();
}
