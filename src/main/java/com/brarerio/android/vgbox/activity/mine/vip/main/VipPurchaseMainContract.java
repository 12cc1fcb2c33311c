/*
 * Declares the two sides of the VIP purchase screen: the view shows loading, success and failure,
 * and the presenter starts payments and checks orders.
 */
package com.brarerio.android.vgbox.activity.mine.vip.main;

public interface VipPurchaseMainContract {

    interface View{
        void setLoading(boolean isLoading,boolean cancelable,String msg);
        boolean isViewFinished();
        void onSuccess();
        void onFailure(String msg);
    }

    interface Presenter{
        void pay(String type, String psid);

        void toCheckWeChatPayOrder();

        void toCheckAliPayOrder();

        void resetBillData();

        void checkOrder();
    }

}
