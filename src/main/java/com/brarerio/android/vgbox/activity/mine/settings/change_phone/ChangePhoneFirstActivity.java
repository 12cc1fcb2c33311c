/*
 * Shows the signed-in user's login name as a masked phone number and sends the user on to SMS
 * verification or to another verification screen, passing the unmasked value. onCreate builds the
 * views before it reads the user, because it writes the masked number into mTvPhone at the end.
 */
package com.brarerio.android.vgbox.activity.mine.settings.change_phone;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;

/**
 * 安全验证页
 */
public class ChangePhoneFirstActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvFinish;
    private TextView mTvTitle;
    private TextView mTvTip;
    private TextView mTvPhone;
    private TextView mTvCommit;
    private TextView mTvOther;

    /**
     * Stays "" when no user bean is loaded, so the masking and both next screens get an empty
     * string rather than null.
     */
    String boundPhone = "";

    private void initView() {
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("安全验证");
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
        // Marked selected from the start because this screen has no input to wait for before the
        // user can continue.
        mTvCommit.setSelected(true);
        mTvOther = (TextView) findViewById(R.id.tv_other);
        mTvOther.setOnClickListener(this);

        // The two text segments and the two colours are paired by their index.
        TextViewUtil.setSpanColorText(new String[]{
                        "无法接收短信？",
                        "其他验证方式"},
                new int[]{
                        ContextCompat.getColor(this, R.color.weilai_color_007),
                        ContextCompat.getColor(this, R.color.weilai_color_003)}, mTvOther);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Both target screens receive the raw boundPhone, not the masked text shown on
                // screen.
                ChangePhoneSecondActivity.start(this,boundPhone);
                break;
            case R.id.tv_other:
                OtherVerifyActivity.start(this,boundPhone);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_first);
        initView();
        if(UserRepository.getInstance().getUserBean()!=null) {
            boundPhone = StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname());
        }
        // Keeps the first three and last four of eleven digits. For example, "12345678901" becomes
        // "123****8901"; a string with no eleven-digit run, including "", is shown unchanged.
        mTvPhone.setText(boundPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }
}
