/*
 * Screen where the user confirms a login that was started by scanning a QR code, using the uuid
 * passed in the intent. The presenter is created only when that uuid is non-empty, and the login
 * button calls it and shows a progress HUD. Success finishes with RESULT_OK. A failure shows a
 * toast and keeps the screen open. Both the cancel button and the close button finish with
 * RESULT_CANCELED.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * 功能描述：目的手机端登录
 */
public class LoginWe17Activity extends BaseActivity implements View.OnClickListener, LoginWe17Contact.ILoginWe17View {

    private TextView mTvLogin;
    private TextView mTvCancel;
    private ImageView mImgClose;

    private LoginWe17Presenter loginWe17Presenter;

    private String uuid;
    private KProgressHUD mKProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // When initData leaves the presenter null because the uuid is missing, a tap on login
        // shows a rescan toast instead of calling the server.
        initData();
        initView();
    }

    private void initData() {
        uuid = getIntent().getStringExtra("uuid");
        if(!StringUtils.isEmptyString(uuid)){
            loginWe17Presenter = new LoginWe17Presenter(this, this);
        }
    }

    private void initView() {
        mTvLogin = findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(this);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mImgClose = findViewById(R.id.img_close);
        mImgClose.setOnClickListener(this);
        // Created here so that onClick and both result callbacks can show and dismiss the same
        // HUD.
        mKProgressHUD = HUDUtils.create(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_login:
                if(loginWe17Presenter != null){
                    loginWe17Presenter.login(uuid);
                    mKProgressHUD.show();
                }else{
                    Toast.makeText(this, "信息错误，请重新扫码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_close:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onLoginSucess() {
        mKProgressHUD.dismiss();
        // RESULT_OK lets the screen that started this one know that the login was confirmed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        mKProgressHUD.dismiss();
        // The activity is not finished on failure, so the user can tap login again.
        ToastUtil.toastCenter(this, msg);
    }
}
