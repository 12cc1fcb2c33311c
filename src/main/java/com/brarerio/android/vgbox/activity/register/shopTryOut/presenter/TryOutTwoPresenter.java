/*
 * Drives the second step of a shop trial registration screen. It opens a map screen so the user
 * can pick a location, and it asks the server whether the phone number can register before
 * requesting an SMS code. It also runs a 60-second resend countdown whose deadline is kept in
 * preferences. On commit it checks the form locally, then has the server verify the code before
 * moving the view on. Server calls go through RegisterDataSource with RxJava subscribers whose
 * callbacks show toasts or call the view. The view is cast to Activity for the countdown, and the
 * context is cast to Activity in getLocation.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.map.BDMapActivity;
import com.brarerio.android.vgbox.activity.register.shopTryOut.contact.TryOutTwoContact;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.MyCountDownTimer;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import rx.Subscriber;

public class TryOutTwoPresenter implements TryOutTwoContact.IRegisterPresenter {

    RegisterDataSource registerDataSource = new RegisterDataSource();
    /**
     * Written only from the checkPhoneNum callbacks: set true on a successful reply and false on
     * an error or a failed reply.
     */
    private boolean pboneNumchecked = false;
    private Context context;
    /**
     * Created once in the constructor; commit shows it and both of commit's onNext and onError
     * dismiss it.
     */
    private KProgressHUD kProgressHUD;
    private TryOutTwoContact.IRegisterView iRegisterView;
    private RegisterBean bean;

    public TryOutTwoPresenter(Context context, TryOutTwoContact.IRegisterView view) {
        this.iRegisterView = view;
        this.context = context;
        kProgressHUD = HUDUtils.create(context);
    }

    @Override
    public void getLocation() {
        // The location comes back to the hosting Activity's onActivityResult under request code 1;
        // a context that is not an Activity makes the cast below throw ClassCastException.
        Intent intent = new Intent(context, BDMapActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void checkCodeTime(TextView textView) {
        // The default is the current time, so with no stored deadline the remaining time is about
        // 0 and no timer starts; with a deadline 45 s ahead the timer runs 45000 ms, ticking every
        // 1000 ms, which resumes a countdown after the screen is rebuilt.
        long sendcodeTime = (long) PreferenceUtil.get(Constants.TRY_OUT_REGISTER_SEND_CODE_TIME, System.currentTimeMillis());
        long remaining = sendcodeTime - System.currentTimeMillis();
        if (remaining > 0) {
            MyCountDownTimer timer = new MyCountDownTimer(remaining, 1000, (Activity) iRegisterView,
                    textView, R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2);
            timer.start();
        }
    }


    @Override
    public void sendCode(TextView textView, EditText edPhoneNum) {
        // Sending always goes through the registration check first; the code is requested only
        // from inside that check's success path.
        checkPhoneNum(textView, edPhoneNum);
    }

    public boolean checkPhoneNum(final TextView textView, final EditText edPhoneNum) {
        registerDataSource.checkPhoneNum(edPhoneNum.getText().toString(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, "请求失败，请稍后再试");
                pboneNumchecked = false;
            }

            @Override
            public void onNext(StringResponseData orgResponseData) {
                // A successful reply whose message equals the "can register" text leads to the
                // length check; a successful reply with any other message reports the number as
                // already registered; a failed reply reports that the number did not pass review.
                if (orgResponseData.isSucceed()) {
                    pboneNumchecked = true;
                    if ("可以注册".equals(orgResponseData.msg)) {
                        // The 11-digit length check runs only after the server replies, so a
                        // number of the wrong length still causes a server request.
                        if (edPhoneNum.getText().length() == 11) {
                            doSendCode(textView);
                        } else {
                            ToastUtil.toastCenter(context, "请填写正确的手机号码");
                        }
                    } else {
                        ToastUtil.toastCenter(context, "手机号已经注册，请重新填写");
                    }
                } else {
                    ToastUtil.toastCenter(context, "手机号审核不通过，请重新填写或稍后再试");
                    pboneNumchecked = false;
                }
            }
        });
        return pboneNumchecked;
    }


    @Override
    public void commit() {
        // Local validation runs before the HUD is shown, so an incomplete form never reaches the
        // server.
        if (toCheckInfoIsNull()) return;
        kProgressHUD.show();
        registerDataSource.checkValidateCode(iRegisterView.getPhoneNum(), iRegisterView.getCode(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("TryOutTwoPresenter", e, "static/appCheckCheckcode"));
                kProgressHUD.dismiss();
            }

            @Override
            public void onNext(StringResponseData valid) {
                // Dismissed before branching so that both outcomes hide the HUD.
                kProgressHUD.dismiss();
                if (valid.isSucceed()) {
                    iRegisterView.toNextActivity();
                } else {
                    ToastUtil.toastCenter(context, valid.errmsg);
                }

            }
        });
    }

    private void doSendCode(TextView textView) {
        // Stores an absolute deadline of now plus 60000 ms rather than a duration, so
        // checkCodeTime can compute what remains later.
        long sendcodeTime = System.currentTimeMillis() + 1000 * 60;
        PreferenceUtil.put(Constants.TRY_OUT_REGISTER_SEND_CODE_TIME, sendcodeTime);
        // The countdown starts before the request is made, so it keeps running even if sending
        // fails.
        MyCountDownTimer timer = new MyCountDownTimer(1000 * 60, 1000, (Activity) iRegisterView,
                textView, R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2);
        timer.start();
        // Uses the number from the view's getPhoneNum, not from the EditText that was checked.
        registerDataSource.sendValidateCode(iRegisterView.getPhoneNum(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, "网络请求失败，请稍后重试" + e.getLocalizedMessage());
            }

            @Override
            public void onNext(StringResponseData orgResponseData) {
                if (orgResponseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "验证码已发送，注意查收");
                } else {
                    ToastUtil.toastCenter(context, orgResponseData.errmsg);
                }

            }
        });
    }

    /**
     * Returns true, after showing a toast, when anything required is missing. GPS is checked
     * first, so its message wins over the general one. Every other field must be both non-null and
     * non-empty.
     */
    private boolean toCheckInfoIsNull() {
        //先判断GPS
        if (iRegisterView.getGps() == null || iRegisterView.getGps().isEmpty()) {
            ToastUtil.toastCenter(context, "请点击获取定位获得您的准确位置信息");
            return true;
        }

        String phoneNum = iRegisterView.getPhoneNum();
        String code = iRegisterView.getCode();
        String OrgName = iRegisterView.getShopName();
        String OrgTypeName = iRegisterView.getShopClass();
        String pbonenum = iRegisterView.getCode();
        String address = iRegisterView.getAddress();
        if (phoneNum == null || phoneNum.isEmpty()
                || OrgName == null || OrgName.isEmpty() || code == null || code.isEmpty()
                || OrgTypeName == null || OrgTypeName.isEmpty()
                || pbonenum == null || pbonenum.isEmpty()
                || address == null || address.isEmpty()) {
            ToastUtil.toastCenter(context, "请完善所填信息");
            return true;
        }

        return false;
    }
}
