/*
 * Declares the contract for the package detail page: the presenter offers getPaymentPkgDetail, and
 * the view supplies the request ids through getters and receives the PaymentPkgDetailResponse
 * through CommonCallback.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PaymentPkgDetailResponse;

public class PaymentPackageDetailContact {

    interface IPaymentPkgDetailPresenter{
        void getPaymentPkgDetail();
    }

    interface IPaymentPackageDetailView extends BaseView<IPaymentPkgDetailPresenter>,
            CommonCallback<PaymentPkgDetailResponse> {
        String getPaymentid();
        String getCilid();
        String getStdid();
        String getClaname();
        String getStid();
    }
}
