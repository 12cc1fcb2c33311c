/*
 * Loads the current user's classes for class management. The constructor creates the ApiStores
 * service. getSimpleClassName calls getMyClasses with the user's auth id and registers a
 * BaseSubscriber through RxUtils.addSubscription. That subscriber passes success data or a failure
 * message on to the caller's CommonCallback.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class ClassManageModelImpl implements ClassManageContact.ClassManageModel {

    ApiStores apiStores;

    /**
     * Read once, when the instance is created. If the signed-in user changes afterwards, this
     * instance keeps sending the old id.
     */
    String authId = UserRepository.getInstance().getAuthId();

    public ClassManageModelImpl(){
        apiStores = RequestUtils.createService(ApiStores.class);
    }

    @Override
    public void getSimpleClassName(final CommonCallback<OrgClassSimpleData> callback) {
        // The key joins a fixed prefix with UserRepository's cache key suffix, so different users
        // get different keys. It is handed to BaseSubscriber.
        String key = "appfindClassesByUid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.getMyClasses(authId), new BaseSubscriber<OrgClassSimpleData>(key) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(OrgClassSimpleData data) {
                callback.onSuccess(data);
            }

            // Nothing runs when the request finishes, so the caller learns the outcome only
            // through onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }
}
