/*
 * Sends the reply to an invitation and hands the server's answer to a CommonCallback. The role
 * code picks the endpoint: "02" goes to teacherAcceptInvitation, and any other value, null
 * included, goes to acceptInvitation. Each branch builds a cache key from a fixed prefix plus the
 * current user's cache-key suffix. It then passes the request and a BaseSubscriber to
 * RxUtils.addSubscription.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class AcceptInvitationBiz implements AcceptInvitationContact.IAcceptInvitationBiz {

    @Override
    public void acceptRelationship(int type, String ROLE_CODE, Map<String,String> params,final CommonCallback<StringResponseData> callback) {
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        // The constant comes first, so a null ROLE_CODE takes the else branch instead of throwing.
        if("02".equals(ROLE_CODE)){
            String cacheKey = "appTecherAccetpInvite"+UserRepository.getInstance().getCacheKeySuffix();
            RxUtils.addSubscription(apiStores.teacherAcceptInvitation(params),
                    new BaseSubscriber<StringResponseData>(cacheKey) {
                        @Override
                        public void onSuccess(StringResponseData stringResponse) {
                            // The whole response is passed on even when isSucceed is false, so the
                            // caller must check it.
                            callback.onSuccess(stringResponse);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            callback.onError(errorCode);
                        }

                        // Nothing is done here; the caller's callback hides any loading indicator.
                        @Override
                        public void onFinish() {

                        }
                    });
        }else{
            String cacheKey = "appParentAccetpInvite"+UserRepository.getInstance().getCacheKeySuffix();
            RxUtils.addSubscription(apiStores.acceptInvitation(params),
                    new BaseSubscriber<StringResponseData>(cacheKey) {
                        @Override
                        public void onSuccess(StringResponseData stringResponse) {
                            callback.onSuccess(stringResponse);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            callback.onError(errorCode);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }
}
