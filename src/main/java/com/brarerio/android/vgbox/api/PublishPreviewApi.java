/*
 * Posts a news draft's fields as a form body to get preview HTML back, as an Observable that sends
 * the request on subscription.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PublishPreviewApi {

    @FormUrlEncoded
    @POST("appNewsHtmlPre")
    Observable<StringResponseData> getPublishInfoPreviewHtml(@FieldMap Map<String, String> initParams);
}
