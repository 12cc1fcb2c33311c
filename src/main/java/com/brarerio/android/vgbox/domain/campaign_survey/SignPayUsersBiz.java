/*
 * Requests sign-up user information by forwarding the caller's parameter map to CampaignInfoApi
 * and passes the SignUpUsersInfoBean or the failure message to the callback. A service is created
 * on each call. The request is registered through RxUtils.addSubscription under a key made of a
 * fixed prefix and UserRepository's cache key suffix.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class SignPayUsersBiz implements ISignPayUsersBiz {
    @Override
    public void getSignPayUserInfo(Map<String, String> limitBean, CommonCallback<SignUpUsersInfoBean> commonCallback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        // With a suffix of "_9", this gives "appFindRegistrationlist_9".
        String apiManageKey = "appFindRegistrationlist" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appGetSignUpUserInfo(limitBean),
                new BaseSubscriber<SignUpUsersInfoBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        commonCallback.onError(msg);
                    }

                    @Override
                    public void onSuccess(SignUpUsersInfoBean data) {
                        commonCallback.onSuccess(data);
                    }

                    // No work on completion; the callback hears only of success or failure.
                    @Override
                    public void onFinish() {

                    }
                }

        );

    }
}
