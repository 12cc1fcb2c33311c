/*
 * Implements the login screen. It reads a user id and password, refuses empty values with a field
 * error, and passes them to IMClient's login. On success it opens MainActivity and finishes
 * itself; on failure it shows a toast with the error. The options menu leads to the server
 * settings screen.
 */
package com.brarerio.android.vgbox.im.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.im.main.MainActivity;
import com.brarerio.android.vgbox.im.setting.ServerSettingActivity;

/**
 * Description:登录界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * 用户id
     */
    private EditText etUserId;

    /**
     * 用户密码
     */
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Both fields are bound here, and onLoginClick reads them, so it works only after
        // onCreate.
        etUserId = (EditText) findViewById(R.id.etUserId);
        etPassword = (EditText)findViewById(R.id.etPassword);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // Returning true makes the menu_login items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the settings item is handled here; every other item is passed to the superclass.
        if(R.id.menuSetting == item.getItemId()){
            startActivity(new Intent(this, ServerSettingActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 登录按钮点击事件
     * @param view
     */
    public void onLoginClick(View view){
        String userId = etUserId.getText().toString();
        // The checks run in order, so an empty user id returns before the password is checked and
        // only one field error is shown at a time.
        if(TextUtils.isEmpty(userId)){
            etUserId.setError("Please input your userid");
            return;
        }

        String password = etPassword.getText().toString();
        if(TextUtils.isEmpty(password)){
            etPassword.setError("Please input your password");
            return;
        }

        // The result arrives later through the callback. Each branch checks isFinishing so nothing
        // is started or toasted once the screen is closing.
        IMClient.getInstance().login(userId, password, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void value) {
                if(!isFinishing()){
                    onConnectionSucceed();
                }
            }

            @Override
            public void onError(Exception error) {
                if(!isFinishing()){
                    // The message ends with the exception's string form.
                    Toast.makeText(LoginActivity.this,"登录失败："+error,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Adds nothing beyond the superclass; the login callback is not cancelled here.
        super.onDestroy();
    }

    /**
     * 连接成功的操作
     */
    private void onConnectionSucceed(){

        startActivity(new Intent(this,MainActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back on the main
        // screen does not return to it.
        finish();
    }
}
