/*
 * Presents a dialog in which the user confirms a WeChat unbind with a six-digit code sent to the
 * login phone. On opening it either sends a code or resumes the resend countdown from a deadline
 * stored per login name. A single EditText feeds six display boxes, and reaching six characters
 * triggers the unbind request. The dialog is the unbind view of its own BindWechatPresenter, so
 * code-send and unbind results come back to its callbacks; a successful unbind clears the cached
 * WeChat fields and notifies CallBack before closing.
 */
package com.brarerio.android.vgbox.activity.mine.settings.bind_wechat;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

public class UnBindWechatSendCodeDialog extends Dialog implements BindWechatContract.UnBindView {
    private Context context;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_code_1)
    TextView mTvCode1;
    @BindView(R.id.tv_code_line_1)
    View mTvCodeLine1;
    @BindView(R.id.tv_code_2)
    TextView mTvCode2;
    @BindView(R.id.tv_code_line_2)
    View mTvCodeLine2;
    @BindView(R.id.tv_code_3)
    TextView mTvCode3;
    @BindView(R.id.tv_code_line_3)
    View mTvCodeLine3;
    @BindView(R.id.tv_code_4)
    TextView mTvCode4;
    @BindView(R.id.tv_code_line_4)
    View mTvCodeLine4;
    @BindView(R.id.tv_code_5)
    TextView mTvCode5;
    @BindView(R.id.tv_code_line_5)
    View mTvCodeLine5;
    @BindView(R.id.tv_code_6)
    TextView mTvCode6;
    @BindView(R.id.tv_code_line_6)
    View mTvCodeLine6;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;

    private CountDownTimer countDownTimer;
    private BindWechatContract.Presenter presenter;

    /**
     * Holds the six boxes in order so setCodeNumber can index them by character position.
     */
    private TextView[] mTvCode;
    /**
     * Optional listener; when it is null the notification is simply skipped.
     */
    private CallBack callBack;
    private KProgressHUD mHud;

    public UnBindWechatSendCodeDialog(@NonNull Context c) {
        super(c, R.style.transdialog);
        context = c;
        View view = LayoutInflater.from(c)
                .inflate(R.layout.dialog_change_phone_send_code, null, false);
        ButterKnife.bind(this, view);

        setContentView(view);

        //点击外部消失
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // 居中显示, 固定宽高
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(c, 280);
        lp.width = ViewUtils.dp2px(c, 300);
        window.setAttributes(lp);

        initData();
        initView();
        initListener();

        long currTime = System.currentTimeMillis();
        // Reads the resend deadline (send time plus 60000 ms) that onSendCodeSuccess saves under a
        // key containing the login name; the default 0 makes a first opening always send a code.
        long sendTime = (long) PreferenceUtil.get("unbind_send_code_time_" + UserRepository.getInstance().getUserBean().getLoginname(), 0l);

        // 上次发送的倒计时已结束则重新发送, 否则继续倒计时
        if (currTime > sendTime) {
            presenter.sendCode(UserRepository.getInstance().getUserBean().getLoginname());
        } else {
            // Resumes the remaining time: if a code was sent at T and the dialog reopens at
            // T+20000, the timer runs for 40000 ms and the button counts down from about 40
            // seconds.
            countDownTimer = new CountDownTimer(sendTime - currTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvBottom.setEnabled(false);
                    mTvBottom.setTextColor(c.getResources().getColor(R.color.weilai_color_104));
                    mTvBottom.setText(millisUntilFinished / 1000 + "秒后重发");

                }

                @Override
                public void onFinish() {
                    mTvBottom.setEnabled(true);
                    mTvBottom.setTextColor(c.getResources().getColor(R.color.weilai_color_003));
                    mTvBottom.setText("重新发送");

                }
            };
            countDownTimer.start();
        }
    }


    /**
     * 改变验证码边线的颜色
     *
     * @param index 已输入的位数
     */
    private void changeCodeBottomLine(int index) {
        mTvCode1.setCursorVisible(index == 0 ? true : false);
        mTvCodeLine1.setBackground(context.getDrawable(index >= 0 ? R.color.weilai_color_1139 : R.color.color_102));
        mTvCode2.setCursorVisible(index == 1 ? true : false);
        mTvCodeLine2.setBackground(context.getDrawable(index > 0 ? R.color.weilai_color_1139 : R.color.color_102));
        mTvCode3.setCursorVisible(index == 2 ? true : false);
        mTvCodeLine3.setBackground(context.getDrawable(index > 1 ? R.color.weilai_color_1139 : R.color.color_102));
        mTvCode4.setCursorVisible(index == 3 ? true : false);
        mTvCodeLine4.setBackground(context.getDrawable(index > 2 ? R.color.weilai_color_1139 : R.color.color_102));
        mTvCode5.setCursorVisible(index == 4 ? true : false);
        mTvCodeLine5.setBackground(context.getDrawable(index > 3 ? R.color.weilai_color_1139 : R.color.color_102));
        mTvCode6.setCursorVisible(index == 5 ? true : false);
        mTvCodeLine6.setBackground(context.getDrawable(index > 4 ? R.color.weilai_color_1139 : R.color.color_102));
    }

    private void initData() {
        // Must run before the constructor's sendCode call, which uses presenter; setView is
        // reached through the concrete class and registers this dialog as the unbind view.
        presenter = new BindWechatPresenter(context);
        ((BindWechatPresenter) presenter).setView(this);
        mHud = HUDUtils.create(context, "正在解除绑定");
        mTvCode = new TextView[]{mTvCode1, mTvCode2, mTvCode3, mTvCode4, mTvCode5, mTvCode6};
    }

    private void initListener() {
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions included, redraws the boxes and underlines from the whole
                // current text.
                setCodeNumber(mEt.getText().toString());
                changeCodeBottomLine(mEt.getText().length());
                // At exactly six characters the code is submitted. Input is disabled so further
                // edits cannot resend it, and onUnbindFail enables it again for another try.
                if (mEt.getText().length() == 6) {
                    mHud.show();
                    KeyBoardUtils.closeKeybord(mEt, context);
                    mEt.setEnabled(false);
                    presenter.unbindThirdId(mEt.getText().toString());
                }
            }
        });
    }


    private void initView() {

        mTvPhone.setText(UserRepository.getInstance().getUserBean().getLoginname());
        // The resend button is enabled by a countdown's onFinish or by a failed send.
        mTvBottom.setEnabled(false);

        // 初始化验证码边线
        changeCodeBottomLine(0);
    }

    private void setCodeNumber(String codeNumber) {
        if (TextUtils.isEmpty(codeNumber)) {
            mTvCode1.setText("");
            mTvCode2.setText("");
            mTvCode3.setText("");
            mTvCode4.setText("");
            mTvCode5.setText("");
            mTvCode6.setText("");
        } else {
            // Spreads the text one character per box and blanks the rest; "123" fills boxes 1 to 3
            // and clears 4 to 6.
            for (int i = 0; i < mTvCode.length; i++) {
                mTvCode[i].setText(i < codeNumber.length() ? codeNumber.substring(i, i + 1) : "");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the running countdown so its ticks no longer touch the dialog's views after it
        // leaves the window.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @OnClick({R.id.tv_bottom, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;

            case R.id.tv_bottom:
                // Resend path; the button is disabled while a countdown runs, so a click reaches
                // here only after onFinish or a failed send.
                presenter.sendCode(UserRepository.getInstance().getUserBean().getLoginname());
                break;
        }
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSendCodeFail(String err) {
        ToastUtil.toastCenter(context, err);
        // A failed send makes resending available at once, with no countdown and no stored
        // deadline.
        mTvBottom.setEnabled(true);
        mTvBottom.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        mTvBottom.setText("重新发送");
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtil.toastCenter(context, "发送验证码成功");
        // Starts the 60-second resend lock, using the same button states and texts as the timer
        // resumed in the constructor.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBottom.setEnabled(false);
                mTvBottom.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
                mTvBottom.setText(millisUntilFinished / 1000 + "秒后重发");

            }

            @Override
            public void onFinish() {
                mTvBottom.setEnabled(true);
                mTvBottom.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
                mTvBottom.setText("重新发送");

            }
        };
        countDownTimer.start();

        // Persists the deadline so that reopening the dialog within 60 seconds resumes the
        // countdown instead of sending another code.
        PreferenceUtil.put("unbind_send_code_time_" + UserRepository.getInstance().getUserBean().getLoginname(), System.currentTimeMillis() + 60000);
    }

    @Override
    public void onUnbindFail(String err) {
        // Hides the progress shown at submission and lets the user edit the code again; the
        // entered digits stay in place.
        mHud.dismiss();
        mEt.setEnabled(true);
        ToastUtil.toastCenter(context, "解除绑定失败:" + err);
    }

    @Override
    public void onUnbindSuccess() {
        ToastUtil.toastCenter(context, "解除绑定成功");
        // Clears the cached union fields that BindWechatPresenter.bindThirdId sets, then notifies
        // the callback before dismissing.
        UserRepository.getInstance().getUserBean().getUser().setUnionid("");
        UserRepository.getInstance().getUserBean().getUser().setUnionname("");
        UserRepository.getInstance().getUserBean().getUser().setUnionpicurl("");
        mHud.dismiss();
        if (callBack != null)
            callBack.onUnbindSuccess();
        dismiss();
    }

    /**
     * Lets the opener react after a successful unbind; it is not called on failure.
     */
    public interface CallBack {
        void onUnbindSuccess();
    }

}
