/*
 * Lists, removes and renames the account's managed devices through Retrofit, with each call
 * returning an rx Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.bean.ResponseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 设备管理
 */
public interface DeviceInfoListApi {

    /**
     * Sends no parameters of its own.
     */
    @POST("appGetDeviceManagement")
    Observable<DevicesInfoListResponse> queryDevicesList();

    /**
     * FormUrlEncoded puts clientid in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("appDeleteDeviceManagement")
    Observable<ResponseData> removeDevice(@Field("clientid") String clientId);

    /**
     * Renaming is keyed by id, while removal is keyed by clientid; both values go in the form
     * body.
     */
    @FormUrlEncoded
    @POST("appUpdateDeviceManagement")
    Observable<ResponseData> renameDevice(@Field("id") String id,@Field("devicealias") String deviceAlias);
}
