package com.brarerio.android.vgbox.activity.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

/**
 * The advertised apps page opened from the settings and the instructions page. It stands in for
 * the advertising content, which is not part of the app: a titled page that closes on back.
 */
public class AdvertiseAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_app);
        ((TextView) findViewById(R.id.title)).setText("广告应用");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
