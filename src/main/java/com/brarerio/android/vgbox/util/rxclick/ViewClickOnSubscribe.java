/*
 * Turns clicks on one view into an RxJava Observable source. Each subscription installs a click
 * listener that emits null on every click, as long as that subscriber is still subscribed.
 */
package com.brarerio.android.vgbox.util.rxclick;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {

    final View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        };
        // Replaces any click listener already on the view, so only the most recent subscriber
        // receives clicks.
        view.setOnClickListener(listener);
    }
}
