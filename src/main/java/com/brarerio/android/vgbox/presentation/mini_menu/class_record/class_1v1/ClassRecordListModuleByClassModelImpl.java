/*
 * Sends the list-module request for a class through MiniMenuApi and passes the answer to a
 * CommonCallback. Both methods create the MiniMenuApi service through RequestUtils and call the
 * same getClassRecordListModuleByClass1V1 endpoint. They pass the user's auth id, the given id and
 * the page number, and register the call with RxUtils using a BaseSubscriber built with a per-user
 * key. On failure the message goes to onError, and on success the whole response goes to onSuccess
 * without being checked or changed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.IOrgClassImageListModuleByClassModel;
import com.brarerio.android.vgbox.util.RxUtils;

public class ClassRecordListModuleByClassModelImpl implements IOrgClassImageListModuleByClassModel{

    @Override
    public void getOrgClassImageListModuleByClass(String orgId, String pageNo, final CommonCallback<ClassImageListModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The key joins a fixed prefix with the user's cache suffix, so different users get
        // different keys.
        String cacheKey = "appFindClassRecordDetailsByClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getClassRecordListModuleByClass1V1(UserRepository.getInstance().getAuthId(),orgId,pageNo), new BaseSubscriber<ClassImageListModuleBean>(cacheKey){
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ClassImageListModuleBean response) {
                callback.onSuccess(response);
            }

            // onFinish does nothing, so all handling happens in onFailure and onSuccess.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getOrgClassImageListModuleByClass1V1(String classId, String pageNo, final CommonCallback<ClassImageListModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String cacheKey = "appFindClassRecordDetailsByClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getClassRecordListModuleByClass1V1(UserRepository.getInstance().getAuthId(),classId,pageNo), new BaseSubscriber<ClassImageListModuleBean>(cacheKey){
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ClassImageListModuleBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
