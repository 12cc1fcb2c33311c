/*
 * RxJava 1 subscriber base that forwards each emitted item to onSuccess and turns any error into a
 * user-facing text for onFailure. On completion or on error, it removes its request tag from
 * RxApiManager and then calls onFinish, so onFinish follows whichever terminal event ends the
 * stream.
 */
package com.brarerio.android.vgbox.base;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * RxJava观察者
 * 实现封装
 *
 * @param <T>
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * 接口标记
     */
    private String mRequestTag;

    /**
     * Returns the tag under which RxApiManager tracks this request.
     */
    public String getRequestTag() {
        return mRequestTag;
    }

    /**
     * 构造函数简单实现
     */
    public BaseSubscriber(String tag) {
        mRequestTag = tag;
    }

    @Override
    public void onCompleted() {
        Debug.log("onCompleted", "移除:" + mRequestTag);
        RxApiManager.get().remove(mRequestTag);
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Debug.log("网络请求出错", e.toString() + ", 出错接口为：" + mRequestTag);
        // HTTP errors map status 500, 502/404 and 504 to fixed texts; other codes pass on the
        // exception message.
        if (e instanceof HttpException) {
            HttpException h = (HttpException) e;
            int errorCode = h.code();
            String errorMsg = h.getMessage();
            if(errorCode==500){
                onFailure("数据库异常，请稍后再试");
            }else if(errorCode==502||errorCode==404){
                onFailure("服务器异常，请稍后再试");
            }else if(errorCode==504){
                onFailure("服务器暂无响应，请稍后再试");
            }else {
                onFailure(errorMsg);
            }

        }  else if (e instanceof UnknownHostException) {
            onFailure("当前网络不可用，请检查网络设置");
        } else if (e instanceof SocketTimeoutException) {
            onFailure("连接超时，请检查网络或稍后再试");
        } else if(e instanceof ConnectException){
            onFailure("服务器暂无响应，请稍后再试");
        }else {
            // Exceptions of other types pass their own message, which may be null.
            onFailure(e.getMessage());
        }
        Debug.log("onError", "移除:" + mRequestTag);
        // Tag removal and onFinish come after onFailure, matching the order used in onCompleted.
        RxApiManager.get().remove(mRequestTag);
        onFinish();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    public abstract void onFinish();
}
