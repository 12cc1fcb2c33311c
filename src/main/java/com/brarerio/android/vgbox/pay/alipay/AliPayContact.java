package com.brarerio.android.vgbox.pay.alipay;

import com.brarerio.android.vgbox.pay.IQueryOrderContact;

import java.util.Map;

/**
 * The view, business and callback interfaces of the Alipay payment.
 */
public class AliPayContact {

    public interface IAliPayView extends IQueryOrderContact.IQueryOrderView, IQueryOrderContact.IBaseParams {
        void doAliPaySuccess(PayResult result);

        void doAliPayFail(String msg);

        void getOrderInfoSuccess(AliPayOrderInfoBean orderInfoBean);

        void getOrderInfoFail(String msg);
    }

    public interface IAliPayBiz {
        /**
         * Pays the signed order orderInfo in the Alipay client.
         */
        void doAliPay(String orderInfo, OnAliPayListener listener);

        void getCampaignOrderInfo(Map<String, String> params, OnGetOrderInfoListener listener);

        void getCollageCourseOrderInfo(Map<String, String> params, OnGetOrderInfoListener listener);
    }

    /**
     * aliPaySuccess only for resultStatus "9000"; the order is then still checked with the server.
     */
    public interface OnAliPayListener {
        void aliPaySuccess(PayResult payResult);

        void aliPayFail(String msg);
    }

    public interface OnGetOrderInfoListener {
        void getOrderInfoFail(String msg);

        void getOrderInfoSuccess(AliPayOrderInfoBean orderInfoBean);
    }
}
