/*
 * Serves a followed-news feed. appFindFollowNews returns the ApiStores request as an Observable
 * set for IO work and main-thread delivery, and leaves subscribing to the caller. The praise,
 * click, delete and news-click methods go through CreateShareApi and subscribe the given
 * Subscriber immediately, with the same threading. The constructor creates each service instance
 * once.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.api.CreateShareApi;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class FollowNewsDataSource {
    CreateShareApi createShareApi;
    ApiStores apiStores;

    public FollowNewsDataSource() {
        createShareApi = RequestUtils.createService(CreateShareApi.class);
        apiStores= RequestUtils.createService(ApiStores.class);
    }

    public void addPrise(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.addPrise(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Returned unsubscribed, unlike the other methods here; the caller must subscribe and can
     * unsubscribe through the returned Subscription to drop the result.
     */
    public Observable<InformationBean> appFindFollowNews(Map<String,String> map){
        return apiStores.appFindFollowNews(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public void userClickInfo(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.userClick(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void deleteInfo(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.delInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Calls newsClick, whereas userClickInfo above calls userClick.
     */
    public void appClickNews(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.newsClick(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
