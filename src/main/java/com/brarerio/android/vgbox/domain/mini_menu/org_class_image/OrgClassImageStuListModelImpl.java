/*
 * Fetches two lists from MiniMenuApi for the student side of the class image feature: a notice
 * list and a student list. Both take a map built by the caller and pass it to the API untouched,
 * so the caller supplies every key, and no auth id is added here. Each request is subscribed
 * through RxUtils with a tag made from a fixed prefix plus the cache key suffix. Results and error
 * messages are passed straight to the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;
import com.brarerio.android.vgbox.bean.OrgClassImageNoticeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class OrgClassImageStuListModelImpl implements IOrgClassImageStuListModel {
    @Override
    public void findOrgClassImageNoticeList(Map<String, String> stringMap, final CommonCallback<OrgClassImageNoticeBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String tag = "appGetOrgClassImageNoticeList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findOrgClassImageNoticeList(stringMap), new BaseSubscriber<OrgClassImageNoticeBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(OrgClassImageNoticeBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getOrgClassImageStuList(Map<String, String> stringMap, final CommonCallback<ClassImageStuListBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String tag = "appGetOrgClassImageStuList" + UserRepository.getInstance().getCacheKeySuffix();
        // This follows the same flow as the notice list, with a different tag prefix and the
        // result type ClassImageStuListBean. Failures from either call reach the callback only as
        // a message string.
        RxUtils.addSubscription(api.getOrgClassImageStuList(stringMap), new BaseSubscriber<ClassImageStuListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ClassImageStuListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
