/*
 * Declares two POSTs for the main page, each keyed only by the authId query parameter.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.DraftsNumBean;
import com.brarerio.android.vgbox.bean.StuBirthdayFestivalInfoBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MainPageApi {

    /**
     * A null authId is left out of the query rather than sent as a value.
     */
    @POST("appStdBlessingsPopup")
    Observable<StuBirthdayFestivalInfoBean> getStuBirthdayFestivalInfo(@Query("authId")String authId);

    @POST("appGetDraftsCnt")
    Observable<DraftsNumBean> getDraftsNum(@Query("authId")String authId);
    
}
