/*
 * RxJava 1 subscriber for ResponseData streams that sends each item to onSuccess or onFailure
 * according to its isSucceed flag. Unsuccessful items report errmsg, a null item reports a fixed
 * text, and stream errors pass through NetworkUtil.getNetworkErrorTip. Completion does nothing.
 */
package com.brarerio.android.vgbox.base;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.NetworkUtil;

import rx.Subscriber;

/**
 * 不含onFinish，isSucceed为成功 其他为失败的处理
 *
 */
public abstract class SimpleSubscriber<T extends ResponseData> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFailure(NetworkUtil.getNetworkErrorTip(e));

    }

    @Override
    public void onNext(T t) {

        if(t!=null) {
            if (t.isSucceed()) {
                onSuccess(t);
            } else {
                onFailure(t.errmsg);
            }
        }else{
            onFailure("response null");
        }

    }

}
