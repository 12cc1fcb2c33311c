/*
 * Forwards visitor-count queries for the home page, news items and organisations to OrgVisitorApi.
 * Every method passes the caller's map through as request parameters and subscribes the given
 * Subscriber. The request runs on the RxJava io scheduler and results are delivered on the Android
 * main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.OrgVisitorApi;
import com.brarerio.android.vgbox.bean.HomePageUpdateRviscntBean;
import com.brarerio.android.vgbox.bean.HomePageUpdateVisgpscntBean;
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;
import com.brarerio.android.vgbox.bean.VisitorGPSBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrgVisitorDataSource {
    /**
     * Package-private, assigned only in the constructor.
     */
    OrgVisitorApi visitorApi;

    public OrgVisitorDataSource(){
        visitorApi = RequestUtils.createService(OrgVisitorApi.class);
    }

    public void getHomePageUpdateRviscnt(Map<String,String> map, Subscriber<HomePageUpdateRviscntBean> subscriber){
        // subscribeOn applies to the whole chain even though it follows observeOn, so the HTTP
        // call runs on io while onNext, onError and onCompleted reach the subscriber on the main
        // thread.
        visitorApi.appUpdateRviscnt(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }
    /**
     * 首页来访人数
     * @param map
     * @param subscriber
     */
    public void getHomePageUpdateVisgpscnt(Map<String,String> map, Subscriber<HomePageUpdateVisgpscntBean> subscriber){
        // Nothing here checks the map, so its keys must be the ones appUpdateVisgpscnt expects.
        visitorApi.appUpdateVisgpscnt(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    /**
     * 首页来访人数
     * @param map
     * @param subscriber
     */
    public void getHomePageVisitor(Map<String,String> map, Subscriber<HomePageVisitorBean> subscriber){
        visitorApi.appFindOrgVisitor(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    /**
     * 首页来访人数 gps计算的人数
     * @param map
     * @param subscriber
     */
    public void getHomePageVisitorGPSNum(Map<String,String> map, Subscriber<VisitorGPSBean> subscriber){
        // Shares VisitorGPSBean as its result type with getInfoVisitorGPSNum below, so one
        // subscriber type can handle both the home-page and the news-detail counts.
        visitorApi.appFindHomePageGpsNum(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    /**
     * 资讯 详情 来访人数
     * @param map
     * @param subscriber
     */
    public void getInfoVisitorGPSNum(Map<String,String> map, Subscriber<VisitorGPSBean> subscriber){
        visitorApi.appFindInfoGPSNum(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    /**
     *查询资讯的所有来访人数
     * @param map
     * @param subscriber
     */
    public void getNewsVisitor(Map<String,String> map, Subscriber<NewsVisitorBean> subscriber){
        visitorApi.appFindNewsVisitor(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    /**
     *查询机构的所有资讯信息
     * @param map
     * @param subscriber
     */
    public void getNewsVisitorNews(Map<String,String> map, Subscriber<NewsVisitorNewsBean> subscriber){
        visitorApi.appFindNews(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

}
