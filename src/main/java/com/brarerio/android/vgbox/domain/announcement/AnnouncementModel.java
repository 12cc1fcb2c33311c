/*
 * Creates an AnnouncementApi service through RequestUtils once per instance and offers one query
 * for the homepage announcement. The query takes a source value and returns an Observable whose
 * network work runs on the io scheduler and whose results arrive on the Android main thread.
 */
package com.brarerio.android.vgbox.domain.announcement;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.AnnouncementApi;
import com.brarerio.android.vgbox.bean.HomepageAnnouncementResponse;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnnouncementModel {
	private final AnnouncementApi api;
	public AnnouncementModel(){
		api = RequestUtils.createService(AnnouncementApi.class);
	}
	public Observable<HomepageAnnouncementResponse> findHomepageAnnouncement(String source){
		Map<String, String> map = new HashMap<>();
		map.put("source", source);
		CommonUtil.removeMapEmptyValue(map);
		return api.findHomepageAnnouncement(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.unsubscribeOn(Schedulers.io());
	}
}
