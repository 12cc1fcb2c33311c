/*
 * Drives the payment-detail load: it turns the view's loading indicator on and asks the data
 * source for the record whose id the view reports. It then turns loading off and forwards either
 * the record or the error message back to the view.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.payment_detail;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CoursePayListBean;

public class GrowthPaymentDetailPresenter implements GrowthPaymentDetailContact.IgrowthPaymentDetailPresenter{
    private GrowthPaymentDetailContact.IgrowthPaymentDetailView igrowthPaymentDetailView;
    private GrowthPaymentDetailDataSource dataSource;

    public GrowthPaymentDetailPresenter(GrowthPaymentDetailContact.IgrowthPaymentDetailView igrowthPaymentDetailView) {
        this.igrowthPaymentDetailView = igrowthPaymentDetailView;
        // Registers itself with the view inside the constructor, so the view already holds this
        // presenter before any load is started.
        this.igrowthPaymentDetailView.setPresenter(this);
        dataSource = new GrowthPaymentDetailDataSource();
    }

    @Override
    public void getPaymentDetail() {
        igrowthPaymentDetailView.showLoading(true);
        dataSource.getGrowthPaymentDetailByStdid(igrowthPaymentDetailView.getStdid(), new CommonCallback<CoursePayListBean.DataBean>() {
            @Override
            public void onError(String msg) {
                // Loading is hidden before forwarding on both paths, so a reply of either kind
                // clears the spinner before the view reacts to it.
                igrowthPaymentDetailView.showLoading(false);
                igrowthPaymentDetailView.getPaymentDetailFailed(msg);
            }

            @Override
            public void onSuccess(CoursePayListBean.DataBean data) {
                igrowthPaymentDetailView.showLoading(false);
                igrowthPaymentDetailView.getPaymentDetailSuccess(data);
            }
        });
    }
}
