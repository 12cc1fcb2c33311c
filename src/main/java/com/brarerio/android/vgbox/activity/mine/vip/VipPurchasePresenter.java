/*
 * Connects the view to a VipPurchaseModel it creates itself. getVipProduct cancels any earlier
 * request so only the latest one can report back. A bean that reports success goes to
 * getVipProductSuccess; a failed bean's errmsg or a network error tip goes to
 * getVipProductFailure. Nothing is delivered once the view is finishing.
 */
package com.brarerio.android.vgbox.activity.mine.vip;

import com.brarerio.android.vgbox.bean.VipProductBean;
import com.brarerio.android.vgbox.util.NetworkUtil;

import rx.Subscriber;
import rx.Subscription;

public class VipPurchasePresenter implements VipPurchaseContract.Presenter {

    VipPurchaseContract.Model model;

    VipPurchaseContract.View view;

    /**
     * Holds only the most recent product request.
     */
    Subscription subscription;

    public VipPurchasePresenter(VipPurchaseContract.View view){
        this.view = view;

        model = new VipPurchaseModel();
    }

    @Override
    public void getVipProduct() {
        // Unsubscribing the earlier request keeps a slower older response from arriving after a
        // newer one.
        if (null != subscription) {
            subscription.unsubscribe();
        }

        subscription = model.getVipProduct().subscribe(new Subscriber<VipProductBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (!view.isViewFinished()) {

                    view.getVipProductFailure(NetworkUtil.getNetworkErrorTip(e));

                }

            }

            @Override
            public void onNext(VipProductBean vipProductBean) {

                if (!view.isViewFinished()) {
                    // A response can arrive normally yet report failure; its errmsg is then shown
                    // instead of product data.
                    if (vipProductBean.isSucceed()) {

                        view.getVipProductSuccess(vipProductBean);

                    } else {
                        view.getVipProductFailure(vipProductBean.errmsg);
                    }
                }

            }
        });

    }
}
