/*
 * Presenter for the first try-out step. checkRePeoplePhone reads phone, name and resource from the
 * view and stops with a toast if any is empty, then asks RegisterDataSource to check the phone. A
 * progress HUD is shown before the request and dismissed in both onError and onNext. Success calls
 * the view's toNextActivity, and any other reply shows the server's errmsg.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut.presenter;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.register.shopTryOut.contact.TryOutOneContact;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import rx.Subscriber;

public class TryOutOnePresenter implements TryOutOneContact.IPresenter {

    private Context context;
    private TryOutOneContact.IView iView;
    RegisterDataSource registerDataSource;
    KProgressHUD progressHud;


    public TryOutOnePresenter(Context context, TryOutOneContact.IView iView){
        this.context = context;
        this.iView = iView;
        registerDataSource = new  RegisterDataSource();
        // The HUD is created once here and reused by every check.
        progressHud = HUDUtils.create(context);
    }

    @Override
    public void checkRePeoplePhone() {
        String phone = iView.getPhoneNum();
        String name =iView.getName();
        String resource =iView.getResource();
        // Phone, name and resource must be non-empty. Every case shows the same message.
        if(phone == null ||phone.isEmpty() ||name == null  || name.isEmpty()||  resource == null  || resource.isEmpty()){
            ToastUtil.toastCenter(context,"信息不能为空!");
            return;
        }
        progressHud.show();
        // Only the phone is sent; name and resource are checked locally but not passed to the data
        // source.
        registerDataSource.checkRePeoplePhone(iView.getPhoneNum(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // CommonUtil turns network errors into a message, tagged with this class and the
                // endpoint path.
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("TryOutOnePresenter", e, "static/appCheckRePeoplePhone"));
                progressHud.dismiss();
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHud.dismiss();
                if(data.isSucceed()){
                    iView.toNextActivity();
                }else{
                    ToastUtil.toastCenter(context,data.errmsg);
                }
            }
        });
    }



}
