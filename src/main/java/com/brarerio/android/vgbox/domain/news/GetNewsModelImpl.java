/*
 * Wraps the news network calls (lists, clicks, pinning, details) and a file cache of the news
 * list. Most callback-style methods build a cache key from an endpoint URL plus the user's
 * cache-key suffix. They pass the NewsApi Observable to RxUtils.addSubscription with a
 * BaseSubscriberNew and turn its onSuccess/onFailure into calls on the caller's CommonCallback.
 * getNewsList(int, String) instead returns the Observable with schedulers applied and leaves
 * subscribing to the caller. cacheNews, getCachedNews and clearCache all work on the single
 * "information_list" entry of FileCacheManager.
 */
package com.brarerio.android.vgbox.domain.news;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.api.NewsApi;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNewsModelImpl implements IGetNewsModel{

    /**
     * Created once per instance through RequestUtils.createService and shared by every request
     * method below.
     */
    NewsApi newsApi = RequestUtils.createService(NewsApi.class);

    /**
     * Writes only when the bean carries a non-null data list, so a response without data leaves
     * any earlier cached list in place.
     */
    public void cacheNews(InformationBean dataBeen) {
        if (dataBeen.getData() != null) {
            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("information_list", dataBeen);
        }
    }

    public void clearCache() {
        FileCacheManager.getInstance(MyApplication.getContext()).deleteCache("information_list");
    }

    /**
     * The callback fires only for a cached bean with a non-empty list; on a miss, neither
     * onSuccess nor onError is called, so callers must not wait for a reply.
     */
    public void getCachedNews(CommonCallback<List<InformationBean.DataBean>> callback) {
        InformationBean cacheData = FileCacheManager.getInstance(MyApplication.getContext()).getCache("information_list", InformationBean.class);
        if (cacheData != null && cacheData.getData() != null && !cacheData.getData().isEmpty()){
            callback.onSuccess(cacheData.getData());
        }
    }

    public void getNewsList(String comefrom, String currePage, CommonCallback<InformationBean> callback) {
        // Each endpoint's key is its URL with the current user's suffix appended, so two users get
        // different keys for the same request.
        String cacheKey = "http://www.host.example/appfindNewsList" + UserRepository.getInstance().getCacheKeySuffix();
        Observable<InformationBean> observable = newsApi.getNewsList(UserRepository.getInstance().getAuthId(),comefrom,currePage);
        // The result is forwarded as received, with no isSucceed check, unlike userClickNews and
        // the private addSubscription.
        RxUtils.addSubscription(observable, new BaseSubscriberNew<InformationBean>(cacheKey) {
            @Override
            public void onSuccess(InformationBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void userClickNews(int pos, Map<String,String> params, CommonCallback<StringResponseData> callback) {
        String cacheKey = "http://www.host.example/appUserClickNews" + UserRepository.getInstance().getCacheKeySuffix();
        Observable<StringResponseData> observable = newsApi.userClick(params);
        RxUtils.addSubscription(observable, new BaseSubscriberNew<StringResponseData>(cacheKey) {


            @Override
            public void onSuccess(StringResponseData result) {
                // A reply that arrives but reports failure still goes to onError, carrying the
                // server's errmsg rather than a transport message.
                if (result.isSucceed()){
                    callback.onSuccess(result);
                    return;
                }
                callback.onError(result.errmsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public Observable<InformationBean> getNewsList(int pageNo, String gps) {
        // Values are strings, so pageNo 2 is sent as "2"; the map then goes through
        // CommonUtil.removeMapEmptyValue before the request.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("gps", gps);
        CommonUtil.removeMapEmptyValue(map);
        // Work is subscribed on the IO scheduler and results are delivered on the Android main
        // thread; nothing runs until the caller subscribes.
        return newsApi.getSimpleNewsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public void getOnlyDynamicNewsList(String searchFlag, String gps, boolean showDropImg, final CommonCallback<InformationBean> callback) {
        String cacheKey = "http://www.host.example/appfindFollowNews" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> map = new HashMap<>();
        // The caller's searchFlag is sent as the pageNo parameter, next to the current
        // organisation id from UserRepository.
        map.put("pageNo", searchFlag);
        map.put("corgid", UserRepository.getInstance().getCurrentOId());
        map.put("activityflg", "04");
        CommonUtil.removeMapEmptyValue(map);
        addSubscription(newsApi.appFindFollowNews(map), cacheKey, callback);
    }

    @Override
    public void appClickNews(int pageNo, Map<String, String> map, final CommonCallback<ResponseData> callback) {
        String cacheKey = "http://www.host.example/appClickNews" + UserRepository.getInstance().getCacheKeySuffix();
        addSubscription(newsApi.newsClick(map), cacheKey, callback);
    }

    @Override
    public void getNewsTopNum(String topType, final CommonCallback<StringResponseData> callback) {
        String cacheKey = "http://www.host.example/appNewsTopNum" + UserRepository.getInstance().getCacheKeySuffix();
        addSubscription(newsApi.appNewsTopNum(topType), cacheKey, callback);
    }

    @Override
    public void setNewsTop(String newsid, String pointopnum, String pointopcorg, final CommonCallback<ResponseData> callback) {
        String cacheKey = "http://www.host.example/appNewsTop" + UserRepository.getInstance().getCacheKeySuffix();
        addSubscription(newsApi.appNewsTop(newsid, pointopnum, pointopcorg), cacheKey, callback);
    }

    @Override
    public void getNewsDetails(String oid, final CommonCallback<InformationBean> callback) {
        String cacheKey = "http://www.host.example/appNewsDetails" + UserRepository.getInstance().getCacheKeySuffix();
        addSubscription(newsApi.appGetNewsDetails(UserRepository.getInstance().getAuthId(), oid), cacheKey, callback);
    }

    /**
     * Like userClickNews, a ResponseData that reports failure goes to onError with the server's
     * errmsg. News lists and details are passed on unchanged, as in getNewsList.
     */
    private <T> void addSubscription(Observable<T> observable, String cacheKey, final CommonCallback<T> callback) {
        // T is taken from the callback, so the callback's type must match the Observable's element
        // type for the unchecked pass-through of results to hold.
        RxUtils.addSubscription(observable, new BaseSubscriberNew<T>(cacheKey) {
            @Override
            public void onSuccess(T result) {
                if (result instanceof ResponseData && !((ResponseData) result).isSucceed()) {
                    callback.onError(((ResponseData) result).errmsg);
                    return;
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
