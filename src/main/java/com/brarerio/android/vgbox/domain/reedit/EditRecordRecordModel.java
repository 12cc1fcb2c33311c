/*
 * Fetches an EditRecordBean by passing the caller's parameter map straight to CampaignInfoApi
 * through RxUtils. A BaseSubscriber keyed by a fixed prefix plus UserRepository's cache suffix
 * handles the result. A new service instance is created on every call.
 */
package com.brarerio.android.vgbox.domain.reedit;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CampaignInfoApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.EditRecordBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class EditRecordRecordModel implements IEditRecordModel {

    @Override
    public void getEditRecord(@NonNull Map<String,String> map,final CommonCallback<EditRecordBean> callback) {
        CampaignInfoApi apiService =  RequestUtils.createService(CampaignInfoApi.class);
        String cacheKey = "appNewsUpdateRecord" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiService.appGetEditRecord(map),
                new BaseSubscriber<EditRecordBean>(cacheKey) {
                    @Override
                    public void onFailure(String errorMsg) {
                        callback.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(EditRecordBean bean) {
                        // The bean goes to onSuccess without an isSucceed check, so callers must
                        // inspect it themselves for a server-side failure reported inside a
                        // delivered response.
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
