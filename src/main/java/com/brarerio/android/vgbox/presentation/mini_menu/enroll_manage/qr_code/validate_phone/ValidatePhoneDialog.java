/*
 * Lets the user confirm a phone number by requesting a six-digit code and submitting it. Text
 * watchers keep the delete icon, the get-code button and the commit button in step with the typed
 * phone and code. A CountDownTimer blocks resending until a deadline saved in preferences per
 * login name, so the wait survives closing and reopening the dialog. Button clicks show a progress
 * HUD and call ValidatePhonePresenter. Its results come back through the
 * ValidatePhoneContract.View methods, which hide the HUD, show a toast and, on success, pass the
 * phone to CallBack.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.validate_phone;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

public class ValidatePhoneDialog extends Dialog implements ValidatePhoneContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_delete_phone)
    ImageView mIvDeletePhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code_btn)
    TextView mTvGetCodeBtn;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private Context context;
    private CallBack mCallBack;//回调接口，以便数据返回给页面展示
    /**
     * The starting phone number, which initView puts into the input.
     */
    private String phone;
    private ValidatePhoneContract.Presenter presenter;
    private KProgressHUD mHud;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onValidateSuccess(String phone);
    }

    /**
     * initView fills in the phone before initListener adds the watchers, so filling it does not
     * trigger them and checkCode is called directly. initTimerCount runs last, so a pending
     * countdown overrides the button state that checkCode set. The window is then sized to 300 by
     * 215 dp and centred.
     */
    public ValidatePhoneDialog(@NonNull Context context, String phone) {
        super(context, R.style.transdialog);
        this.context = context;
        this.phone = phone;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_validate_phone_enroll_qr_code, null, false);
        ButterKnife.bind(this, contentView);
        initData();
        initView();
        initListener();
        initTimerCount();
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewUtils.dp2px(context, 300.0F);
        lp.height = ViewUtils.dp2px(context, 215.0F);
        window.setAttributes(lp);
    }

    /**
     * Shows the delete icon for any non-blank phone. It enables and highlights the get-code button
     * only when the phone has exactly 11 characters after trimming, so " 13800000000 " counts as
     * 11.
     */
    private void checkCode() {
        mIvDeletePhone.setVisibility(TextUtils.isEmpty(mEtPhone.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        mTvGetCodeBtn.setSelected(!TextUtils.isEmpty(mEtPhone.getText()) && mEtPhone.getText().toString().trim().length() == 11);
        mTvGetCodeBtn.setEnabled(!TextUtils.isEmpty(mEtPhone.getText()) && mEtPhone.getText().toString().trim().length() == 11);
    }

    /**
     * Commit is enabled only when the trimmed phone has 11 characters and the trimmed code has 6.
     */
    private void checkCommit() {
        mTvCommit.setSelected(!TextUtils.isEmpty(mEtPhone.getText()) && mEtPhone.getText().toString().trim().length() == 11
                && !TextUtils.isEmpty(mEtCode.getText()) && mEtCode.getText().toString().trim().length() == 6);
        mTvCommit.setEnabled(!TextUtils.isEmpty(mEtPhone.getText()) && mEtPhone.getText().toString().trim().length() == 11
                && !TextUtils.isEmpty(mEtCode.getText()) && mEtCode.getText().toString().trim().length() == 6);
    }

    private void initData() {
        presenter = new ValidatePhonePresenter(context, this);
        mHud = HUDUtils.create(context);
    }

    private void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCode();
                checkCommit();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCommit();
            }
        });
    }

    /**
     * Replaced on each call to initTimerCount; onDetachedFromWindow cancels whichever instance is
     * current.
     */
    private CountDownTimer countDownTimer;

    /**
     * The stored value is an absolute deadline in milliseconds, which onSendCodeSuccess saves as
     * send time plus 60000. Reopening the dialog 20 seconds after a send leaves about 40000 ms, so
     * the ticks count down from roughly 40 seconds. With nothing stored, the default 0 makes the
     * duration negative, and CountDownTimer then calls onFinish at once, which restores the normal
     * button.
     */
    private void initTimerCount() {
        long currentMills = System.currentTimeMillis();
        long mills = (long) PreferenceUtil.get("enroll_send_code_time_" + UserRepository.getInstance().getUserBean().getLoginname(), 0L);
        countDownTimer = new CountDownTimer(mills - currentMills, 1000) {
            @Override
            public void onTick(long l) {
                // Each tick disables the button again, since the phone watcher calling checkCode
                // may have enabled it in the meantime.
                mTvGetCodeBtn.setEnabled(false);
                mTvGetCodeBtn.setSelected(false);
                mTvGetCodeBtn.setText(l / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Hands the button back to checkCode so it matches the current phone length.
                checkCode();
                mTvGetCodeBtn.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    private void initView() {
        mEtPhone.setText(phone);
        mEtPhone.setSelection(mEtPhone.getText().length());
        checkCode();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        RxApiManager.get().cancel("static/appSendCheckcode" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/verificationCode" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @OnClick({R.id.iv_delete_phone, R.id.tv_get_code_btn, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_phone:
                // Clearing the text fires the phone watcher, which hides this icon and disables
                // both buttons.
                mEtPhone.setText("");
                break;
            case R.id.tv_get_code_btn:
                // The HUD stays up until one of the View callbacks below dismisses it.
                mHud.setLabel("正在发送验证码");
                mHud.show();
                presenter.sendCode(mEtPhone.getText().toString().trim());
                break;
            case R.id.tv_commit:
                mHud.setLabel("正在提交");
                mHud.show();
                presenter.validatePhone(mEtPhone.getText().toString().trim(), mEtCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onSendCodeSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(context, "发送验证码成功");
        // Saves a resend deadline one minute ahead and restarts the timer, so the button counts
        // down from about 60.
        PreferenceUtil.put("enroll_send_code_time_" + UserRepository.getInstance().getUserBean().getLoginname(), System.currentTimeMillis() + 60 * 1000L);
        initTimerCount();
    }

    @Override
    public void onSendCodeFail(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(context, msg);
    }

    @Override
    public void onValidateSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(context, "验证成功");
        // With a callback, it receives the trimmed phone and the dialog closes; without one, the
        // dialog stays open after the success toast.
        if (mCallBack != null) {
            mCallBack.onValidateSuccess(mEtPhone.getText().toString().trim());
            dismiss();
        }
    }

    @Override
    public void onValidateFail(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(context, msg);
    }
}
