/*
 * Posts an integral operation through IntegralOperationApi, sending the caller's map as
 * parameters. The request runs on io, and the ResponseData reaches the subscriber on the Android
 * main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.IntegralOperationApi;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareSdkSource {
    IntegralOperationApi integralOperationApi;

    public ShareSdkSource() {
        this.integralOperationApi = RequestUtils.createService(IntegralOperationApi.class);
    }

    public void shareToUpdateIntegral(Map<String, String> map, Subscriber<ResponseData> subscriber) {
        // Nothing is cached or retried; each call sends a new request.
        integralOperationApi.integralOperation(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
