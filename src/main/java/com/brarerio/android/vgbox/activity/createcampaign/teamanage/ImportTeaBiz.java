/*
 * Requests one page of an organization's teachers from the API and passes the parsed reply or the
 * error message to the caller's callback. The ApiStores service is created once per instance, and
 * each call subscribes a BaseSubscriber labeled with a key built like the presenter's cache key.
 */
package com.brarerio.android.vgbox.activity.createcampaign.teamanage;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ImportTeaBiz implements ImportTeaContact.IManageTeaBiz{
    private ApiStores apiStores;

    public ImportTeaBiz() {
        this.apiStores = RequestUtils.createService(ApiStores.class);
    }

    @Override
    public void getTeaList(Map<String, String> params, final CommonCallback<TeacherMsgBean> callBack) {
        String key = "appfindOrgTecherList" + UserRepository.getInstance().getCacheKeySuffix();
        BaseSubscriber<TeacherMsgBean> subscriber = new BaseSubscriber<TeacherMsgBean>(key) {
            @Override
            public void onFailure(String msg) {
                callBack.onError(msg);
            }

            @Override
            public void onSuccess(TeacherMsgBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onFinish() {
            }
        };
        // Subscribes to the request; the overrides above run when it completes or fails.
        RxUtils.addSubscription(apiStores.appfindOrgTecherList(params), subscriber);
    }
}
