/*
 * Deletes one 1V1 class image record by remark id through MiniMenuApi, attaching the auth id held
 * by UserRepository. It forwards the server's ResponseData or the failure message to the caller's
 * callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class DeleteClass1V1ClassImageModelImpl implements IDeleteClass1V1ClassImageModel {
    @Override
    public void doDelete(String remarkId, final CommonCallback<ResponseData> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appDeleteClassRecord" + UserRepository.getInstance().getCacheKeySuffix();
        // The remarkId goes through unchecked, and the auth id is read from UserRepository at call
        // time rather than stored in this object.
        RxUtils.addSubscription(api.deleteOneClassImageDetailByClass1V1(remarkId, UserRepository.getInstance().getAuthId())
                , new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        callback.onSuccess(responseData);
                    }

                    // Nothing runs on finish; only onError or onSuccess reach the callback.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
