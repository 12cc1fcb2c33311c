/*
 * Fetches the class image class list by passing the caller's parameter map straight to
 * MiniMenuApi. It passes the ClassImageClassListBean or the failure message to the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class OrgClassImageClassListModelImpl implements IOrgClassImageClassListModel {
    @Override
    public void getOrgClassImageClassList(Map<String,String> map, final CommonCallback<ClassImageClassListBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The prefix differs from the 1V1 list's, so the two list requests get separate subscriber
        // keys even for the same user.
        String apiManageKey = "appGetOrgClassImageClassList" + UserRepository.getInstance().getCacheKeySuffix();

        // No entries are added here, unlike the student big-image request, which puts in the auth
        // id itself.
        RxUtils.addSubscription(api.getOrgClassImageClassList(map)
                , new BaseSubscriber<ClassImageClassListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ClassImageClassListBean classImageClassListBean) {
                        callback.onSuccess(classImageClassListBean);
                    }

                    // Completion is not reported separately.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
