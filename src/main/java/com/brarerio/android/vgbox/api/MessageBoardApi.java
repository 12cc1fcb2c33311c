/*
 * Declares the message board POSTs that create a message, list messages, load more, read one
 * message and delete one. Each takes a string map as query parameters and returns an Observable
 * that is sent on subscription.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Refreshing and loading more use different endpoints and decode into MessageBoardBean and
 * DyMessageBoardBean respectively, so paging code must call the matching method for each gesture.
 */
public interface MessageBoardApi {

    /**
     * 留言板 新建留言
     * @param map
     * */
    @POST("appCreateNewMessageBoard")
    Observable<StringResponseData> createNewMessageBoard(@QueryMap Map<String,String> map);

    /**
     * 留言板界面 下拉刷新留言列表
     * @param map
     * */
    @POST("appfindMessageBoardList")
    Observable<MessageBoardBean> findMessageBoardList(@QueryMap Map<String,String> map);

    /**
     * 留言版界面 上拉加载更多留言列表
     * @param map
     * */
    @POST("appfindDyMessageBoardList")
    Observable<DyMessageBoardBean> findDyMessageList(@QueryMap Map<String,String> map);

    /**
     * 留言板细节
     * @param map
     * */
    @POST("appfindSomeMessageBoard")
    Observable<MessageDetailBean> findMessageDetail(@QueryMap Map<String,String> map);

    /**
     * 删除留言
     * @param map
     * */
    @POST("appDelMessageBoard")
    Observable<StringResponseData> delNewMessageBoard(@QueryMap Map<String,String> map);
}
