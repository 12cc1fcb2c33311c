/*
 * Turns long clicks on one view into an RxJava Observable source. Each subscription installs a
 * long-click listener that emits null on every long press, as long as that subscriber is still
 * subscribed.
 */
package com.brarerio.android.vgbox.util.rxclick;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class ViewLongClickOnSubscribe implements Observable.OnSubscribe<Void> {
    final View view;

    ViewLongClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {

        View.OnLongClickListener listener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!subscriber.isUnsubscribed()){
                    subscriber.onNext(null);
                }
                // Returning true consumes the long press, so a plain click is not also delivered
                // after it.
                return true;
            }
        };
        view.setOnLongClickListener(listener);
    }
}
