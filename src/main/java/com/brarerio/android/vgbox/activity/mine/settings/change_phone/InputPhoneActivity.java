/*
 * Runs the second step of changing the bound phone number: the user enters a new number and an SMS
 * code, and the change is sent through ChangePhoneViewModel. Typing updates the selected state of
 * the get-code and commit buttons, and the click handlers act only when a button is selected. A
 * successful code check makes the verify observer call changePhone with the old and new numbers. A
 * successful change stores the new number, logs out and restarts the app at
 * SelectLoginRoleActivity in a fresh task.
 */
package com.brarerio.android.vgbox.activity.mine.settings.change_phone;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class InputPhoneActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvFinish;
    private TextView mTvTitle;
    private TextView mTvTip;
    private EditText mEtPhone;
    private ImageView mDeletePhone;
    private EditText mEtVerificationCode;
    private TextView mTvGetCodeBtn;
    private TextView mTvCommit;

    /**
     * Original bound number, read from the launch intent; used for the masked tip and to reject a
     * new number equal to it.
     */
    private String phone;

    /**
     * Created in initViewModel; the text watchers read its countdown LiveData, so it must exist
     * before the user can type.
     */
    ChangePhoneViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_phone);
        // initData must run before initView, because initView masks phone into the tip text.
        initData();
        initView();
        initViewModel();
        initListener();
    }

    private void initData() {
        phone = getIntent().getStringExtra("arg_bind_phone");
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
                // A null or non-positive value means no countdown is running, so the get-code
                // button may be enabled again.
                Long value = viewModel.getMessageTimeData().getValue();

                // Commit is enabled only when the new number has exactly 11 characters and the
                // code has exactly 6; length alone is checked, not content.
                mTvCommit.setSelected(mEtPhone.getText().toString().length() == 11
                        && mEtVerificationCode.getText().length() == 6);

                if (value != null && value > 0) {
                    // countdown running: the button stays disabled
                } else {
                    mTvGetCodeBtn.setSelected(mEtPhone.getText().toString().length() == 11);
                }
            }
        });

        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same commit rule as the phone watcher, so editing either field keeps the button
                // in step.
                mTvCommit.setSelected(mEtPhone.getText().toString().length() == 11
                        && mEtVerificationCode.getText().length() == 6);
            }
        });
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ChangePhoneViewModel.class);
        addBaseObserver(viewModel);
        // The send-code result is observed, but neither branch changes the screen.
        viewModel.getSendMessageResultMutableLiveData().observe(this, sendMessageResult -> {
            if (sendMessageResult != null){
                if (sendMessageResult.isSuccess){
                }
            }
        });
        // Each countdown tick shows the seconds left and disables the button. At 0 or below, the
        // label is restored and the button is enabled only if the number has 11 characters.
        viewModel.getMessageTimeData().observe(this, aLong -> {
            if (aLong > 0){
                mTvGetCodeBtn.setText(aLong + "s 后可重新获取");
                mTvGetCodeBtn.setSelected(false);
            }else {
                mTvGetCodeBtn.setSelected(mEtPhone.getText().toString().length() == 11);
                mTvGetCodeBtn.setText("获取验证码");
            }
        });

        // Chains the two requests: the number is changed only after the server accepts the code
        // from checkCodeThanCommit.
        viewModel.getVerifyMessageResultMutableLiveData().observe(this, verifyMessageResult -> {
            if (verifyMessageResult != null && verifyMessageResult.isSuccess){
                viewModel.changePhone(phone, mEtPhone.getText().toString());
            }
        });

        viewModel.getChangePhoneResult().observe(this, result -> {
            if (result != null && result.isSuccess){
                ToastUtil.toastCenter(this, "修改成功");
                // Saved before logout() runs, because logout() reads this preference into the
                // login_phone extra for the next screen.
                PreferenceUtil.put(Constants.KEY_LOGIN_PHONE, result.phone);
                viewModel.logout();
                logout();
            }
        });
    }

    /**
     * Opens the role-selection screen with view_type 1 for a normal user and 2 otherwise, passing
     * the stored login phone. NEW_TASK with CLEAR_TASK removes the existing activity stack, so
     * Back cannot return to this account's screens.
     */
    private void logout() {
        String logoType = (String) PreferenceUtil.get("login_type", "");
        Intent intent = new Intent(this , SelectLoginRoleActivity.class);
        boolean normal = UserRepository.getInstance().isNormal();
        intent.putExtra("view_type" , normal ? 1 : 2);
        if (TextUtils.equals(logoType, "01")) {
            intent.putExtra("login_phone", (String) PreferenceUtil.get(Constants.KEY_LOGIN_PHONE, ""));
            intent.setType("nomal");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        } else if (TextUtils.equals(logoType, "00")) {
            intent.putExtra("login_phone", (String) PreferenceUtil.get(Constants.KEY_LOGIN_PHONE, ""));
            intent.setType("nomal");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            intent.putExtra("login_phone", (String) PreferenceUtil.get(Constants.KEY_LOGIN_PHONE, ""));
            intent.setType("nomal");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    private void initView() {
        mIvFinish = findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTip = findViewById(R.id.tv_tip);
        mEtPhone = findViewById(R.id.et_phone);
        mDeletePhone = findViewById(R.id.delete_phone);
        mEtVerificationCode = findViewById(R.id.et_verification_code);
        mTvGetCodeBtn = findViewById(R.id.tv_get_code_btn);
        mTvGetCodeBtn.setOnClickListener(this);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
        mDeletePhone.setOnClickListener(this);

        // Masks the middle four digits of an 11-digit run, e.g. "12345678901" becomes
        // "123****8901"; a string with no run of 11 digits is shown unchanged.
        mTvTip.setText("您目前绑定的手机号是" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "，请输入您要绑定的新手机号");
        mTvTitle.setText("输入新手机号");
    }

    /**
     * bindPhone is the current number; it is read back under the same extra key in initData.
     */
    public static void start(Context context, String bindPhone){
        Intent intent = new Intent(context, InputPhoneActivity.class);
        intent.putExtra("arg_bind_phone", bindPhone);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_get_code_btn:
                // The selected state stands in for enabled, so taps during a countdown or with an
                // incomplete number do nothing.
                if (mTvGetCodeBtn.isSelected()) {
                    if (mEtPhone.getText().toString().equals(phone)) {
                        ToastUtil.toastCenter(this, "输入手机号不能与原手机号相同");
                        return;
                    }
                    viewModel.getCode(mEtPhone.getText().toString());
                }
                break;
            case R.id.tv_commit:
                if (mTvCommit.isSelected()) {
                    if (mEtPhone.getText().toString().equals(phone)) {
                        ToastUtil.toastCenter(this, "输入手机号不能与原手机号相同");
                        return;
                    }
                    // Hides the keyboard before the request, then checks the code; the number
                    // change follows in the verify observer.
                    KeyBoardUtils.closeKeybord(mEtPhone, this);
                    viewModel.checkCodeThanCommit(mEtPhone.getText().toString(),
                            mEtVerificationCode.getText().toString());
                }
                break;
            case R.id.delete_phone:
                // Clearing the text fires the watcher, which then disables both buttons.
                mEtPhone.setText("");
                break;
        }
    }
}
