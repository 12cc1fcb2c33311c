/*
 * RxJava subscriber base that stores a request tag and removes that tag from RxApiManager when the
 * stream completes. onNext and onError do nothing unless a subclass overrides them.
 */
package com.brarerio.android.vgbox.activity.base;

import com.brarerio.android.vgbox.util.RxApiManager;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private String mRequestTag;

    public BaseSubscriber(String requestTag){
        mRequestTag = requestTag;
    }

    @Override
    public void onCompleted() {
        RxApiManager.get().remove(mRequestTag);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }

    public String getRequestTag() {
        return mRequestTag;
    }
}
