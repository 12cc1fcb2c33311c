/*
 * Asks the server, before a continued payment, whether this sign-up can still be paid. It sends
 * the current user's auth id and the news id to appCheckBillBeforeContinuePay. The Rx reply is
 * reduced to the two GetSignUpNumCallBack methods. A transport error gives a fixed network-failure
 * message, and a reply that is not isSucceed passes on the server's errmsg.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.pay_continue;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import rx.Subscriber;

public class CheckBillBiz implements PayContinueContact.IPayContinueBiz {

    private ApiStores apiStores;

    public CheckBillBiz() {
        apiStores = RequestUtils.createService(ApiStores.class);
    }

    @Override
    public void doGetSignUpNum(String newsId, final PayContinueContact.GetSignUpNumCallBack callback) {
        // The auth id is read from UserRepository on every call rather than stored in a field.
        RxUtils.addSubscription(apiStores.appCheckBillBeforeContinuePay(UserRepository.getInstance().getAuthId(), newsId),
                new Subscriber<ResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onGetSignUpNumFailed("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.isSucceed()) {
                            callback.onGetSignUpNumSuccess();
                        } else {
                            callback.onGetSignUpNumFailed(data.errmsg);
                        }
                    }
                });
    }
}
