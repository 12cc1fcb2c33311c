/*
 * Fetches one page of recharge records from the mini-menu API and reports the outcome through a
 * callback. The stored authId is added to the caller's parameter map, and the request goes through
 * RxUtils.addSubscription. The subscriber turns network errors and unsuccessful responses into
 * onError messages.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.bean.MsgRechargeRecResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

import rx.Subscriber;

public class RechargeMsgRecModelImpl implements RechargeMsgRecContact.RechargeMsgRecModel {
    private MiniMenuApi apiStores = RequestUtils.createService(MiniMenuApi.class);
    /**
     * Read once when the model is built, so a later change of login is not picked up by this
     * instance.
     */
    private String authId = UserRepository.getInstance().getAuthId();

    @Override
    public void requestRechargeRec(HashMap<String, String> params, CommonCallback<MsgRechargeRecResponse> callback) {
        // A null map returns without any callback, so the caller hears nothing.
        if (params == null) return;
        params.put("authId", authId);
        Subscriber subscriber = new Subscriber<MsgRechargeRecResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(MsgRechargeRecResponse baseResponseBean) {
                if (baseResponseBean != null && baseResponseBean.isSucceed()) {
                    callback.onSuccess(baseResponseBean);
                } else {
                    // An unsuccessful body reports its errmsg; a null body reports a null message.
                    callback.onError(baseResponseBean == null ? null : baseResponseBean.errmsg);
                }

            }
        };
        RxUtils.addSubscription(apiStores.getMsgRechargeRec(params), subscriber);
    }
}
