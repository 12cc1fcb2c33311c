/*
 * Loads dynamic lists and the detail of one dynamic from DynamicListApi. Each request runs on the
 * IO scheduler, and the result is delivered to the caller's Subscriber on the Android main thread.
 * Both list methods choose their endpoint from the type string before subscribing.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.DynamicListApi;
import com.brarerio.android.vgbox.bean.DynamicInfoBean;
import com.brarerio.android.vgbox.bean.DynamicListBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class DynamicListDataSource {
    DynamicListApi dynamicListApi;

    public DynamicListDataSource() {
        dynamicListApi = RequestUtils.createService(DynamicListApi.class);
    }

    public void dynamiclist(Map<String,String> queryParams, String type, Subscriber<DynamicListBean> subscriber){
       // Only the exact string "01" selects dynamiclist. Any other value, including null (the
       // literal is the receiver, so no exception), goes to sharedynamiclist; type "02", for
       // example, loads the share list.
       if ("01".equals(type)){
           dynamicListApi.dynamiclist(queryParams).observeOn(AndroidSchedulers.mainThread())
                   .subscribeOn(Schedulers.io())
                   .subscribe(subscriber);
       }else {
           dynamicListApi.sharedynamiclist(queryParams).observeOn(AndroidSchedulers.mainThread())
                   .subscribeOn(Schedulers.io())
                   .subscribe(subscriber);
       }
    }

    public void newdynamiclist(Map<String,String> queryParams, String type, Subscriber<DynamicListBean> subscriber){
        // Branches the same way as dynamiclist, but "01" selects newdynamiclist. The fallback
        // calls the same sharedynamiclist endpoint, so both methods send identical requests for
        // any type other than "01".
        if ("01".equals(type)){
            dynamicListApi.newdynamiclist(queryParams).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }else {
            dynamicListApi.sharedynamiclist(queryParams).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }
    }

    public void appfindDynamicInfo(Map<String,String> queryParams,Subscriber<DynamicInfoBean> subscriber){
        dynamicListApi.appfindDynamicInfo(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
