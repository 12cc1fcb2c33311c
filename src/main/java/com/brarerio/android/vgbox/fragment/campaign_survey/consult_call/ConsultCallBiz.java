/*
 * Fetches one page of phone-consultation records and reports the outcome to a ConsultCallBack. The
 * constructor builds the CampaignInfoApi service once. Each doGetConsultCallData call subscribes
 * the request through RxUtils with a cache-keyed BaseSubscriber. It then turns the response into
 * either a success, carrying the records and the server's current page, or a failure message.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.consult_call;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CousultCallListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ConsultCallBiz implements ConsultCallContact.IConsultCallBiz {

    private CampaignInfoApi campaignInfoApi;
    public ConsultCallBiz(){
        campaignInfoApi = RequestUtils.createService(CampaignInfoApi.class);
    }

    @Override
    public void doGetConsultCallData(final Map map, final ConsultCallContact.ConsultCallBack response) {
        // The per-user suffix keeps different users' cached responses apart under the same
        // endpoint name.
        String cacheKey = "appFindActPhoneConsultation"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(campaignInfoApi.findActPhoneConsultation(map),
                new BaseSubscriber<CousultCallListBean>(cacheKey) {
                    @Override
                    public void onFailure(String msg) {
                        response.onLoadDataFailed(msg);
                    }

                    @Override
                    public void onSuccess(CousultCallListBean bean) {
                        // A response that reports success but has no data list goes to the failure
                        // path, so the callback never receives a null list.
                        if (bean.isSucceed() && bean.getData() != null) {
                            response.onConsultCallSuccess(bean.getData(), bean.getPager().getCurrentPage());
                        } else {
                            response.onLoadDataFailed("无数据");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
