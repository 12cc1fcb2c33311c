/*
 * Loads an organization's course packages and a student's purchased packages, wrapping each
 * PaymentPkgBiz call in a progress show and dismiss on the view. Results go to the callback each
 * caller passes in rather than to the view. The progress indicator is dismissed before that
 * callback runs, on both success and failure. The organization request takes its class ID from the
 * view, while the student request takes its IDs as arguments.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgPkgResponse;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;

import java.util.ArrayList;

/**
 * Function: loads organization and student course packages
 */
public class PaymentPkgPresenter implements PaymentPackageContact.IPaymentPkgPresenter {
    private PaymentPackageContact.IPaymentPackageView iPaymentPackageView;
    private PaymentPackageContact.IPaymentPackageBiz iPaymentPackageBiz;

    public PaymentPkgPresenter(PaymentPackageContact.IPaymentPackageView iPaymentPackageView) {
        this.iPaymentPackageView = iPaymentPackageView;
        this.iPaymentPackageBiz = new PaymentPkgBiz();
    }

    @Override
    public void getOrgPkgList(final PaymentPackageContact.GetOrgPkgCallback callback) {
        iPaymentPackageView.onProgressShow();
        iPaymentPackageBiz.getCourseNameList(iPaymentPackageView.getcilid(), new PaymentPackageContact.GetOrgPkgCallback() {
            @Override
            public void onOrgPkgFailure(String errmsg) {
                iPaymentPackageView.onProgressDismiss();
                callback.onOrgPkgFailure(errmsg);
            }

            @Override
            public void onOrgPkgSuccess(ArrayList<OrgPkgResponse.PackageDetailsBean> cPackages, ArrayList<OrgPkgResponse.PackageDetailsBean> hPackages, ArrayList<OrgPkgResponse.PackageDetailsBean>
                    tPackages, ArrayList<OrgPkgResponse.PackageDetailsBean> sPackages) {
                iPaymentPackageView.onProgressDismiss();
                callback.onOrgPkgSuccess(cPackages, hPackages, tPackages, sPackages);
            }
        });

    }

    @Override
    public void getStuPaymentPackagesList(String stid, String stdid, final PaymentPackageContact.GetPaymentPkgCallback callback) {
        // An empty or null stid returns at once without showing progress, so the caller receives
        // neither success nor failure.
        if (TextUtils.isEmpty(stid)) {
            return;
        }
        iPaymentPackageView.onProgressShow();
        iPaymentPackageBiz.getStuPaymentPackagesList(stid,stdid, new CommonCallback<StuCoursePkgResponse>() {
            @Override
            public void onError(String error) {
                iPaymentPackageView.onProgressDismiss();
                callback.onGetPaymentPkgFailure(error);
            }

            @Override
            public void onSuccess(StuCoursePkgResponse response) {
                iPaymentPackageView.onProgressDismiss();
                // PaymentPkgBiz passes student responses through unchecked, so the success flag is
                // tested here. A successful response is split into its effective and invalid
                // lists.
                if (response.isSucceed()) {
                    callback.onGetPaymentPkgSuccess(response.getEffectiveList(), response.getInvalidList());
                } else {
                    callback.onGetPaymentPkgFailure(response.errmsg);
                }
            }
        });
    }

}
