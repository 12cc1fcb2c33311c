/*
 * Three POST calls for growth-record comments and sharing, each sending its map as query
 * parameters and returning an Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface StudentSpaceApi {
    @POST("appfindSomeGrowthrecordList")
    Observable<GrowthRecDetailListBean> getCommentRecord(@QueryMap Map<String, String> map);

    //删除评论
    @POST("appDelComment")
    Observable<StringResponseData> deleteComment(@QueryMap Map<String, String> map);

    /**
     * Shares the StringResponseData reply type with deleteComment, so both results are read the
     * same way.
     */
    @POST("appShareSomething")
    Observable<StringResponseData> shareGrowthMemory(@QueryMap Map<String, String> map);
}
