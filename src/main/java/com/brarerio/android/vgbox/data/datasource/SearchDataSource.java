/*
 * Runs an organisation search through SearchApi, passing the caller's map unchanged. The request
 * runs on io, and the ConcernOrgBean result reaches the subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.SearchApi;
import com.brarerio.android.vgbox.bean.ConcernOrgBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchDataSource {
    SearchApi searchApi;

    public SearchDataSource(){
        searchApi = RequestUtils.createService(SearchApi.class);
    }

    public void searchReport(Map<String, String> map, Subscriber<ConcernOrgBean> subscriber) {
        searchApi.appSearchOrganizationList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
