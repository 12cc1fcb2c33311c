/*
 * Fetches an organisation's teacher count through ShopManageApi, passing the caller's map as
 * parameters. The request runs on io, and the TeacherCountBean arrives on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ShopManageApi;
import com.brarerio.android.vgbox.bean.TeacherCountBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopManageDataSource {
    ShopManageApi shopManageApi;

    public ShopManageDataSource(){
        shopManageApi = RequestUtils.createService(ShopManageApi.class);
    }

    public void getTeacherCount(Map<String, String> map, Subscriber<TeacherCountBean> subscriber) {
        shopManageApi.appGetOrgTecherNum(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

}
