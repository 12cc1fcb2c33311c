/*
 * Application subclass whose onCreate stores itself in a private context field and does nothing
 * else.
 */
package com.brarerio.android.im;

import android.app.Application;
import android.content.Context;

public class ImApplication extends Application {


    private Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
