/*
 * RxJava 2 DisposableObserver that passes each item to onResult. Errors and completion are ignored
 * here, so a failing stream produces no call to subclasses unless they override onError.
 */
package com.brarerio.android.vgbox.base;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public abstract  class ResultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(@NonNull T t) {
        onResult(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public abstract void onResult(T t);
}
