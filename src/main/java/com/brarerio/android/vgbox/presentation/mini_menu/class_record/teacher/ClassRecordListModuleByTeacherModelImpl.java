/*
 * Fetches one teacher's class-record list for a class id and user id and passes the result to the
 * caller's CommonCallback. A BaseSubscriber sends failures to onError and successes to onSuccess.
 * RxUtils.addSubscription then connects the API observable to that subscriber, so the answer
 * arrives asynchronously rather than as a return value.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.IOrgClassImageListModuleByTeacherModel;
import com.brarerio.android.vgbox.util.RxUtils;

public class ClassRecordListModuleByTeacherModelImpl implements IOrgClassImageListModuleByTeacherModel {
    @Override
    public void getOrgClassImageListModuleByTeacher(String cid, String uid, final CommonCallback<ClassImageListModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The tag combines a fixed prefix with the current user's cache-key suffix, so two users
        // produce different tags for the same request.
        String tag = "appFindClassRecordListTeacher" + (UserRepository.getInstance()).getCacheKeySuffix();
        BaseSubscriber<ClassImageListModuleBean> subscriber = new BaseSubscriber<ClassImageListModuleBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ClassImageListModuleBean customListResult) {
                callback.onSuccess(customListResult);
            }

            @Override
            public void onFinish() {

            }
        };

        // The auth id is read from UserRepository at call time, so the request always carries the
        // id of the user who is logged in at that moment.
        RxUtils.addSubscription(api.getClassRecordDetail(
                (UserRepository.getInstance()).getAuthId(), cid,uid), subscriber);
    }
}
