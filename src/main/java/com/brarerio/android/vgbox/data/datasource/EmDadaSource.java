/*
 * Queries the friend flag through EmApi. The caller's map is sent unchanged, the request runs on
 * the IO scheduler, and the EmRekationData result reaches the given Subscriber on the Android main
 * thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.EmApi;
import com.brarerio.android.vgbox.bean.EmRekationData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class EmDadaSource {
    EmApi emApi;

    public EmDadaSource() {
        emApi = RequestUtils.createService(EmApi.class);
    }

    public void findFriendFlg(Map<String,String> queryParams, Subscriber<EmRekationData> subscriber){
        emApi.findFriendFlg(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
