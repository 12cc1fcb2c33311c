/*
 * Fetches the current organisation's QR code with two chained network requests and reports the
 * outcome through a callback. The first request looks up an rbiid using the stored authId and the
 * user's orgid. flatMap feeds that rbiid into a second request, and the QRCodeBean it returns goes
 * to the subscriber. The subscriber calls onGetQrCodeCallBack: errors from either request go to
 * onLoadFailed with the exception message, and a response flagged as not succeeded goes there with
 * its errmsg.
 */
package com.brarerio.android.vgbox.activity.createcampaign;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.bean.QRCodeBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetOrgQRCodeBiz {
    private Context context;
    private ApiStores apiStores;
    public GetOrgQRCodeBiz(Context context){
        this.context = context;
        apiStores = RequestUtils.createService(ApiStores.class);
    }
    /**
     * Receives the outcome of getOrgQRCode: the qrcode string when the save response succeeds,
     * otherwise a message describing the failure.
     */
    public interface onGetQrCodeCallBack{
        void onLoadSuccess(String qrCode);
        void onLoadFailed(String errmsg);
    }

    public void getOrgQRCode(final onGetQrCodeCallBack callBack){
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Both values come from UserRepository, so a user bean with a user must already be loaded;
        // a null anywhere in this chain throws before any request is built.
        map.put("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid());
        RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(map).flatMap(
                new Func1<RbiidBean, Observable<QRCodeBean>>() {
                    @Override
                    public Observable<QRCodeBean> call(RbiidBean result) {
                        // rbiid stays empty when the lookup is not succeeded or carries no item or
                        // an empty rbiid; the save request below is still sent in that case, with
                        // the empty value.
                        String rbiid = "";
                        if (result.isSucceed()) {
                            if (result.getRbiidItem() != null && !StringUtils.isEmptyString(result.getRbiidItem().getRbiid())) {
                                rbiid = result.getRbiidItem().getRbiid();
                            } else {
                                Debug.log("GetOrgQRCodeBiz", "rbiid 为空");
                            }
                        } else {
                            Debug.log("GetOrgQRCodeBiz", "rbiid 为空");
                        }
                        Map<String, String> saveCodeParamsMap = new HashMap<>();
                        saveCodeParamsMap.put("authId", UserRepository.getInstance().getAuthId());
                        saveCodeParamsMap.put("rbiid", rbiid);
                        // The returned Observable replaces the lookup result in the stream, so the
                        // subscriber below only ever receives QRCodeBean values.
                        return apiStores.appMapSaveQrcode(saveCodeParamsMap);
                    }
                }),new Subscriber<QRCodeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures from either request end here; Throwable.getMessage can return null, and
                // that null is passed on as is.
                callBack.onLoadFailed(e.getMessage());
            }
            @Override
            public void onNext(QRCodeBean qrCodeBean) {
                // A response can arrive yet be flagged unsuccessful; that case reports the
                // server's errmsg instead of a QR code.
                if(qrCodeBean.isSucceed()){
                    callBack.onLoadSuccess(qrCodeBean.getQrcode());
                }else{
                    callBack.onLoadFailed(qrCodeBean.errmsg);
                }
            }
        });
    }
}
