// Stand-in for MobTools' MobUIShell (ships with ShareSDK, not served): the screen that hosts a
// share panel page. The page waits here until the screen is created; back closes it through the
// page's finish().
package com.mob.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.onekeyshare.OnekeySharePage;

public class MobUIShell extends Activity {

    private static OnekeySharePage pendingPage;
    private OnekeySharePage page;

    public static void show(Context context, OnekeySharePage page, Intent extras) {
        pendingPage = page;
        Intent intent = new Intent(context, MobUIShell.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = pendingPage;
        pendingPage = null;
        if (page == null) {
            finish();
            return;
        }
        page.setActivity(this);
        page.onCreate();
    }

    @Override
    public void onBackPressed() {
        page.finish();
    }
}
