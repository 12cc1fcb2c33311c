/*
 * Forwards an RxJava 1 subscription's events to a FileCallBack, one callback call per Subscriber
 * event; with a null callback every event is dropped.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import android.app.Application;

import rx.Subscriber;

/**
 * Hands the download's start, result, error and end on to its FileCallBack.
 */
public class FileSubscriber<T> extends Subscriber<T> {

    private final Application application;
    private final FileCallBack<T> fileCallBack;

    public FileSubscriber(Application application, FileCallBack<T> fileCallBack) {
        this.application = application;
        this.fileCallBack = fileCallBack;
    }

    @Override
    public void onStart() {
        // Subscriber.onStart runs on subscribing, before any item, so FileCallBack.onStart comes
        // first.
        super.onStart();
        if (fileCallBack != null) {
            fileCallBack.onStart();
        }
    }

    @Override
    public void onCompleted() {
        if (fileCallBack != null) {
            fileCallBack.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (fileCallBack != null) {
            fileCallBack.onError(e);
        }
    }

    /**
     * Each emitted item reaches onSuccess, so a stream of several items calls it once per item.
     */
    @Override
    public void onNext(T t) {
        if (fileCallBack != null) {
            fileCallBack.onSuccess(t);
        }
    }
}
