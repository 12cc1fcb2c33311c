/*
 * Collects a phone number, which may be prefilled from the launching Intent. The send-code button
 * is enabled only while the field holds exactly 11 characters. Tapping it opens InputCodeActivity
 * with the typed number. onCreate must run initListener before initView, because initView attaches
 * the watcher that initListener creates.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class VerifyPhoneActivity extends BaseActivity {

    Unbinder unbinder;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    private String phoneNumber;
    /**
     * Created in initListener and attached in initView; it is null until initListener runs.
     */
    private TextWatcher textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        unbinder = ButterKnife.bind(this);

        initData();
        initListener();
        initView();
    }

    private void initData() {
        phoneNumber = getIntent().getStringExtra("login_phone_number");
    }

    private void initListener() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Length is counted in chars with no check for digits. For example, "12345678901"
            // enables the button, and a ten-character entry disables it again.
            @Override
            public void afterTextChanged(Editable s) {
                // enable sending the code only once an 11-digit number is entered
                if (s.length() == 11) {
                    tvSendCode.setBackgroundResource(R.drawable.bg_003_angle_2);
                    tvSendCode.setEnabled(true);
                } else {
                    tvSendCode.setBackgroundResource(R.drawable.bg_004_angle_2);
                    tvSendCode.setEnabled(false);
                }
            }
        };
    }

    private void initView() {
        // The watcher is attached before the prefill, so setText fires it and the button state
        // follows the prefilled length.
        etPhone.addTextChangedListener(textWatcher);
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
            // Moves the cursor to the end of the prefilled number.
            etPhone.setSelection(etPhone.getText().toString().length());
        } else {
            // With no prefill the watcher never fires, so the button is disabled here directly.
            tvSendCode.setBackgroundResource(R.drawable.bg_004_angle_2);
            tvSendCode.setEnabled(false);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_send_code:
                Intent intent = new Intent(VerifyPhoneActivity.this, InputCodeActivity.class);
                // Passes the current text, not the prefilled extra, under the same key this screen
                // reads. This screen stays open underneath the new one.
                intent.putExtra("login_phone_number", etPhone.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
