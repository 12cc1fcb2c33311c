/*
 * Sends message-board list, create, delete, detail and dynamic-list requests through one
 * MessageBoardApi instance. Each method passes the caller's parameter map unchanged, subscribes
 * the request on the io scheduler and observes results on the Android main thread. All five
 * subscribe the caller's Subscriber immediately and return nothing, so cancellation goes through
 * that Subscriber.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MessageBoardApi;
import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageBoardDataSource {
    /**
     * Created per data-source instance and shared by all five methods.
     */
    MessageBoardApi messageBoardApi = RequestUtils.createService(MessageBoardApi.class);

    /**
     * Board list; the result arrives as MessageBoardBean.
     */
    public void findMessageBoardList(
            Map<String, String> params,
            Subscriber<MessageBoardBean> subscriber) {
        messageBoardApi.findMessageBoardList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Create and delete both report through StringResponseData, so one subscriber type serves
     * both.
     */
    public void createNewMessageBoard(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        messageBoardApi.createNewMessageBoard(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    public void delNewMessageBoard(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        messageBoardApi.delNewMessageBoard(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }




    /**
     * Forwards to the API's findMessageDetail and delivers MessageDetailBean.
     */
    public void findDyMessageDetail(
            Map<String, String> params,
            Subscriber<MessageDetailBean> subscriber) {
        messageBoardApi.findMessageDetail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Dynamic message list; the result type is DyMessageBoardBean.
     */
    public void findDyMessageList(
            Map<String, String> params,
            Subscriber<DyMessageBoardBean> subscriber) {
        messageBoardApi.findDyMessageList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
