/*
 * Shows a confirmation screen that passes a phone number and a token through unchanged. start()
 * launches it for a result under REQ_TOKEN, onCreate reads both extras, and tapping the confirm
 * view hands them back to the caller with RESULT_OK and closes the screen.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class WeTogetherAvtivity extends BaseActivity {

    public static final String ARG_PHONE = "arg_phone";
    public static final String ARG_TOKEN = "arg_token";
    /**
     * The caller sees this request code in its onActivityResult when this screen returns.
     */
    public static final int REQ_TOKEN = 120;

    private TextView tvConfirm;
    private String phoneNumber;
    private String tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_together_avtivity);
        setStatusBarColor(R.color.colorPrimaryDark,true);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm_login);
        // Either extra may be null if the launching intent lacked it, and both values are echoed
        // back exactly as read.
        phoneNumber = getIntent().getStringExtra(ARG_PHONE);
        tokenNumber = getIntent().getStringExtra(ARG_TOKEN);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.putExtra(ARG_PHONE,phoneNumber);
                i.putExtra(ARG_TOKEN,tokenNumber);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
    }

    /**
     * The context must be an Activity, because it is cast to one to launch for a result; any other
     * context throws ClassCastException.
     */
    public static void start(Context context, String phone,String token) {
        Intent intent = new Intent(context, WeTogetherAvtivity.class);
        intent.putExtra(ARG_PHONE, phone);
        intent.putExtra(ARG_TOKEN, token);
        ((Activity) context).startActivityForResult(intent,REQ_TOKEN);
    }
}
