/*
 * Sends a cancel request for a signed campaign through CampaignInfoApi and reports the
 * ResponseData or the failure message through a CommonCallback. A new service is built on every
 * call. The request is registered with RxUtils under a key made of a fixed name and
 * UserRepository's cache-key suffix.
 */
package com.brarerio.android.vgbox.domain.signed_campaign;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CancelSignCampaignModelImpl implements ICancelSignCampaignModel{
    @Override
    public void appCancelSignCampaignInfo(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        String manageKey = "appCancelActivityBill"
                + UserRepository.getInstance().getCacheKeySuffix();
        // The map is passed to the API unchanged. BaseSubscriber's onSuccess and onFailure map
        // straight to callback.onSuccess and onError, and onFinish does nothing.
        RxUtils.addSubscription(api.appCancelSignCampaignInfo(map),
                new BaseSubscriber<ResponseData>(manageKey) {
                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(ResponseData cancelSignCampaignInfo) {
                        callback.onSuccess(cancelSignCampaignInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
