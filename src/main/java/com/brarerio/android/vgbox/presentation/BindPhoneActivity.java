/*
 * An activity that, on creation, runs BaseActivity's setup and then shows the activity_bind_phone
 * layout, with no further behavior.
 */
package com.brarerio.android.vgbox.presentation;

import android.os.Bundle;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
    }
}
