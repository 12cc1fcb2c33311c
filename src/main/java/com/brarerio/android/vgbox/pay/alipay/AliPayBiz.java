/*
 * Carries out the two Alipay steps for AliPayPresenter. getCampaignOrderInfo and
 * getCollageCourseOrderInfo ask the server, through PayApiStores, for a signed order. doAliPay
 * then hands that order string to the Alipay SDK on a new thread, because the SDK call blocks. Its
 * result is posted to a main-looper Handler before the listener hears of it. The context must be
 * an Activity: the constructor casts it, and PayTask is built from it.
 */
package com.brarerio.android.vgbox.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.pay.PayApiStores;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Observable;

/**
 * Gets Alipay orders from the server and pays them with the Alipay SDK (off the main thread; the
 * answer comes back on it).
 */
public class AliPayBiz implements AliPayContact.IAliPayBiz {

    private Activity activity;
    private PayApiStores payApiStores;
    /**
     * Bound to the main looper, so listener calls land on the UI thread even though the payment
     * runs on a worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AliPayBiz(Context context) {
        this.activity = (Activity) context;
        payApiStores = RequestUtils.createService(PayApiStores.class);
    }

    @Override
    public void doAliPay(final String orderInfo, final AliPayContact.OnAliPayListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why this call runs off the
                // main thread.
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(raw);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status "9000" is success and "6001" a cancel. Every other status fails
                        // with the SDK's memo, or with a fixed failure text when the memo is
                        // empty. A null raw map leaves the status null, so it also falls to that
                        // last branch.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            listener.aliPaySuccess(payResult);
                        } else if (TextUtils.equals(payResult.getResultStatus(), "6001")) {
                            listener.aliPayFail("支付已取消");
                        } else {
                            listener.aliPayFail(TextUtils.isEmpty(payResult.getMemo()) ? "支付失败" : payResult.getMemo());
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void getCampaignOrderInfo(Map<String, String> params, AliPayContact.OnGetOrderInfoListener listener) {
        // The BaseSubscriber key joins the endpoint path with the current user's cache-key suffix.
        getOrderInfo(payApiStores.getAliPayOrderInfo(params),
                "exempt/appRegistrationFee" + UserRepository.getInstance().getCacheKeySuffix(), listener);
    }

    @Override
    public void getCollageCourseOrderInfo(Map<String, String> params, AliPayContact.OnGetOrderInfoListener listener) {
        getOrderInfo(payApiStores.getCollageCourseAliPayOrderInfo(params),
                "exempt/appGroupBookingFee" + UserRepository.getInstance().getCacheKeySuffix(), listener);
    }

    private void getOrderInfo(Observable<AliPayOrderInfoBean> request, String key, final AliPayContact.OnGetOrderInfoListener listener) {
        // BaseSubscriber splits the outcome into onFailure and onSuccess. A null body reports a
        // data-parse text, a body that did not succeed reports its errmsg, and only a succeeded
        // body reaches getOrderInfoSuccess.
        RxUtils.addSubscription(request, new BaseSubscriber<AliPayOrderInfoBean>(key) {
            @Override
            public void onFailure(String msg) {
                listener.getOrderInfoFail(msg);
            }

            @Override
            public void onSuccess(AliPayOrderInfoBean bean) {
                if (bean == null) {
                    listener.getOrderInfoFail("数据解析出错");
                } else if (bean.isSucceed()) {
                    listener.getOrderInfoSuccess(bean);
                } else {
                    listener.getOrderInfoFail("" + bean.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
