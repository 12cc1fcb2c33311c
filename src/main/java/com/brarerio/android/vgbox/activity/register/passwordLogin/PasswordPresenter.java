/*
 * Wraps two password calls of RegisterServiceApi. Each request runs on the IO scheduler, and its
 * result is delivered to the caller's Subscriber on the Android main thread.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.RegisterServiceApi;
import com.brarerio.android.vgbox.bean.PasswordLoginBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordPresenter {

    /**
     * Created once per presenter instance, when the presenter is constructed.
     */
    private RegisterServiceApi api = RequestUtils.createService(RegisterServiceApi.class);

    public void forgetPassword(Map<String, String> map, Subscriber<PasswordLoginBean> subscriber) {
        // Subscribing starts the request. The returned subscription is not kept here, so the
        // caller's Subscriber is the only handle to the call.
        api.forgetPassword(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void changePassword(Map<String, String> map, Subscriber<ResponseData> subscriber) {
        api.changePassword(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
