/*
 * Queries the friend flag through IMApi. The request runs on the IO scheduler, and the raw okhttp
 * ResponseBody is handed to the Subscriber on the Android main thread, so the subscriber must read
 * and parse the body itself.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.IMApi;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class IMDataSource {
    IMApi imApi;

    public IMDataSource() {
        imApi = RequestUtils.createService(IMApi.class);
    }

    public void findFriendFlg(Map<String,String> queryParams, Subscriber<ResponseBody> subscriber){
        imApi.findFriendFlg(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
