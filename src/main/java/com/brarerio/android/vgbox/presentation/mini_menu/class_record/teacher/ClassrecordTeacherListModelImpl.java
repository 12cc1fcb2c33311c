/*
 * Model that requests the teacher list from the remote service. It builds a MiniMenuApi service,
 * subscribes to getClassRecordTeacherList with the caller's parameter map, and passes each outcome
 * to the callback as onSuccess or onError.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.IOrgClassImageTeacherListModel;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ClassrecordTeacherListModelImpl implements IOrgClassImageTeacherListModel {

    @Override
    public void getOrgClassImageTeacherList(Map<String, String> params, final CommonCallback<ClassImageTeacherListBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);

        // This key is built exactly as the presenter builds it, so the subscriber is tied to the
        // same key the presenter checks with RxApiManager.ifHasKey.
        String keyId = "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        RxUtils.addSubscription(api.getClassRecordTeacherList(params),new BaseSubscriber<ClassImageTeacherListBean>(keyId) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ClassImageTeacherListBean response) {
                callback.onSuccess(response);
            }

            // Nothing needs to happen at the end, because the callback receives only the success
            // or failure result.
            @Override
            public void onFinish() {

            }
        });
    }

}
