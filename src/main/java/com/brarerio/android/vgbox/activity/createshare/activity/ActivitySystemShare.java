/*
 * Entry point for incoming shares. A logged-in user's received intent is redirected to
 * CreateShareActivity, and everyone else goes to ActivityLauncher. The screen finishes in both
 * cases, so it does not stay on the back stack.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.leadsplash.ActivityLauncher;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.CreateShareActivity;

public class ActivitySystemShare extends BaseActivity {


    private void checkLogin() {
        if(UserRepository.getInstance().isUserLogined()){
            // setClass retargets the received intent itself, so its action, data and extras carry
            // through to CreateShareActivity.
            startActivity(getIntent().setClass(this,CreateShareActivity.class));
        }else{
            startActivity(new Intent(this,ActivityLauncher.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_share);
        checkLogin();
    }
}
