package com.brarerio.android.im.common;

import android.content.Context;

/**
 * What the chat module keeps in memory while the app runs: the application context and the
 * logged-in chat account.
 */
public class DemoCache {

    private static Context context;

    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * Forgets the account; the context stays.
     */
    public static void clear() {
        account = null;
    }
}
