/*
 * Looks up a relation record through appFindRelationById, using the caller's query map and
 * returning an EmRekationData Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.EmRekationData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface EmApi {
    /**
     * Every entry of the map is appended to the URL query string.
     */
    @POST("appFindRelationById")
    Observable<EmRekationData> findFriendFlg(@QueryMap Map<String, String> params);
}
