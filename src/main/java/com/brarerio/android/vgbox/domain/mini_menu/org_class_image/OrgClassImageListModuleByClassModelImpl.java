/*
 * Fetches the class image list module for a regular class or a 1V1 class from MiniMenuApi. Both
 * methods send the auth id from UserRepository with the caller's class id and time flag, and
 * subscribe through RxUtils under a per-user key. Each forwards the ClassImageListModuleBean or
 * the failure message to the callback. They differ only in the API call and the key prefix.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class OrgClassImageListModuleByClassModelImpl implements IOrgClassImageListModuleByClassModel {
    @Override
    public void getOrgClassImageListModuleByClass(String claid, String timeFlag, final CommonCallback<ClassImageListModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appGetOrgClassImageListModuleByClass" + UserRepository.getInstance().getCacheKeySuffix();
        // The argument order is auth id, class id, time flag. The caller's claid and timeFlag are
        // passed as given, with no null or format check here.
        RxUtils.addSubscription(api.getOrgClassImageListModuleByClass(UserRepository.getInstance().getAuthId(), claid, timeFlag)
                , new BaseSubscriber<ClassImageListModuleBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ClassImageListModuleBean classImageListModuleBean) {
                        callback.onSuccess(classImageListModuleBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getOrgClassImageListModuleByClass1V1(String claid, String timeFlag, final CommonCallback<ClassImageListModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // Its own prefix keeps this request's key apart from the regular class lookup. For
        // example, suffix S gives appFindClassRecordDetailsS versus
        // appGetOrgClassImageListModuleByClassS.
        String apiManageKey = "appFindClassRecordDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getOrgClassImageListModuleByClass1V1(UserRepository.getInstance().getAuthId(), claid, timeFlag)
                , new BaseSubscriber<ClassImageListModuleBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ClassImageListModuleBean classImageListModuleBean) {
                        callback.onSuccess(classImageListModuleBean);
                    }

                    // Empty, as in the regular class lookup.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
