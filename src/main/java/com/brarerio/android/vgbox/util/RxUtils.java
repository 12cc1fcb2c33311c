package com.brarerio.android.vgbox.util;

import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and delivers its result on the main thread. A request whose
 * subscriber carries a tag is kept in RxApiManager under that tag until it ends.
 */
public class RxUtils {

    public static <T> Subscription addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        String tag = getRequestTag(subscriber);
        // A request that already ended (a cached or failed one) is not kept.
        if (tag != null && !subscription.isUnsubscribed()) {
            RxApiManager.get().add(tag, subscription);
        }
        return subscription;
    }

    private static String getRequestTag(Subscriber<?> subscriber) {
        if (subscriber instanceof com.brarerio.android.vgbox.base.BaseSubscriber) {
            return ((com.brarerio.android.vgbox.base.BaseSubscriber<?>) subscriber).getRequestTag();
        } else if (subscriber instanceof com.brarerio.android.vgbox.activity.base.BaseSubscriber) {
            return ((com.brarerio.android.vgbox.activity.base.BaseSubscriber<?>) subscriber).getRequestTag();
        } else if (subscriber instanceof BaseSubscriberNew) {
            return ((BaseSubscriberNew<?>) subscriber).getRequestTag();
        }
        return null;
    }
}
