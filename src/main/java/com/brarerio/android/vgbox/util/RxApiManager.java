package com.brarerio.android.vgbox.util;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Keeps the running requests by tag, so a screen can cancel its own or skip a request whose tag is
 * still running. RxUtils adds each tagged request; the base subscribers remove it when it ends.
 */
public class RxApiManager {

    private static RxApiManager instance;

    private final Map<Object, Subscription> subscriptions = new HashMap<>();

    public static synchronized RxApiManager get() {
        if (instance == null) {
            instance = new RxApiManager();
        }
        return instance;
    }

    public synchronized void add(Object tag, Subscription subscription) {
        subscriptions.put(tag, subscription);
    }

    public synchronized boolean ifHasKey(Object tag) {
        return subscriptions.containsKey(tag);
    }

    /**
     * Forgets the tag without stopping its request.
     */
    public synchronized void remove(Object tag) {
        subscriptions.remove(tag);
    }

    /**
     * Stops the request of the tag and forgets it.
     */
    public synchronized void cancel(Object tag) {
        Subscription subscription = subscriptions.remove(tag);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public synchronized void cancelAll() {
        for (Subscription subscription : subscriptions.values()) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}
