/*
 * Forwards customer-service list and org-info update requests through one MineServiceApi instance.
 * Each passes the caller's params unchanged, runs the request on io and delivers results on the
 * main thread to a Subscriber subscribed immediately.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MineServiceApi;
import com.brarerio.android.vgbox.bean.CustmServiceBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineDataSource {

    MineServiceApi mineServiceApi = RequestUtils.createService(MineServiceApi.class);


    public void findCustmServiceList(
            Map<String, String> params,
            Subscriber<CustmServiceBean> subscriber) {
        mineServiceApi.findCustmServiceList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }




    /**
     * The update outcome arrives as StringResponseData; a failed request reaches the subscriber's
     * onError.
     */
    public void updateOrgInfo(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        mineServiceApi.updateOrgInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


}
