/*
 * Process-wide event bus. post pushes any object into one serialized publish subject, and
 * doSubscribe delivers events of a chosen class on the main thread. Subscriptions are grouped by
 * the caller's class name so unSubscribe can cancel them together. doSubscribe does not store what
 * it returns, so callers pass the result to addSubscription themselves.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

public class RxBus {

    private static volatile RxBus mInstance;
    private SerializedSubject<Object, Object> mSubject;
    private HashMap<String, CompositeSubscription> mSubscriptionMap;

    private RxBus() {
        // The serialized wrapper lets post be called from several threads. The publish subject
        // gives each event only to subscribers present when it is posted and replays nothing.
        mSubject = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }


    /**
     * 保存订阅
     */
    public void addSubscription(Object o, Subscription subscription) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        // Keyed by class name, so all instances of one class share a single CompositeSubscription.
        String key = o.getClass().getName();
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).add(subscription);
        } else {
            CompositeSubscription subscriptions = new CompositeSubscription();
            subscriptions.add(subscription);
            mSubscriptionMap.put(key, subscriptions);
        }
    }

    /**
     * 订阅
     */
    public <T> Subscription doSubscribe(Class<T> type, Action1<T> next, Action1<Throwable> error) {
        // ofType keeps events that are instances of type, subclasses included. Buffering absorbs
        // events that arrive faster than the main thread consumes them.
        return tObservable(type)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    public void post(Object o) {
        mSubject.onNext(o);
    }

    public <T> Observable<T> tObservable(Class<T> type) {
        return mSubject.ofType(type);
    }

    /**
     * 取消订阅
     */
    public void unSubscribe(Object o) {
        if (mSubscriptionMap == null) {
            return;
        }
        String key = o.getClass().getName();
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).unsubscribe();
        }
        // Removing the entry matters because an unsubscribed CompositeSubscription cancels
        // anything added to it later; the next addSubscription creates a fresh one.
        mSubscriptionMap.remove(key);
    }
}
