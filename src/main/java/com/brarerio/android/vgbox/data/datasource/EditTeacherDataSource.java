/*
 * Updates teacher records and class assignments through the nested EditTeacherApi Retrofit
 * interface, which the constructor turns into a service instance. Each public method forwards the
 * caller's data, runs the request on the IO scheduler and delivers the response to the given
 * Subscriber on the Android main thread. The two appTeacherUpdate overloads post to the same
 * appTeacherUpdate path but place their parameters differently.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.bean.AddTeacherResponseData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class EditTeacherDataSource {
    ManageServiceApi manageServiceApi;
    EditTeacherApi editTeacherApi;
    public EditTeacherDataSource() {
        manageServiceApi = RequestUtils.createService(ManageServiceApi.class);
        editTeacherApi = RequestUtils.createService(EditTeacherApi.class);
    }

    public void appTeacherUpdate(Map<String,String> map, Subscriber<AddTeacherResponseData> subscriber){
        editTeacherApi.appTeacherUpdate(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    /**
     * The subscriber is typed on ResponseData while postFlyRoute emits TeacherMsgBean; Java
     * accepts this subscribe only if TeacherMsgBean is a ResponseData subtype.
     */
    public void appTeacherUpdate(Map<String,String> map,String tescholl,String exp, Subscriber<ResponseData> subscriber){
        editTeacherApi.postFlyRoute(map,tescholl,exp).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appAdjustTeacherToClass(Map<String,String> queryParams, Subscriber<ResponseData> subscriber){
        editTeacherApi.appAdjustTeacherToClass(queryParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public interface EditTeacherApi{
        @FormUrlEncoded
        @POST("appTeacherUpdate")
        Observable<AddTeacherResponseData> appTeacherUpdate(@FieldMap Map<String,String> queryParams);

        @FormUrlEncoded
        @POST("appTeacherUpdate")
        @Headers({"Accept: application/json","User-Agent: Android"} )
        Observable<TeacherMsgBean> postFlyRoute(@QueryMap Map<String, String> queryParams,
                                            @Field(value = "tecschool",encoded = true) String tecschool,
                                            @Field(value = "experiences",encoded = true) String experiences);

        @FormUrlEncoded
        @POST("appAdjustTeacherToClass")
        Observable<ResponseData> appAdjustTeacherToClass(@FieldMap Map<String,String> queryParams);
    }
}
