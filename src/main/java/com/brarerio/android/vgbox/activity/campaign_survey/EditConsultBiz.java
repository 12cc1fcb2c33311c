/*
 * Sends the edited consultation map to the server and reports the outcome to a callback.
 * updataConsult subscribes to the CampaignInfoApi update request through RxUtils and turns the
 * reply into onUpdataSuccess, or into onUpdataFailed with the server's errmsg when the reply is
 * not marked successful, or with the failure reason when the request itself fails.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class EditConsultBiz implements EditConsultContact.IEditConsultBiz {
    /**
     * The service is created once for each Biz instance, when the field is initialized.
     */
    CampaignInfoApi campaignApi = RequestUtils.createService(CampaignInfoApi.class);

    @Override
    public void updataConsult(Map map, EditConsultContact.EditConsultCallBack callBack) {
        // The key joins a fixed name with the current user's suffix, so different users get
        // different keys.
        String cacheKey = "appUpdatePhoneUserInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(campaignApi.updatePhoneUserInfo(map),
                new BaseSubscriber<ResponseData>(cacheKey) {
                    @Override
                    public void onFailure(String reason) {
                        callBack.onUpdataFailed(reason);
                    }

                    @Override
                    public void onSuccess(ResponseData obj) {
                        if (obj.isSucceed()) {
                            callBack.onUpdataSuccess();
                        } else {
                            callBack.onUpdataFailed(obj.errmsg);
                        }
                    }


                    @Override
                    public void onFinish() {

                    }
                });
    }
}
