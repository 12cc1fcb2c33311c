/*
 * Checks the three first-step inputs locally, then asks the backend through RegisterDataSource
 * whether the phone number is accepted, and tells the view to advance only on a successful reply.
 * A progress HUD covers the request and is dismissed on both the error and the reply path. Every
 * other outcome ends in a toast and leaves the user on the current screen.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal.presenter;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister1Contract;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import rx.Subscriber;

public class FormalRegister1Presenter implements FormalRegister1Contract.IPresenter {
    Context context;
    FormalRegister1Contract.IView view;
    RegisterDataSource dataSource;
    /**
     * Created once per presenter from the same context, so repeated commits show and dismiss the
     * same HUD.
     */
    private KProgressHUD progressHUD;

    public FormalRegister1Presenter(Context context, FormalRegister1Contract.IView view) {
        this.context = context;
        this.view = view;
        dataSource = new RegisterDataSource();
        progressHUD = HUDUtils.create(context);
    }

    /**
     * 提交到后端验证信息
     */
    @Override
    public void commit() {
        String phoneNum = view.getPhoneNum();
        String name = view.getName();
        String resource = view.getResource();
        // Phone, name and resource must be non-empty. Every failure shows the same toast.
        if (phoneNum == null || phoneNum.isEmpty() || name == null || name.isEmpty() || resource == null || resource.isEmpty()) {
            ToastUtil.toastCenter(context, "信息不能为空!");
            return;
        }
        progressHUD.show();
        // The request is asynchronous; commit returns right away and the result arrives in onError
        // or onNext.
        dataSource.checkRePeoplePhone(phoneNum, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The network error message is built from this class name and the endpoint path.
                ToastUtil.toastCenter(context,  CommonUtil.getNetErrorMessage("FormalRegister1Presenter",e,"static/appCheckRePeoplePhone"));
                progressHUD.dismiss();
            }

            @Override
            public void onNext(StringResponseData responseData) {
                // Dismissed before branching so the HUD closes whether the backend accepts or
                // rejects the phone number.
                progressHUD.dismiss();
                if (responseData.isSucceed()) {
                    view.toNextActivity();
                }else {
                    // On rejection the backend's errmsg is shown verbatim and the view does not
                    // advance.
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }
}
