/*
 * Searches organizations by posting a map of criteria as a form body, returning the matches as an
 * Observable that sends on subscription.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ConcernOrgBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SearchApi {

    @FormUrlEncoded
    @POST("appSearchOrganizationList")
    Observable<ConcernOrgBean> appSearchOrganizationList(@FieldMap Map<String, String> initParams);
}
