/*
 * Shows a password entry screen. onCreate inflates the layout and binds the views, then gives the
 * pay edit text and the custom keyboard to an InputPwdHelpler, which reports typed input back
 * through this activity's onPassWord and onComplete. The close icon finishes the activity.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.brarerio.android.vgbox.widget.PayEditText;

public class VerifyPasswordActivity extends BaseActivity implements InputPwdHelpler.onPassWordCompleteLitener {


    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.pay_edittext)
    PayEditText mPayEdittext;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.keyboard)
    MyKeyboard mKeyboard;

    private InputPwdHelpler inputPwdHelpler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_password);
        // The order matters. Views must be bound before initData, because the helper is built from
        // mPayEdittext and mKeyboard. The helper must also exist before initListener registers
        // this activity on it.
        ButterKnife.bind(this);
        initData();
        initListener();
    }



    private void initData() {
        inputPwdHelpler = new InputPwdHelpler(VerifyPasswordActivity.this,mPayEdittext,mKeyboard);
    }

    private void initListener() {
        inputPwdHelpler.setOnPassWordInputCallBack(this);
    }

    @Override
    public void onPassWord(String password) {

    }

    @Override
    public void onComplete(String password) {

    }

    @OnClick({R.id.img_close, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }

}
