/*
 * Fetches the 1V1 class list for the class image screens by sending the caller's parameter map
 * unchanged to MiniMenuApi. It then passes the ClassImageClassListBean or the error message to the
 * callback.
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

public class OrgClassImageClass1V1ListModelImpl implements IOrgClassImageClass1V1ListModel {
    @Override
    public void getOrgClassImageClass1V1List(Map<String,String> map, final CommonCallback<ClassImageClassListBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The subscriber key is the prefix appFindRecordByClaid plus the user's cache key suffix.
        String apiManageKey = "appFindRecordByClaid" + UserRepository.getInstance().getCacheKeySuffix();

        // The map goes out as the caller built it. This method adds no auth id or other defaults,
        // so the caller must include every required parameter.
        RxUtils.addSubscription(api.getOrgClassImageClass1V1List(map)
                , new BaseSubscriber<ClassImageClassListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ClassImageClassListBean recordClassListBean) {
                        callback.onSuccess(recordClassListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
