/*
 * Loads one page of one-to-one class records for the presenter. It builds the MiniMenuApi service
 * and subscribes to getClassRecordClass1V1List with the caller's parameters through
 * RxUtils.addSubscription. The subscriber receives a key made from a fixed prefix plus the current
 * user's organisation suffix. Failure messages go to callback.onError and parsed beans to
 * callback.onSuccess.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.IOrgClassImageClass1V1ListModel;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ClassRecordClass1V1ListModelImpl implements IOrgClassImageClass1V1ListModel {
    @Override
    public void getOrgClassImageClass1V1List(Map<String, String> params, CommonCallback<ClassImageClassListBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);

        // The suffix from UserRepository makes the key differ between organisations.
        String key = "appFindRecordByClaid" +
                UserRepository.getInstance().getOrgCacheKeySuffix();

        RxUtils.addSubscription(api.getClassRecordClass1V1List(params), new BaseSubscriber<ClassImageClassListBean>(key) {

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ClassImageClassListBean data) {
                callback.onSuccess(data);
            }

            // Left empty, so the callback only ever hears of success or error, never of
            // completion.
            @Override
            public void onFinish() {

            }
        });
    }
}
