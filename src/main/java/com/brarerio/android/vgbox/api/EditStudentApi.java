/*
 * Sends edited student information as query parameters to appUpdateParentStudent and emits the
 * StringResponseData result through an rx Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface EditStudentApi {
    //编辑学员信息
    @POST("appUpdateParentStudent")
    Observable<StringResponseData> updateParentStudent(@QueryMap Map<String, String> params);
}
