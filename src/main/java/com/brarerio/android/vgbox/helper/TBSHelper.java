/*
 * Starts the X5 web environment through QbSdk with the application context, so no Activity is
 * passed in, and logs both the start and the boolean reported when view initialization finishes;
 * core completion is ignored.
 */
package com.brarerio.android.vgbox.helper;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.tencent.smtt.sdk.QbSdk;

public class TBSHelper {
    public static void init(Context context) {
        Debug.d("TBS start init");
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                Debug.d("TBS onViewInitFinished-->" + b);
            }
        });
    }
}
