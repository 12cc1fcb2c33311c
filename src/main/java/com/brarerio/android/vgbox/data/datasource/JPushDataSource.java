/*
 * Fetches the count of new notices through JPushApi. The caller's map is forwarded unchanged, the
 * request runs on the IO scheduler, and the NewNoticeBean result is delivered to the given
 * Subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.JPushApi;
import com.brarerio.android.vgbox.bean.NewNoticeBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JPushDataSource {

    JPushApi jPushApi;

    public JPushDataSource() {
        jPushApi = RequestUtils.createService(JPushApi.class);
    }

    public void findNewNoticeCount(Map<String,String> queryParams, Subscriber<NewNoticeBean> subscriber){
        jPushApi.findNewNoticeCount(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

}
