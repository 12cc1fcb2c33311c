/*
 * Fetches the visitor list for a campaign by forwarding the caller's parameter map to
 * CampaignInfoApi and passes the CampaignVisitorsBean or the error message to the callback. Each
 * call creates its own service. The request is registered with RxUtils.addSubscription under a key
 * made of a fixed prefix plus UserRepository's cache key suffix.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CampaignVisitorsModelImpl implements ICampaignVisitorsModel {

    @Override
    public void getVisitorsInfo(Map<String, String> map, CommonCallback<CampaignVisitorsBean> callback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        String apiManageKey = "code/findNvisitorListByNid" +
                UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appGetCampaignVisitorsInfo(map),
                new BaseSubscriber<CampaignVisitorsBean>(apiManageKey) {
                    // Only the message string is passed on; the callback gets no exception object
                    // or status code.
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(CampaignVisitorsBean s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
