/*
 * Shows a full-screen launch layout, waits one second, then opens the verification-code login
 * screen and finishes itself. The delayed task holds the activity only through a weak reference,
 * and it skips navigation if the activity is gone or already finishing.
 */
package com.brarerio.android.vgbox.activity.leadsplash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.util.ContextUtils;

import java.lang.ref.WeakReference;

public class ActivityVGScreen extends BaseActivity {

    /**
     * Delay in milliseconds before navigating: 1000 is one second.
     */
    private static final int WAIT_TIME = 1000;

    /**
     * Calls finish after starting the login screen, so pressing back from login does not return to
     * this launch screen.
     */
    void navigateToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginVerificationCodeActivity.class);
        startActivity(intent);
        finish();
    }

    private boolean isHasLocalData;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        /** 隐藏状态栏 */
        ContextUtils.setFullScreen(ActivityVGScreen.this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);

        // The Handler is created on the thread running onCreate, so run() executes on that
        // thread's looper once WAIT_TIME has passed.
        new Handler().postDelayed(new Runnable() {
            WeakReference<ActivityVGScreen> activityRef = new WeakReference<>(ActivityVGScreen.this);

            @Override
            public void run() {
                //界面关闭时不跳转
                Activity activity = activityRef.get();
                // If the user leaves during the one-second wait, the activity is either collected
                // or finishing, so no login screen is opened for a screen that is already closed.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                navigateToLogin();
            }
        }, WAIT_TIME);
    }

    /**
     * The empty override drops any transition animation requested through this method for this
     * activity.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
    }
}
