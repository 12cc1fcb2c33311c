/*
 * Declares the goods detail view and presenter pair. The view exposes HUD, toast, login and pay
 * dialog, payment launch and finish callbacks. The presenter takes the buy action and user type
 * changes.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail;

import com.common.android.applib.base.BaseView;
import com.tencent.mm.opensdk.modelpay.PayReq;

public interface GoodsDetailContract {
    interface View extends BaseView<Presenter>{

        void showHud(String s);

        void dismissHud();

        void showLoginDialog();

        void showPayDialog();

        /**
         * Receives payment info together with the order number.
         */
        void toShowAliPay(String payInfo, String outTradeNo);

        void toShowWeChatPay(PayReq wechatPayInfo);

        void toastMsg(String msg);

        void finishActivitrt();

        @Override
        boolean isViewFinished();
    }

    interface Presenter{

        void changeUserType(String status);

        void clickBuy();
    }
}
