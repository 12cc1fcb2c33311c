/*
 * Turns the dialog's send-code and validate requests into EnrollManageModel calls and reports each
 * outcome back to the view. A response whose isSucceed is false goes on as a failure carrying its
 * errmsg. A transport error message goes to the same failure method, so the view sees a single
 * failure path for each request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.validate_phone;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ValidatePhonePresenter implements ValidatePhoneContract.Presenter {
    private Context context;
    private ValidatePhoneContract.View mView;
    private EnrollManageModel model;

    public ValidatePhonePresenter(Context context, ValidatePhoneContract.View view) {
        this.context = context;
        this.mView = view;
        // The model is created here, not passed in, so every presenter uses EnrollManageModelImpl.
        model = new EnrollManageModelImpl();
    }

    @Override
    public void sendCode(String phone) {
        model.sendCode(phone, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onSendCodeSuccess();
                } else {
                    mView.onSendCodeFail(data.errmsg);
                }
            }

            @Override
            public void onError(String msg) {
                mView.onSendCodeFail(msg);
            }
        });
    }

    @Override
    public void validatePhone(String phone, String code) {
        // Sent as a map with the keys "phone" and "code", both already trimmed by the dialog.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        model.validatePhone(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onValidateSuccess();
                } else {
                    mView.onValidateFail(data.errmsg);
                }
            }

            @Override
            public void onError(String msg) {
                mView.onValidateFail(msg);
            }
        });
    }
}
