/*
 * Sends a campaign sign-up request and turns the Rx reply into a CommonCallback. The parameter map
 * built by the presenter goes to the appAddRegistration endpoint. Each emitted bean is passed to
 * onSuccess, and a stream error is passed to onError as its message text.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.bean.SignUpCampaignBean;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Subscriber;

public class SignUpCampaignBiz implements SignUpCampaignContact.ISignUpBiz {

    private ApiStores apiStores;

    public SignUpCampaignBiz() {
        // The service proxy is built once per instance, and every doSignUp call on that instance
        // reuses it.
        apiStores = RequestUtils.createService(ApiStores.class);
    }

    @Override
    public void doSignUp(Map<String, String> param, final CommonCallback<SignUpCampaignBean> callback) {
        RxUtils.addSubscription(apiStores.appAddRegistration(param),
                new Subscriber<SignUpCampaignBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message is forwarded, so the callback never sees
                        // the exception type, and getMessage may return null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(SignUpCampaignBean data) {
                        callback.onSuccess(data);
                    }
                });
    }
}
