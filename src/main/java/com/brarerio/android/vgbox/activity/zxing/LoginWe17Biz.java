/*
 * Sends the scanned uuid together with the signed-in user's phone number to appPhoneLogin. It
 * reports a single success flag and message to the presenter's onLoginResult.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.content.Context;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class LoginWe17Biz implements LoginWe17Contact.ILoginWe17Biz {

    GrowthRecordDataSource dataSource ;
    LoginWe17Presenter presenter;
    Context context;




    public LoginWe17Biz(Context context, LoginWe17Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
        this.dataSource = new GrowthRecordDataSource();

    }

    @Override
    public void login(String uuid) {
        Map<String,String> map = new HashMap<>();
        map.put("uuid", uuid);
        // The phone is read from the stored user bean, so a signed-in user must exist when login
        // runs.
        map.put("phone", UserRepository.getInstance().getUserBean().getUser().getPhone());
        dataSource.appPhoneLogin(map, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Transport errors are reported as a failure carrying the exception's message.
                presenter.onLoginResult(false,e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                // Appending an empty string turns a null errmsg into "null", so the view always
                // receives a non-null message.
                presenter.onLoginResult(responseData.isSucceed(),responseData.errmsg+"");
            }
        });
    }
}
