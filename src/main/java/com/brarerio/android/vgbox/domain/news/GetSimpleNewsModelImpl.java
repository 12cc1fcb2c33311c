/*
 * Serves news screens: a paged news list returned as a raw Observable, plus click logging,
 * pinning, detail and followed-news requests that report through a CommonCallback. One NewsApi
 * service, created in the instance initializer, is shared by every method. Each callback-style
 * method builds a key from a fixed prefix and UserRepository's cache key suffix. It then hands the
 * API observable and a BaseSubscriber to RxUtils.addSubscription. Transport failures, and in most
 * methods responses whose isSucceed is false, go to callback.onError.
 */
package com.brarerio.android.vgbox.domain.news;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.NewsApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSimpleNewsModelImpl implements IGetNewsModel {

    NewsApi newsApi;

    {
        newsApi = RequestUtils.createService(NewsApi.class);
    }

    @Override
    public Observable<InformationBean> getNewsList(int pageNo, String gps) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("gps", gps);
        // pageNo and gps are sent as strings, so pageNo 2 becomes "2". The map goes through
        // CommonUtil.removeMapEmptyValue before it is sent.
        CommonUtil.removeMapEmptyValue(map);
        return newsApi.getSimpleNewsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public void appClickNews(int pageNo, Map<String, String> map, final CommonCallback<ResponseData> callback) {
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        // The prefix differs for each method, so each request gets its own subscriber key even for
        // the same user.
        String key = "appClickNews" + keySuffix;
        RxUtils.addSubscription(newsApi.newsClick(map), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(ResponseData o) {
                // A delivered response whose isSucceed is false is reported as an error with its
                // errmsg. getNewsTopNum, setNewsTop, userClickNews and getNewsDetails follow the
                // same rule.
                if (o.isSucceed()) {
                    callback.onSuccess(o);
                } else {
                    callback.onError(o.errmsg);
                }
            }

            // Nothing is done on finish, so callers learn the outcome only through onSuccess or
            // onError.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getNewsTopNum(String topType, final CommonCallback<StringResponseData> callback) {
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        String key = "appNewsTopNum" + keySuffix;
        RxUtils.addSubscription(newsApi.appNewsTopNum(topType), new BaseSubscriber<StringResponseData>(key) {
            @Override
            public void onFailure(String e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(StringResponseData o) {
                if (o.isSucceed()) {
                    callback.onSuccess(o);
                } else {
                    callback.onError(o.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void setNewsTop(String newsid, String pointopnum, String pointopcorg, final CommonCallback<ResponseData> callback) {
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        String key = "appNewsTop" + keySuffix;
        // newsid, pointopnum and pointopcorg go to NewsApi.appNewsTop as given.
        RxUtils.addSubscription(newsApi.appNewsTop(newsid, pointopnum, pointopcorg), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(ResponseData o) {
                if (o.isSucceed()) {
                    callback.onSuccess(o);
                } else {
                    callback.onError(o.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void userClickNews(int index, Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        String key = "appUserClickNews" + keySuffix;
        RxUtils.addSubscription(newsApi.userClick(map), new BaseSubscriber<StringResponseData>(key) {
            @Override
            public void onFailure(String e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(StringResponseData o) {
                if (o.isSucceed()) {
                    callback.onSuccess(o);
                } else {
                    callback.onError(o.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getNewsDetails(String oid, final CommonCallback<InformationBean> callback) {
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        String key = "appNewsDetails" + keySuffix;
        // The detail request pairs the current user's auth id with the oid argument.
        RxUtils.addSubscription(newsApi.appGetNewsDetails(UserRepository.getInstance().getAuthId(), oid),
                new BaseSubscriber<InformationBean>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(InformationBean o) {
                        if (o.isSucceed()) {
                            callback.onSuccess(o);
                        } else {
                            callback.onError(o.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public void getOnlyDynamicNewsList(String searchFlag, String gps,boolean requireAttend, final CommonCallback<InformationBean> callback) {
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        String key = "appfindFollowNews" + keySuffix;
        Map<String, String> map = new HashMap<>();
        // searchFlag is sent as the pageNo value. corgid is added only when UserRepository has a
        // non-empty current oid.
        map.put("pageNo", searchFlag);
        String oid = UserRepository.getInstance().getCurrentOId();
        if(!TextUtils.isEmpty(oid)){
            map.put("corgid",oid);
        }
        // activityflg is always the fixed value "04" for this request.
        map.put("activityflg","04");
        RxUtils.addSubscription(newsApi.appFindFollowNews(map), new BaseSubscriber<InformationBean>(key) {
            @Override
            public void onFailure(String e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(InformationBean o) {
                // This handler passes every delivered response to onSuccess as it is, without the
                // isSucceed check the other methods apply, so a caller must inspect the bean
                // itself.
                callback.onSuccess(o);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
