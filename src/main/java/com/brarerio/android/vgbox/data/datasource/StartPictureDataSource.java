/*
 * Wraps the start-picture API service in two calls that each send the caller's parameter map, run
 * the request on the IO scheduler and deliver the result to the caller's Subscriber on the Android
 * main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.StartPictureApi;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StartPictureBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartPictureDataSource {

    StartPictureApi startPictureApi;

    public StartPictureDataSource() {
        // The service is created once per instance, so both methods share it.
        startPictureApi = RequestUtils.createService(StartPictureApi.class);
    }

    public void changeStartPictureMsg(Map<String, String> map, Subscriber<ResponseData> subscriber) {
        startPictureApi.changeStartPictureMsg(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void findStartPictureAndMsg(Map<String, String> map, Subscriber<StartPictureBean> subscriber) {
        startPictureApi.findStartPictureAndMsg(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
