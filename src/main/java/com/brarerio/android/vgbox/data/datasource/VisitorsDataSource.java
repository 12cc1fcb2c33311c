/*
 * Fetches the visitor list through a service created once per instance, running the request on the
 * IO scheduler and delivering the VisitorsBean to the given Subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.VisitorsApi;
import com.brarerio.android.vgbox.bean.VisitorsBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisitorsDataSource {

    VisitorsApi visitorsApi;

    public VisitorsDataSource() {
        visitorsApi = RequestUtils.createService(VisitorsApi.class);
    }
    /**
     * The map is passed to getVisitors unchanged.
     */
    public void visitorlist(Map<String, String> map, Subscriber<VisitorsBean> subscriber) {
        visitorsApi.getVisitors(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
