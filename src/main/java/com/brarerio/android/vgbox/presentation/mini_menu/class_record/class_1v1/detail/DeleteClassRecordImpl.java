/*
 * Deletes a class record by remark id through the MiniMenuApi service, sending the user's auth id
 * with the request. The outcome goes to the caller's callback: success to onSuccess and failure to
 * onError.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.IDeleteClass1V1ClassImageModel;
import com.brarerio.android.vgbox.util.RxUtils;

public class DeleteClassRecordImpl implements IDeleteClass1V1ClassImageModel {

    @Override
    public void doDelete(String remarkId, final CommonCallback<ResponseData> callback) {
        final MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The subscription tag is a fixed prefix followed by the user's cache key suffix.
        String tag = "appDeleteClassRecordByRemarkid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteClassRecord(remarkId,
                UserRepository.getInstance().getAuthId()), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            // Nothing happens on finish, so the callback hears only of success or failure.
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }
}
