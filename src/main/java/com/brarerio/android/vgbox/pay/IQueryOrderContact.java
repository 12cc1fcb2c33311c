package com.brarerio.android.vgbox.pay;

import java.util.Map;

/**
 * Contract of the check, after a payment, that the server has the order as paid.
 */
public class IQueryOrderContact {

    /**
     * A screen whose payment is checked: it names the bill and is told the answer.
     */
    public interface IQueryOrderView {
        String getBillId();

        String getOrderNo();

        /**
         * The payment way the bill was paid by.
         */
        String getPaymentType();

        String getBusinessType();

        String getSingleFlag();

        void onProgressShow();

        void onProgressDismiss();

        void onQuerySuccessed();

        void onQueryFailed(String msg);
    }

    /**
     * What an order is made for and by whom.
     */
    public interface IBaseParams {
        String getActivityId();

        String getAliNewsId();

        String getOperatorName();

        String getOperatorPhone();
    }

    public interface IQueryOrderBiz {
        void doCheckOrderInfo(Map<String, Object> params, IQueryOrderCallBack callBack);
    }

    /**
     * onQuerySuccessed only when the order is paid.
     */
    public interface IQueryOrderCallBack {
        void onQuerySuccessed();

        void onQueryFailed(String msg);
    }
}
