/*
 * Loads shop web detail data through ShopWebDetailApi with the caller's parameter map. The request
 * runs on io, and the ShopWebDetailBean is handed to the subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ShopWebDetailApi;
import com.brarerio.android.vgbox.bean.ShopWebDetailBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopWebDetailDataSource {
    ShopWebDetailApi shopWebDetailApi;

    public ShopWebDetailDataSource() {
        shopWebDetailApi = RequestUtils.createService(ShopWebDetailApi.class);
    }

    public void shopwebdetail(Map<String,String> map, Subscriber<ShopWebDetailBean> subscriber) {
        shopWebDetailApi.shopwebdetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
