/*
 * Queries and lifts blocks through ShieldServiceApi, with two list queries and one unblock call.
 * Each method forwards the caller's map unchanged and runs the request on io. The typed result is
 * delivered on the Android main thread, so subscribers can update views directly.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ShieldServiceApi;
import com.brarerio.android.vgbox.bean.ShielUserBean;
import com.brarerio.android.vgbox.bean.ShieldBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShieldDataSource {
    ShieldServiceApi shieldServiceApi;

    public ShieldDataSource(){
        shieldServiceApi = RequestUtils.createService(ShieldServiceApi.class);
    }
    /**
     * 查询屏蔽列表
     * @param map
     * @param subscriber
     */
    public void shieldBean(Map<String, String> map, Subscriber<ShieldBean> subscriber) {
        shieldServiceApi.shieldBean(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    /**
     * 查询用户屏蔽列表
     * @param map
     * @param subscriber
     */
    public void shieldUserBean(Map<String, String> map, Subscriber<ShielUserBean> subscriber){
        shieldServiceApi.shieldUserBean(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    /**
     * 解除屏蔽
     * @param map
     * @param subscriber
     */
    public void relieveshieldBean(Map<String, String> map, Subscriber<StringResponseData> subscriber){
        // Returns only a StringResponseData status; the lists above are not refreshed here, so
        // callers must query them again to see the change.
        shieldServiceApi.relieveshieldBean(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

}
