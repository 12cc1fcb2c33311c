/*
 * Reads and changes start-picture data through two POST calls that return Observables.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StartPictureBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface StartPictureApi {
    @POST("appFindStartpictureAndMsgByOrgid")
    Observable<StartPictureBean> findStartPictureAndMsg(@QueryMap Map<String, String> map);

    /**
     * An absolute URL here overrides the Retrofit base URL, so this call goes to that host
     * whatever base URL the service was built with.
     */
    @POST("https://www.appserver.example/appChangeStartpictureMsg")
    Observable<ResponseData> changeStartPictureMsg(@QueryMap Map<String, String> map);
}
