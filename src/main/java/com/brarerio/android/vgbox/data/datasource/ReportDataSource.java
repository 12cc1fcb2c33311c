/*
 * Sends report and advice submissions built by the caller to ReportApi. Each request runs on io,
 * and its StringResponseData reaches the subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ReportApi;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportDataSource {
	ReportApi reportApi;

	public ReportDataSource(){
		reportApi = RequestUtils.createService(ReportApi.class);
	}

	public void conmmitReport(Map<String,String> map, Subscriber<StringResponseData> subscriber) {
		reportApi.conmmitReport(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}

	public void conmmitAdvise(Map<String,String> map, Subscriber<StringResponseData> subscriber) {
		// Same pattern as conmmitReport; only the endpoint differs, so the map keys must suit
		// conmmitAdvise.
		reportApi.conmmitAdvise(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}

}
