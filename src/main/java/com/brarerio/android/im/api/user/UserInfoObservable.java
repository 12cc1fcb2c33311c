/*
 * Keeps a list of user-info observers and delivers each change notice to them on the main thread.
 * Callers may notify from any thread, and registration and the list copy share this object's lock.
 */
package com.brarerio.android.im.api.user;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料变更的观察者管理，在主线程通知观察者
 */
public class UserInfoObservable {

    private List<UserInfoObserver> observers = new ArrayList();

    private Handler uiHandler;

    public UserInfoObservable(Context context) {
        uiHandler = new Handler(context.getMainLooper());
    }

    public synchronized void notifyUserInfoChanged(final List<String> accounts) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                List<UserInfoObserver> snapshot;
                synchronized (UserInfoObservable.this) {
                    // Copying under the lock lets observers register or unregister inside their
                    // own callback without disturbing this loop.
                    snapshot = new ArrayList<UserInfoObserver>(observers);
                }
                for (UserInfoObserver observer : snapshot) {
                    observer.onUserInfoChanged(accounts);
                }
            }
        });
    }

    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null)
            return;
        if (register) {
            // A null observer is ignored, and one added twice is notified twice.
            observers.add(observer);
        } else
            observers.remove(observer);
    }
}
