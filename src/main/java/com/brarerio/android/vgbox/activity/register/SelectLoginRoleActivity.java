/*
 * Offers a choice between normal and organisation user before opening verification-code login, and
 * forwards the "login_phone" extra unchanged. If the screen is launched with a positive
 * "view_type" on its first creation, it opens the login screen straight away. A value of 1 selects
 * the normal role and any other positive value selects the organisation role.
 */
package com.brarerio.android.vgbox.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;

public class SelectLoginRoleActivity extends BaseActivity  {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.tv_org)
    TextView mTvOrg;



    /**
     * These values are passed to LoginVerificationCodeActivity.start and are also matched against
     * the incoming "view_type" extra.
     */
    public static final int TYPE_NORMAL = 1;//普通用户
    public static final int TYPE_ORG = 2;//机构用户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login_role);
        ButterKnife.bind(this);
        // The saved-state check stops the forward from repeating after recreation. For example,
        // view_type 2 or 5 opens as TYPE_ORG, and a missing extra reads as -1, so nothing is
        // forwarded and the role buttons stay on screen.
        if(savedInstanceState == null && getIntent().getIntExtra("view_type",-1)>0){
            if(getIntent().getIntExtra("view_type",-1) == TYPE_NORMAL){
                LoginVerificationCodeActivity.start(this,TYPE_NORMAL,getIntent().getStringExtra("login_phone"));
            }else{
                LoginVerificationCodeActivity.start(this,TYPE_ORG,getIntent().getStringExtra("login_phone"));
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_normal, R.id.tv_org})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_normal:
                // The phone string comes from the launching intent and is null when that extra was
                // not supplied.
                LoginVerificationCodeActivity.start(this,TYPE_NORMAL,getIntent().getStringExtra("login_phone"));
                break;
            case R.id.tv_org:
                LoginVerificationCodeActivity.start(this,TYPE_ORG,getIntent().getStringExtra("login_phone"));
                break;

        }
    }
}
