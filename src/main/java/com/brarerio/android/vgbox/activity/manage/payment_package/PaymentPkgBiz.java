/*
 * Fetches course package data from the PunchInApi service for the presenters and turns each Rx
 * response into a callback. The constructor builds the service and reads the current user's auth
 * ID once, so an instance keeps sending that same value with every request. Each request is
 * registered through RxUtils.addSubscription with a Subscriber whose onNext checks the response's
 * success flag before reporting success. The exception is the student package request, which hands
 * every response through and leaves that check to its caller. Transport errors reach the callback
 * as the exception's message.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.PunchInApi;
import com.brarerio.android.vgbox.bean.OrgPkgResponse;
import com.brarerio.android.vgbox.bean.PaymentPkgDetailResponse;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscriber;

public class PaymentPkgBiz implements PaymentPackageContact.IPaymentPackageBiz {
    private PunchInApi punchInApi;
    private String authId;

    public PaymentPkgBiz() {
        this.punchInApi = RequestUtils.createService(PunchInApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    /**
     * Builds a picker list whose first entry is a "no selection" label, followed by each package's
     * course name in order. A null or empty input yields only that first entry, and concatenating
     * with "" turns a null name into the text "null".
     */
    private ArrayList<String> getCourseNames(ArrayList<OrgPkgResponse.PackageDetailsBean> mOjClassList) {
        ArrayList<String> result = new ArrayList<>();
        result.add("不选择");
        if (mOjClassList != null && mOjClassList.size() > 0) {
            for (OrgPkgResponse.PackageDetailsBean bean : mOjClassList) {
                result.add("" + bean.getCilname());
            }
        }
        return result;
    }

    @Override
    public void getCourseDetail(Map map, final CommonCallback<PaymentPkgDetailResponse> callback) {
        // The caller's map is filled in place with authId. With a null map, no auth ID is added
        // and the null is passed on to the request as it is.
        if(map != null){
            map.put("authId",authId);
        }
        RxUtils.addSubscription(punchInApi.appGetPayPkgDetail(map),
                new Subscriber<PaymentPkgDetailResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(PaymentPkgDetailResponse response) {
                // A response that arrives but reports failure goes to onError with the server's
                // errmsg, so callers see both transport and server failures on the same path.
                if (response.isSucceed()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response.errmsg);
                }
            }
        });
    }

    @Override
    public void getCourseNameList(String cilid, final PaymentPackageContact.GetOrgPkgCallback callback) {
        RxUtils.addSubscription(punchInApi.appFindOrgCoursePkgs(authId, cilid),
                new Subscriber<OrgPkgResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onOrgPkgFailure(e.getMessage());
            }

            @Override
            public void onNext(OrgPkgResponse orgPkgResponse) {
                if (orgPkgResponse.isSucceed()) {
                    // The four package lists are forwarded unchanged and in the order received, so
                    // the callback's parameter order must match.
                    callback.onOrgPkgSuccess(orgPkgResponse.getCPackageDetails(),
                            orgPkgResponse.getHPackageDetails(),
                            orgPkgResponse.getTPackageDetails(),
                            orgPkgResponse.getSPackageDetails());
                } else {
                    // Appending "" turns a null errmsg into the text "null", so the failure
                    // callback gets a string either way.
                    callback.onOrgPkgFailure(orgPkgResponse.errmsg + "");
                }
            }
        });
    }

    @Override
    public void getStuPaymentPackagesList(String stid, String stdid, final CommonCallback<StuCoursePkgResponse> callback) {
        RxUtils.addSubscription(punchInApi.getStuCoursePkgByStid(authId, stid,stdid)
                , new rx.Subscriber<StuCoursePkgResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(StuCoursePkgResponse response) {
                // No success check happens here; PaymentPkgPresenter reads isSucceed and errmsg
                // itself.
                callback.onSuccess(response);
            }
        });
    }

}
