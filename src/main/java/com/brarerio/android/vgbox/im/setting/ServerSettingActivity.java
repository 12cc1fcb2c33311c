/*
 * Lets the user edit the server URI and app token kept in the default SharedPreferences under
 * sp_uri and sp_token. The fields start with the stored values, or with built-in defaults when a
 * key is absent. On confirm, unchanged input just closes the screen, and an empty field shows an
 * error. Otherwise only the changed keys are saved, followed by a non-cancellable dialog whose
 * button ends the process.
 */
package com.brarerio.android.vgbox.im.setting;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

/**
 * Description:服务器地址配置界面
 */

public class ServerSettingActivity extends BaseActivity {

    private SharedPreferences preferences;
    private EditText etServerUri;
    private EditText etAppToken;
    private Button btnConfim;
    /**
     * These hold the values shown when the screen opened, which confirm compares against to detect
     * edits.
     */
    private String orignUri;
    private String originToken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_setting);

        btnConfim = (Button)findViewById(R.id.btnConfirm);
        etServerUri = (EditText)findViewById(R.id.etUri);
        etAppToken = (EditText)findViewById(R.id.etAppToken);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A null default tells an absent key apart from a stored one. The fallback values are only
        // displayed and are not saved unless edited.
        String defaultUri = preferences.getString("sp_uri",null);
        if(defaultUri == null){
            defaultUri = "ws://im.chat-server.example/websocket";
        }

        String defaultToken = preferences.getString("sp_token",null);
        if(defaultToken == null){
            defaultToken = "APP_TOKEN_PLACEHOLDER";
        }

        etServerUri.setText(defaultUri);
        etAppToken.setText(defaultToken);

        //初始值
        orignUri = defaultUri;
        originToken = defaultToken;

        btnConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String uri = etServerUri.getText().toString();
                String token = etAppToken.getText().toString();
                //如果都跟原来的一样，则不做处理
                if(TextUtils.equals(uri,orignUri) && TextUtils.equals(originToken,token)){
                    finish();
                    return;
                }

                // An empty field blocks saving even when the other field holds a valid change.
                if(TextUtils.isEmpty(uri)){
                    etServerUri.setError("请输入uri");
                    return;
                }

                if(TextUtils.isEmpty(token)){
                    etAppToken.setError("请输入token");
                    return;
                }

                SharedPreferences.Editor editor = preferences.edit();

                //判断哪个参数做了改变
                if(!TextUtils.equals(uri,orignUri)){
                    // Only changed keys are written. For example, editing just the token stores
                    // sp_token and leaves sp_uri as it was, or absent.
                    editor.putString("sp_uri",uri);
                }

                if(!TextUtils.equals(originToken,token)){
                    editor.putString("sp_token",token);
                }
                // commit() writes to disk before returning, so the values are stored before the
                // process can exit.
                editor.commit();

                //需要重新启动app
                showAlert();
            }
        });
    }

    private void showAlert(){
        new AlertDialog.Builder(this)
                .setTitle("注意")
                .setMessage("配置已经更改，需要重新启动app")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the whole process, not just this activity.
                        System.exit(0);
                    }
                }).create().show();
    }
}
