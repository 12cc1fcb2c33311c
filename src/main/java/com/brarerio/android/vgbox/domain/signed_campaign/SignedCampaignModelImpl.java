/*
 * Fetches signed campaign details through CampaignInfoApi and passes the SignedCampaignInfo or the
 * failure message to a CommonCallback. Each call builds its own service and a subscription key
 * from a fixed name plus UserRepository's cache-key suffix. It then registers the request and
 * subscriber with RxUtils.
 */
package com.brarerio.android.vgbox.domain.signed_campaign;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class SignedCampaignModelImpl implements ISignedCampaignModel{
    @Override
    public void getSignedCampaignInfo(Map<String, String> map, final CommonCallback<SignedCampaignInfo> callback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        String manageKey = "appFamilyActivityInfo"
                + UserRepository.getInstance().getCacheKeySuffix();
        // The caller's map goes straight to appGetSignedCampaignInfo. onFinish is empty, so only
        // onSuccess or onFailure reach the callback.
        RxUtils.addSubscription(api.appGetSignedCampaignInfo(map),
                new BaseSubscriber<SignedCampaignInfo>(manageKey) {

                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(SignedCampaignInfo signedCampaignInfo) {
                        callback.onSuccess(signedCampaignInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
