/*
 * Displays the class address layout and nothing else: onCreate only inflates it, with no view
 * binding, data loading or click handling.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.os.Bundle;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class ClassAddressActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_address);
    }
}
