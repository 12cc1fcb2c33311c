/*
 * Requests the teacher-side class image list from MiniMenuApi using a parameter map supplied by
 * the caller, which is forwarded unchanged. No auth id is added here, so the map must carry
 * whatever keys the endpoint needs.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class OrgClassImageTeacherListModelImpl implements IOrgClassImageTeacherListModel {
    @Override
    public void getOrgClassImageTeacherList(Map<String, String> stringMap, final CommonCallback<ClassImageTeacherListBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String tag = "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getCacheKeySuffix();
        // An error arrives as a message string through onFailure and goes to callback.onError. The
        // parsed ClassImageTeacherListBean goes to callback.onSuccess.
        RxUtils.addSubscription(api.getOrgClassImageTeacherList(stringMap), new BaseSubscriber<ClassImageTeacherListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ClassImageTeacherListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
