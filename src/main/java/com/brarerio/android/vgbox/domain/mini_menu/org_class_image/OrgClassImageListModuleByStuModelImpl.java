/*
 * Builds a query map for the per-student class image list request, sends it through MiniMenuApi
 * and relays the result to the caller's callback. The request is subscribed through RxUtils with a
 * BaseSubscriber whose tag joins a fixed prefix to the cache key suffix from UserRepository. A
 * failure message goes to callback.onError and parsed data goes to callback.onSuccess.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class OrgClassImageListModuleByStuModelImpl implements IOrgClassImageListModuleByStuModel {

    @Override
    public void getOrgClassImageListModuleByStu(String claids, String stuids, String timeflag
            , String pageNo, String orgid, final CommonCallback<ClassImageListModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String tag = "appGetOrgClassImageListModuleByStu" + UserRepository.getInstance().getCacheKeySuffix();
        HashMap<String,String> stringMap = new HashMap<String, String>();
        stringMap.put("authId", UserRepository.getInstance().getAuthId());
        stringMap.put("claids", claids);
        // The stuids argument is sent under the key "stids". The values for claids, timeflag and
        // pageNo are put as given, even when they are null.
        stringMap.put("stids", stuids);
        stringMap.put("timeflag", timeflag);
        stringMap.put("pageNo", pageNo);
        // orgid is optional. When it is null, the key is left out of the map instead of being sent
        // with a null value.
        if (orgid!=null){
            stringMap.put("orgid", orgid);
        }
        RxUtils.addSubscription(api.getOrgClassImageListModuleByStu(stringMap), new BaseSubscriber<ClassImageListModuleBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ClassImageListModuleBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
