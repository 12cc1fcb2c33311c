/*
 * Builds short-message recharge order requests against the MiniMenuApi service and reports each
 * reply to a CommonCallback. Both methods subscribe through RxUtils.addSubscription with a
 * BaseSubscriber tagged "appPayRechargeOrgmsgcnt". A reply counts as success only when it is
 * non-null and isSucceed() holds; any other reply goes to onError with the reply's errmsg.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.RechargeMsgOrderResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class RechargeMsgModelImpl implements RechargeMsgContact.RechargeMsgModel{

    private MiniMenuApi apiStores;
    private String authId;
    public RechargeMsgModelImpl() {
        apiStores = RequestUtils.createService(MiniMenuApi.class);
        // The auth id is read once here, so this instance keeps sending the value current at
        // construction.
        authId = UserRepository.getInstance().getAuthId();
    }

    //获取订单号
    @Override
    public void getRechargeOrderInfo(Map<String, String> map, final CommonCallback<RechargeMsgOrderResponse> callback) {
        // With a null map the method returns without calling either callback method.
        if(map == null)return;
        // Writes authId into the caller's own map, so the caller sees the added key after this
        // call.
        map.put("authId",authId);
        // Transport failures arrive in onFailure and go straight to onError, separate from replies
        // the server marks as unsuccessful.
        RxUtils.addSubscription(apiStores.getAliRechargeMsgOrder(map),
                new BaseSubscriber<RechargeMsgOrderResponse>("appPayRechargeOrgmsgcnt") {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(RechargeMsgOrderResponse data) {
                        if(null == data || !data.isSucceed()){
                            callback.onError(data.errmsg);
                        }else{
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取继续充值订单号
    @Override
    public void getRechargeAgainOrderInfo(String request, final CommonCallback<RechargeMsgOrderResponse> callback) {
        // As with the map check above, a null order number returns without invoking the callback.
        if(request == null)return;
        // Here authId is sent as its own argument rather than as a map entry.
        RxUtils.addSubscription(apiStores.getGoOnRechargeMsgOrder(authId,request),
                new BaseSubscriber<RechargeMsgOrderResponse>("appPayRechargeOrgmsgcnt") {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(RechargeMsgOrderResponse data) {
                        if(null == data || !data.isSucceed()){
                            callback.onError(data.errmsg);
                        }else{
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
