/*
 * Groups the contracts between the payment package screens, their presenter and the data layer.
 * The presenter calls the data-layer methods, and results come back through callbacks. Package
 * lists arrive already split into effective and invalid lists. Organisation packages arrive as
 * four lists by charge type, so the screen picks among them.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.IProgressView;
import com.brarerio.android.vgbox.bean.OrgPkgResponse;
import com.brarerio.android.vgbox.bean.PaymentPkgDetailResponse;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentPackageContact {

    /**
     * Data-layer calls; each reports back only through the callback it is given.
     */
    interface IPaymentPackageBiz {
        void getStuPaymentPackagesList(String stuid, String orgId, CommonCallback<StuCoursePkgResponse> callback);

        void getCourseDetail(Map map, CommonCallback<PaymentPkgDetailResponse> callback);

        void getCourseNameList(String orgid, GetOrgPkgCallback callback);
    }

    interface GetPaymentPkgCallback {
        void onGetPaymentPkgSuccess(List<StuCoursePkgResponse.CoursePkgBean> effectiveCourses,
                                    List<StuCoursePkgResponse.CoursePkgBean> invalidCourses);

        void onGetPaymentPkgFailure(String msg);
    }

    interface IPaymentPkgPresenter {
        void getStuPaymentPackagesList(String stuid, String orgId, GetPaymentPkgCallback getPaymentPkgCallback);

        void getOrgPkgList(GetOrgPkgCallback getOrgNamesCallback);
    }

    interface GetOrgPkgCallback {
        /**
         * Parameter order is times, hours, term, then the rest; InterimExchangeCoursesActivity
         * picks among them by type code in this order.
         */
        void onOrgPkgSuccess(ArrayList<OrgPkgResponse.PackageDetailsBean> timesList, ArrayList<OrgPkgResponse.PackageDetailsBean> hoursList, ArrayList<OrgPkgResponse.PackageDetailsBean> timeList,
                             ArrayList<OrgPkgResponse.PackageDetailsBean> list);

        void onOrgPkgFailure(String msg);
    }

    /**
     * Adds the course id the presenter needs to the progress show and dismiss hooks.
     */
    interface IPaymentPackageView extends IProgressView {

        String getcilid();
    }
}
