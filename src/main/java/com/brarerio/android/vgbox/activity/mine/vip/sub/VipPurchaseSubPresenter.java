/*
 * Keeps the view it was built with; pay accepts a product code and performs no action.
 */
package com.brarerio.android.vgbox.activity.mine.vip.sub;

public class VipPurchaseSubPresenter implements VipPurchaseSubContract.Presenter {
    VipPurchaseSubContract.View view;

    public VipPurchaseSubPresenter(VipPurchaseSubContract.View view) {
        this.view = view;
    }

    @Override
    public void pay(int product) {

    }
}
