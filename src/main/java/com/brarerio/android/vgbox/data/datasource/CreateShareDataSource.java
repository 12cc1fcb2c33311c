/*
 * Wraps the share, news and dynamic requests of CreateShareApi behind small methods that each take
 * a parameter map built by the caller. Most methods subscribe the given Subscriber right away: the
 * request runs on the RxJava IO scheduler and onNext/onError arrive on the Android main thread.
 * findNewsList, findShareList and appNewsHit instead return the scheduled Observable without
 * subscribing, so the caller decides when to subscribe. The constructor creates one service
 * instance, which every method uses.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CreateShareApi;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class CreateShareDataSource {
    /**
     * Created once in the constructor and package-private, so other classes in this package can
     * reach it directly.
     */
    CreateShareApi createShareApi;

    public CreateShareDataSource() {
        createShareApi = RequestUtils.createService(CreateShareApi.class);
    }

    /**
     * observeOn moves result delivery to the main thread so the subscriber can update views, and
     * subscribeOn places the subscription, and with it the request, on the IO scheduler;
     * subscribeOn takes effect wherever it sits in the chain.
     */
    public void createShare(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.createNewShare(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * The method name differs from the endpoint it calls, appCreateNews.
     */
    public void addOrginNews(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.appCreateNews(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void addPrise(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.addPrise(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void deleteShare(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.delShare(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void shieldNewsOrShare(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.shieldNewsOrShare(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void reeditNewsCampaign(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.reeditNews(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void deleteInfo(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.delInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Emits InformationBean, the same type findNewsList returns, so one list handler can serve
     * both.
     */
    public void appfindHistoryList(Map<String,String> map,Subscriber<InformationBean> subscriber){
        createShareApi.appfindHistoryList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void createDynamic(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        createShareApi.appCreateDynamic(map).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Nothing is subscribed here; the caller must subscribe and keep the returned Subscription if
     * it wants to drop the result later.
     */
    public Observable<InformationBean> findNewsList(Map<String, String> queryParams) {
        return createShareApi.findNewsList(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<ShareListBean> findShareList(Map<String, String> queryParams) {
        return createShareApi.findShareList(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public void userClickInfo(Map<String, String> queryParams, Subscriber<StringResponseData> orgSubscriber) {
        createShareApi.userClick(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(orgSubscriber);
    }
    /**
     * Builds its own parameters: for nid "42" the map holds nid=42 plus the authId read from the
     * UserRepository singleton at call time. The Observable is raw, so subscribers receive untyped
     * items.
     */
    public Observable appNewsHit(String nid) {
        HashMap<String,String> map=new HashMap<>();
        map.put("nid",nid);
        map.put("authId", UserRepository.getInstance().getAuthId());
        return createShareApi.appNewsHit(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
