/*
 * Runs the identity check before a phone change: the user must retype the full currently bound
 * number, shown masked in the tip and hint. The commit button becomes selected only while the
 * typed text equals that number exactly. A tap in that state opens InputPhoneActivity with the
 * same number and closes this screen.
 */
package com.brarerio.android.vgbox.activity.mine.settings.change_phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class OtherVerifyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvFinish;
    private TextView mTvTitle;
    private TextView mTvTip;
    private EditText mEtPhone;
    private ImageView mDeletePhone;
    private RelativeLayout mRlEditText;
    private TextView mTvCommit;

    /**
     * Current bound number from the launch intent; initView needs it for the tip and hint, so it
     * is read before initView runs.
     */
    String bindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_verify);
        bindPhone = getIntent().getStringExtra("arg_bind_phone");

        initView();
        initListener();
    }

    private void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exact string equality, so any extra space or missing digit keeps commit
                // disabled.
                if (mEtPhone.getText().toString().equals(bindPhone)){
                    mTvCommit.setSelected(true);
                }else {
                    mTvCommit.setSelected(false);
                }
            }
        });
    }

    private void initView() {
        mIvFinish = findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTip = findViewById(R.id.tv_tip);
        mEtPhone = findViewById(R.id.et_phone);
        mDeletePhone = findViewById(R.id.delete_phone);
        mDeletePhone.setOnClickListener(this);
        mRlEditText = findViewById(R.id.rl_edit_text);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);

        mTvTitle.setText("安全验证");
        // Tip and hint both mask the middle four digits of an 11-digit run, e.g. "12345678901"
        // shows as "123****8901".
        mTvTip.setText("更换号码前，请输入您的原手机号 " +
                bindPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})",
                        "$1****$2")
                + "的完整号码以验证身份");
        mEtPhone.setHint("请输入" +
                bindPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})",
                        "$1****$2") + "的完整手机号");

    }

    public static void start(Context context, String bindPhone){
        Intent intent = new Intent(context, OtherVerifyActivity.class);
        intent.putExtra("arg_bind_phone", bindPhone);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.delete_phone:
                // Clearing the field fires the watcher, which deselects commit.
                mEtPhone.setText("");
                break;
            case R.id.tv_commit:
                // Proceeds only after a match. The original number is passed on so the next screen
                // can show it and reject it as the new number. finish() keeps Back on the next
                // screen from returning here.
                if (mTvCommit.isSelected()){
                    InputPhoneActivity.start(this, bindPhone);
                    finish();
                }
                break;
        }
    }
}
