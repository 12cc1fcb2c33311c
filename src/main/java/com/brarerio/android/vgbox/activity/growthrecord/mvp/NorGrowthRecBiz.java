/*
 * Implements the growth record list fetch by sending the request map to the findGrowthRecordList
 * endpoint and forwarding the result to a CommonCallback: onFailure goes to onError and onSuccess
 * goes to onSuccess.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class NorGrowthRecBiz implements NorGrowthRecContact.INorGrowthRecBiz {
    private ApiStores apiStores;

    public NorGrowthRecBiz(){
        // The endpoint interface is created once per instance by RequestUtils.
        apiStores = RequestUtils.createService(ApiStores.class);
    }
    @Override
    public void getNorGrowthRec(Map<String, String> params, final CommonCallback<NorGrowthRecordListBean> callback) {
        // Same key string as NorGrowthRecPresenter's cache key; it is handed to BaseSubscriber.
        String cacheKey = "appfindGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.findGrowthRecordList(params), new BaseSubscriber<NorGrowthRecordListBean>(cacheKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onSuccess(NorGrowthRecordListBean data) {
                callback.onSuccess(data);
            }

            // Nothing is done here; results reach the callback only through onFailure and
            // onSuccess.
            @Override
            public void onFinish() {

            }
        });
    }
}
