/*
 * Runs two independent registration requests against CampaignInfoApi. One posts the caller's
 * parameter map and returns a ResponseData; the other fetches details for a single student id as a
 * RegistrationDetailBean. Both create a service, build a key from a fixed prefix and
 * UserRepository's cache key suffix, and register the API observable with a BaseSubscriber that
 * passes success or the failure message to the callback. No fields are kept, so the two methods
 * share no state and can be called in any order.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.RegistrationDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ClickStudentRegistrationModelImpl implements IClickStudentRegistrationModel{

    @Override
    public void clickStudentRegistration(Map<String,String> map, CommonCallback<ResponseData> callback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        // This prefix differs from the one in the details request, so with the same suffix the two
        // requests never share a key.
        String apiManageKey = "appClickRegistrationlist" +
                UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appClickStudentRegistration(map),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData d) {
                        callback.onSuccess(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    @Override
    public void onGetRegistrationDetails(String stuId, CommonCallback<RegistrationDetailBean> callback) {
        CampaignInfoApi api = RequestUtils.createService(CampaignInfoApi.class);
        String apiManageKey = "appRegistrationDetails" +
                UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appStudentRegistrationDetail(stuId),
                new BaseSubscriber<RegistrationDetailBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(RegistrationDetailBean d) {
                        callback.onSuccess(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
