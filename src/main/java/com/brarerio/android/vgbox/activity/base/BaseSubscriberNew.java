/*
 * RxJava subscriber that turns stream events into three abstract callbacks: onSuccess for each
 * item, onFailure with a user-facing text when an error occurs, and onFinish at the end. The
 * completion path and the error path both remove the request tag from RxApiManager before calling
 * onFinish, so a subclass can rely on onFinish running last in either case.
 */
package com.brarerio.android.vgbox.activity.base;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class BaseSubscriberNew<T> extends Subscriber<T> {

    private String mRequestTag;

    public BaseSubscriberNew(String requestTag){
        mRequestTag = requestTag;
    }

    @Override
    public void onCompleted() {
        Debug.log("onCompleted","移除:" + mRequestTag);

        RxApiManager.get().remove(mRequestTag);

        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Debug.log("网络请求出错", e.toString() + ", 出错接口为："+ mRequestTag);
        // An HTTP error keeps the exception's own message unless the code is 500, 502/404 or 504,
        // which get fixed texts. For example, a 401 passes httpException.getMessage() straight to
        // onFailure.
        if (e instanceof HttpException) {     //   HTTP错误
            HttpException httpException = (HttpException) e;

            int responseCode = httpException.code();

            String responseMsg = httpException.getMessage();

            if (responseCode == 500) {
                responseMsg = "数据库异常，请稍后再试";
            } else if (responseCode == 502 || responseCode == 404) {
                responseMsg = "服务器异常，请稍后再试";
            }else if(responseCode == 504){
                responseMsg = "服务器暂无响应，请稍后再试";
            }

            onFailure(responseMsg);
        } else if (e instanceof UnknownHostException) {
            onFailure("当前网络不可用，请检查网络设置");
        }else if(e instanceof SocketTimeoutException){
            onFailure("连接超时，请检查网络或稍后再试");
        }else if(e instanceof ConnectException){
            onFailure("服务器暂无响应，请稍后再试");
        }else {
            onFailure(e.getMessage());
        }

        Debug.log("onError", "移除:" + mRequestTag);

        // Tag removal and onFinish come after onFailure, in the same order as in onCompleted.
        RxApiManager.get().remove(mRequestTag);

        onFinish();
    }

    @Override
    public void onNext(T obj) {
        onSuccess(obj);
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String responseMsg);

    public abstract void onFinish();

    public String getRequestTag() {
        return mRequestTag;
    }
}
