/*
 * Issues a refund request for a campaign through CampaignInfoApi, passing namecard and id
 * unchanged, and forwards the StringResponseData or the failure message to the callback. The
 * outcome is delivered through the BaseSubscriber registered with RxUtils.addSubscription.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class CampaignRefundModelImpl implements ICampaignRefundModel {

    @Override
    public void doRefund(String namecard, String id, CommonCallback<StringResponseData> callback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        // For a cache key suffix of "_3" the key is "appActivityRefund_3". The key changes
        // whenever UserRepository returns a different suffix.
        String apiManageKey = "appActivityRefund" +
                UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(
                api.appCampaignRefund(namecard, id),
                new BaseSubscriber<StringResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData data) {
                        callback.onSuccess(data);
                    }

                    // Empty, so the callback receives no completion notice after success or error.
                    @Override
                    public void onFinish() {

                    }
                }

        );
    }
}
