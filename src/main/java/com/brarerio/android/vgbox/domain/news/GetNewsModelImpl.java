package com.brarerio.android.vgbox.domain.news;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.api.NewsApi;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Loads the news list through the news API and keeps one copy of it in the file cache under the
 * key "information_list". API results are passed to the callback unchanged, except in the click
 * report.
 */
public class GetNewsModelImpl implements IGetNewsModel{

    NewsApi newsApi = RequestUtils.createService(NewsApi.class);

    @Override
    public void cacheNews(InformationBean dataBeen) {
        // A response without data is not written, so the list cached earlier stays in place.
        if (dataBeen.getData() != null) {
            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("information_list", dataBeen);
        }
    }

    @Override
    public void clearCache() {
        FileCacheManager.getInstance(MyApplication.getContext()).deleteCache("information_list");
    }

    @Override
    public void getCachedNews(CommonCallback<List<InformationBean.DataBean>> callback) {
        InformationBean cacheData = FileCacheManager.getInstance(MyApplication.getContext()).getCache("information_list", InformationBean.class);
        // When nothing is cached, or the cached list is empty, the callback is never called: it
        // gets neither onSuccess nor onError.
        if (cacheData != null && cacheData.getData() != null && !cacheData.getData().isEmpty()){
            callback.onSuccess(cacheData.getData());
        }
    }

    @Override
    public void getNewsList(String comefrom, String currePage, CommonCallback<InformationBean> callback) {
        // The subscriber's cache key is the endpoint address followed by the suffix from
        // UserRepository.
        String cacheKey = "http://www.host.example/appfindNewsList" + UserRepository.getInstance().getCacheKeySuffix();
        Observable<InformationBean> observable = newsApi.getNewsList(UserRepository.getInstance().getAuthId(),comefrom,currePage);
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
                // A response that arrives but reports failure goes to onError with the server's
                // errmsg. Callers therefore handle transport and server failures on one path.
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
}
