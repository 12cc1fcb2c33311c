/*
 * Builds the request map for the paged student big-image module and fetches a
 * ClassImageBigImageModuleBean from MiniMenuApi. It hands the bean or the error message to the
 * callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

public class OrgClassImageBigImageModuleByStuModelImpl implements IOrgClassImageBigImageModuleByStuModel {
    @Override
    public void getOrgClassImageBigImageModuleByStu(String clalds,String stids, String timeflag, String pageNo, String currOrgId, final CommonCallback<ClassImageBigImageModuleBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appGetOrgClassImageBigImageModuleByStu" + UserRepository.getInstance().getCacheKeySuffix();

        // A fresh local map is built per call, so no parameters carry over between requests.
        // HashMap also accepts the null values that unset arguments would put here.
        HashMap<String,String> map=new HashMap<>();
        map.put("authId",UserRepository.getInstance().getAuthId());
        // The parameter clalds is sent under the key "claids".
        map.put("claids",clalds);
        map.put("stids",stids);
        map.put("timeflag",timeflag);
        map.put("pageNo",pageNo);
        // The orgid key is added only when currOrgId is non-null, so a null org id drops the key
        // instead of sending a null value. Other null arguments still go into the map.
        if(currOrgId != null) {
            map.put("orgid", currOrgId);
        }
        RxUtils.addSubscription(api.getOrgClassImageBigImageModuleByStu(map)
                , new BaseSubscriber<ClassImageBigImageModuleBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ClassImageBigImageModuleBean classImageListModuleBean) {
                        callback.onSuccess(classImageListModuleBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
