/*
 * Runs comment add, delete and list requests through CommentApi. The Subscriber overloads start
 * the request on an io thread and deliver results on the Android main thread. The addComment
 * overload that returns an Observable applies no schedulers, so its caller decides the threads.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CommentApi;
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDataSource {

    CommentApi commentApi;

    public CommentDataSource(){
        commentApi = RequestUtils.createService(CommentApi.class);
    }

    public void addComment(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        // In RxJava the position of subscribeOn does not matter, so the request still runs on io
        // even though subscribeOn comes after observeOn.
        commentApi.addComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public Observable<StringResponseData> addComment(Map<String,String> map){
        // Returned without schedulers; the caller must add subscribeOn and observeOn itself if the
        // work must stay off the main thread.
        return commentApi.addComment(map);
    }

    public void delComment(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        commentApi.delComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void findCommentList(Map<String,String> map,Subscriber<CommentBean> subscriber){
        commentApi.findCommentList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
