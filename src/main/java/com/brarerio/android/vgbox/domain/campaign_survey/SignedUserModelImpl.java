/*
 * Fetches signed users through CampaignInfoApi, passing namecard, upgrade and status straight
 * through in that order, and passes the SignedUserBean or the failure message to the callback.
 * Delivery happens through the BaseSubscriber registered with RxUtils.addSubscription.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.SignedUserBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class SignedUserModelImpl implements ISignedUserModel {


    @Override
    public void getSignedUser(String namecard, String upgrade, String status, CommonCallback<SignedUserBean> callback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        // Keyed by a fixed prefix plus UserRepository's cache key suffix, which is read at call
        // time.
        String apiManageKey = "appRegistrationStudent" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appGetCampaignSignedUser(namecard,upgrade,status),
                new BaseSubscriber<SignedUserBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        // A null callback would throw here or in onSuccess, not when getSignedUser
                        // is called.
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(SignedUserBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFinish() {

                    }
                }

        );
    }
}
