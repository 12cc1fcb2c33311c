/*
 * Exposes a single call, appRecommendOrg, which forwards the caller's map to
 * ExchangeApi.addOrginNews rather than to an endpoint of the same name. The request runs on the IO
 * scheduler, and the StringResponseData result reaches the Subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ExchangeApi;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class ExchangeDataSource {
    ExchangeApi exchangeApi;

    public ExchangeDataSource() {
        exchangeApi = RequestUtils.createService(ExchangeApi.class);
    }

    public void appRecommendOrg(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        exchangeApi.addOrginNews(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
