/*
 * Declares the message recharge screen's three roles as nested interfaces. The view exposes the
 * chosen package and pay type and receives pay results. The presenter starts or resumes a payment.
 * The model fetches order info through callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.RechargeMsgOrderResponse;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.pay.alipay.PayResult;

import java.util.Map;

public class RechargeMsgContact {
    public interface RechargeMsgView extends BaseView<RechargeMsgPresenter> {
        void doAliPaySuccess(PayResult payResult);

        void doAliPayFail(String message);

        void doWeChatPayCallBack(WeChatResult eventResult);

        String getMeal();

        String getType();
    }

    public interface RechargeMsgPresenter {
        void doPay();

        /**
         * Receives an order number, the same input the model's getRechargeAgainOrderInfo takes,
         * while doPay takes no arguments.
         */
        void continuePay(String orderNo);
    }

    public interface RechargeMsgModel {
        void getRechargeOrderInfo(Map<String, String> params, CommonCallback<RechargeMsgOrderResponse> callback);

        void getRechargeAgainOrderInfo(String orderNo, CommonCallback<RechargeMsgOrderResponse> callback);
    }
}
