package com.brarerio.android.vgbox.util.rxclick;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Click listeners that let through one click in each second, so a quick second tap does not run
 * an action twice. The listener gets the clicked view.
 */
public class RxBindingClick {

    private static final long WINDOW_MILLIS = 1000;

    public static Subscription clicks(final View view, final RxAction.OnActionListener listener) {
        return Observable.create(new ViewClickOnSubscribe(view))
                .throttleFirst(WINDOW_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        listener.onAction(view);
                    }
                });
    }
}
