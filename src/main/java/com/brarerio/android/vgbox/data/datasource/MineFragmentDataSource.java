/*
 * Fetches the org visitor count through MineFragmentApi, sending the caller's params unchanged.
 * The request runs on the io scheduler and the OrgVisitorNumBean is delivered on the Android main
 * thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MineFragmentApi;
import com.brarerio.android.vgbox.bean.OrgVisitorNumBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragmentDataSource {

    MineFragmentApi mineFragmentApi = RequestUtils.createService(MineFragmentApi.class);


    /**
     * The Subscriber is subscribed immediately, so the caller cancels through it.
     */
    public void findOrgVisitorNum(
            Map<String, String> params,
            Subscriber<OrgVisitorNumBean> subscriber) {
        mineFragmentApi.findOrgVisitorNum(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

}
