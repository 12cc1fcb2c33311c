/*
 * Drives the second registration step: it sends a verification code once the backend reports the
 * phone number as registrable, runs a 60-second resend countdown that survives leaving the screen,
 * opens a map screen to pick a location, and on commit verifies the code with the backend before
 * advancing. The countdown's end time is kept in preferences under "finishTimeFormalRegister",
 * which is written by sendCode and read by checkCodeTime. Both timers cast the view to an
 * Activity, so the view must be an Activity.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.map.BDMapActivity;
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister2Contract;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.MyCountDownTimer;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import rx.Subscriber;

public class FormalRegister2Presenter implements FormalRegister2Contract.IPresenter {

    private KProgressHUD kProgressHUD;
    private FormalRegister2Contract.IView iView;
    private Context context;
    RegisterDataSource dataSource;
    private RegisterBean bean;

    public FormalRegister2Presenter(Context context,FormalRegister2Contract.IView iView){
        dataSource = new RegisterDataSource();
        this.iView = iView;
        this.context = context;
        kProgressHUD = HUDUtils.create(context);
    }

    /**
     * 检查所填信息有无空项
     * @return
     */
    private boolean toCheckInfoIsNull(){
        String phoneNum = iView.getPhoneNum();
        String code = iView.getCode();
        String shopName = iView.getShopName();
        String shopClass = iView.getShopClass();
        String area = iView.getArea();
        String address = iView.getAddress();
        if (iView.getGps() == null || iView.getGps().isEmpty()) {
            ToastUtil.toastCenter(context,"请点击获取定位获得您的准确位置信息");
            return true;
        }
        if (phoneNum == null || phoneNum.isEmpty() || shopName == null || shopName.isEmpty() || code == null || code.isEmpty()
                || shopClass == null || shopClass.isEmpty() || area == null || area.isEmpty() || address == null || address.isEmpty()) {
            ToastUtil.toastCenter(context,"请完善所填信息");
            return true;
        }
        return false;
    }

    /**
     * 开启倒计时
     */
    @Override
    public void checkCodeTime(TextView tv) {
        // The default is the current time, so with no stored end time the remaining time is about
        // zero and no timer starts. Example: a code sent 20 s ago stored now+60000, so time is
        // about 40000 and the timer resumes for roughly 40 one-second ticks.
        long finish = (long)PreferenceUtil.get("finishTimeFormalRegister", System.currentTimeMillis());
        long nowTime = System.currentTimeMillis();
        long time = finish - nowTime;
        if (time > 0) {
            // The two drawables are passed to the timer along with the TextView it updates.
            new MyCountDownTimer(time,1000, (Activity) iView,tv, R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2).start();
        }
    }

    /**
     * 验证手机号码是否可以注册，可以注册时发送验证码
     * @param tv
     * @return
     */
    @Override
    public boolean checkPhoneNum(final TextView tv) {
        // Returns true immediately below; the outcome is reported only through toasts or by
        // sending the code.
        dataSource.checkPhoneNum(iView.getPhoneNum(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("FormalRegister2Presenter", e, "static/appCheckOrgPhone"));
            }

            @Override
            public void onNext(StringResponseData responseData) {
                if (responseData.isSucceed()) {
                    // Registrability is decided by comparing the server's msg text with this
                    // literal, not by isSucceed alone.
                    if ("可以注册".equals(responseData.msg)) {
                        // The 11-digit length check runs only after the server has answered, so a
                        // wrong-length number still costs one round trip.
                        if (iView.getPhoneNum().length() == 11) {
                            sendCode(tv);
                        }else {
                            ToastUtil.toastCenter(context,"请输入正确的手机号码");
                        }
                    }else {
                        ToastUtil.toastCenter(context,"手机号已经注册，请重新填写");
                    }
                }else {
                    ToastUtil.toastCenter(context,"手机号审核不通过，请重新填写或稍后再试");
                }
            }
        });
        return true;
    }

    /**
     * 提交注册信息
     */
    @Override
    public void commit() {
        // Nothing is sent and no HUD is shown when a field is missing.
        if (toCheckInfoIsNull())
            return;
        kProgressHUD.show();
        // The code is verified by the server together with the phone number; advancing happens
        // only on a successful reply.
        dataSource.checkValidateCode(iView.getPhoneNum(), iView.getCode(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("FormalRegister2Presenter",e,"static/appCheckCheckcode"));
                kProgressHUD.dismiss();
            }

            @Override
            public void onNext(StringResponseData responseData) {
                kProgressHUD.dismiss();
                if (responseData.isSucceed()) {
                    iView.toNextActivity();
                }else {
                    ToastUtil.toastCenter(context,responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getLocation() {
        // Request code 1; the chosen location comes back through the activity's result handling,
        // not through this presenter.
        Intent intent = new Intent(context,BDMapActivity.class);
        ((Activity)context).startActivityForResult(intent,1);
    }

    /**
     * 发送验证码
     * @param tv 点击发送后的控件
     */
    public void sendCode(final TextView tv) {

        //generate finish time
        PreferenceUtil.put("finishTimeFormalRegister",System.currentTimeMillis() + 60000);
        // The end time is stored and the countdown starts before the send request, so the resend
        // button stays locked for 60 s even if sending fails, and checkCodeTime can resume the
        // countdown later from the stored time.
        new MyCountDownTimer(60000,1000, (Activity) iView,tv, R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2).start();
        dataSource.sendValidateCode(iView.getPhoneNum(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests here, the error text is the raw localized exception
                // message appended to the prompt.
                ToastUtil.toastCenter(context,"网络请求失败，请稍后重试" + e.getLocalizedMessage());
            }

            @Override
            public void onNext(StringResponseData responseData) {
                if (responseData.isSucceed()) {
                    ToastUtil.toastCenter(context,"验证码已发送，注意查收");

                }else {
                    ToastUtil.toastCenter(context,responseData.errmsg);
                }
            }
        });
    }
}
