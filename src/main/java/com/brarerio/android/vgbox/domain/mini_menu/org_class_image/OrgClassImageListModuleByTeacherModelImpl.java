/*
 * Requests the teacher-view class image list from MiniMenuApi and relays the outcome to a
 * CommonCallback. Unlike the per-student variant, no map is built. The auth id from
 * UserRepository, claids and pageNo are passed as separate arguments.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class OrgClassImageListModuleByTeacherModelImpl implements IOrgClassImageListModuleByTeacherModel {

    @Override
    public void getOrgClassImageListModuleByTeacher(String claids, String pageNo, final CommonCallback<ClassImageListModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String tag = "appGetOrgClassImageListModuleByTeacher" + UserRepository.getInstance().getCacheKeySuffix();
        // The auth id is read from UserRepository when this method runs, so the request uses
        // whichever user is current at that moment.
        RxUtils.addSubscription(api.getOrgClassImageListModuleByTeacher(UserRepository.getInstance().getAuthId(),claids,pageNo),
                new BaseSubscriber<ClassImageListModuleBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ClassImageListModuleBean data) {
                        callback.onSuccess(data);
                    }

                    // Nothing is done on finish, so the callback hears only onError or onSuccess.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
