/*
 * Comment endpoints for adding, listing and deleting comments, each a POST returning an rx
 * Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * addComment is form encoded, so its map entries go in the request body. The list and delete maps
 * become query parameters.
 */
public interface CommentApi {

    //添加评论
    @FormUrlEncoded
    @POST("appaddNewComment")
    Observable<StringResponseData> addComment(@FieldMap Map<String, String> map);

    //获取评论列表
    @POST("appFindCommentList")
    Observable<CommentBean> findCommentList(@QueryMap Map<String, String> map);

    //删除评论
    @POST("appDelComment")
    Observable<StringResponseData> delComment(@QueryMap Map<String, String> map);
}
