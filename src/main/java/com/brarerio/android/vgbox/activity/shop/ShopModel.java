/*
 * Wraps the shop mall API and a file cache for the shop list. queryShopList sends page index and
 * size as strings, runs the request on the IO scheduler and delivers on the Android main thread.
 * The cache methods read and write one entry per organisation.
 */
package com.brarerio.android.vgbox.activity.shop;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.ShopMallApi;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.ShopMallResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopModel {

    private final ShopMallApi shopMallApi;

    public ShopModel(){
        shopMallApi = RequestUtils.createService(ShopMallApi.class);
    }

    public Observable<ShopMallResponse> queryShopList(int pageIndex, int pageSize, String pname){
        return shopMallApi.queryShopList(String.valueOf(pageIndex), String.valueOf(pageSize), pname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    private String getCacheKey(){
        // The organisation suffix keeps one organisation's cached list from being read under
        // another.
        return "appNewFindNetworkMall" + UserRepository.getInstance().getOrgCacheKeySuffix();
    }

    public void readShopListCache(ResultObserver<ShopMallResponse> observer){
        // The cached response is delivered through the observer instead of being returned.
        FileCacheManager.getInstance(MyApplication.getContext()).readCache(getCacheKey(), ShopMallResponse.class, observer);
    }

    public void saveShopListCache(ShopMallResponse response){
        FileCacheManager.getInstance(MyApplication.getContext()).saveCache(getCacheKey(), response);
    }
}
