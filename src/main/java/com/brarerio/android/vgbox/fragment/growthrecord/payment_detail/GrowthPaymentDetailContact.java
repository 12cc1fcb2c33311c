/*
 * Pairs a view and presenter for the payment-detail screen: the presenter's one call fetches the
 * record, and the view supplies its id and receives either the record or an error message.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.payment_detail;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.CoursePayListBean;

public class GrowthPaymentDetailContact {

    public interface IgrowthPaymentDetailView extends BaseView<IgrowthPaymentDetailPresenter> {
        String getStdid();
        void getPaymentDetailFailed(String msg);

        void getPaymentDetailSuccess(CoursePayListBean.DataBean dataBean);
    }

    public interface IgrowthPaymentDetailPresenter {
        void getPaymentDetail();
    }


}
