/*
 * Wraps each class-detail request of ClassDetailApi in a callback-style call for the ClassModel
 * contract. Each method builds a subscription tag, passes the API's observable and a
 * BaseSubscriber to RxUtils.addSubscription, and relays the outcome to the caller's
 * CommonCallback. A failure reaches the caller as a message through onError, and a result goes to
 * onSuccess unchanged. All nine methods share the single classDetailApi instance and keep no other
 * state, so they can be called in any order and do not depend on one another.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ClassDetailApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassAttendanceRecListBean;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.ClassTablePlanResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuMutiRenewalPreList;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ClassModelImpl implements ClassDetailContact.ClassModel {

    /**
     * Built once per model from the API interface by RequestUtils, then reused by every request
     * below.
     */
    ClassDetailApi classDetailApi = RequestUtils.createService(ClassDetailApi.class);

    @Override
    public void changeStuAtRead(String claid, String userid, final CommonCallback<ResponseData> callback) {
        // The tag is an endpoint label followed by the current user's cache key suffix. The
        // fragment below passes a string of the same form to RxApiManager.cancel, so cancelling a
        // request means rebuilding exactly this string.
        String tag = "appClassChangeInStudy" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(classDetailApi.appClassChangeInStudy(claid, userid),
                new BaseSubscriber<ResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        // The caller receives only the message string that BaseSubscriber passes
                        // to onFailure, not the underlying error.
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void doEndCourse(String classid, String stdid, String orderid, final CommonCallback<ResponseData> callback) {
        // The tag label here does not match the API method appClassEndCourse, so anything that
        // cancels this request must use "appClassClosureStdpay" plus the suffix.
        String tag = "appClassClosureStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(classDetailApi.appClassEndCourse(classid, stdid, orderid),
                new BaseSubscriber<ResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void endClassAtRead(String claid, final CommonCallback<ResponseData> callback) {
        // The tag label "appOnReadStudents" differs from the API method appEndClassChangeInStudy.
        // Cancellation must use the label.
        String tag = "appOnReadStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(classDetailApi.appEndClassChangeInStudy(claid),
                new BaseSubscriber<ResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void getClassAttendanceRec(Map<String, String> map, final CommonCallback<ClassAttendanceRecListBean> callback) {
        String tag = "appAttendanceRecordByClaid" + UserRepository.getInstance().getCacheKeySuffix();
        // The caller's map goes to the API call unchanged, so the caller supplies any filter or
        // paging keys; this class adds none.
        RxUtils.addSubscription(classDetailApi.appClassAttendanceRecord(map),
                new BaseSubscriber<ClassAttendanceRecListBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ClassAttendanceRecListBean classAttendanceRecListBean) {
                        callback.onSuccess(classAttendanceRecListBean);
                    }
                });
    }

    @Override
    public void getClassCoursePlan(Map<String, String> map, final CommonCallback<ClassTablePlanResponse> callback) {
        String tag = "appClassTablePlan" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(classDetailApi.getClassCoursePlan(map),
                new BaseSubscriber<ClassTablePlanResponse>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ClassTablePlanResponse classTablePlanResponse) {
                        callback.onSuccess(classTablePlanResponse);
                    }
                });
    }

    @Override
    public void getClassDetail(String claid, final CommonCallback<ClassDetailBean> callback) {
        // Unlike the map-based queries, the class detail lookup takes only the class id.
        String tag = "appClassDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(classDetailApi.getClassDetail(claid),
                new BaseSubscriber<ClassDetailBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ClassDetailBean classDetailBean) {
                        callback.onSuccess(classDetailBean);
                    }
                });
    }

    @Override
    public void getClassStuList(Map<String, String> map, final CommonCallback<ClassDetailStuListBean> callback) {
        String tag = "appClassSutdentList" + UserRepository.getInstance().getCacheKeySuffix();
        // The student list query passes the caller's map through as-is, in the same way as the
        // attendance and course plan queries.
        RxUtils.addSubscription(classDetailApi.appClassSutdentList(map),
                new BaseSubscriber<ClassDetailStuListBean>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ClassDetailStuListBean s) {
                        callback.onSuccess(s);
                    }
                });
    }

    @Override
    public void getStuMutiRenewalList(String claid, final CommonCallback<StuMutiRenewalPreList> callback) {
        String tag = "appClassRenewalBaseInfo" + UserRepository.getInstance().getCacheKeySuffix();
        // The tag label "appClassRenewalBaseInfo" differs from the API method
        // appStuMutiPreRenewalList. It is the list fetched before a renewal.
        RxUtils.addSubscription(classDetailApi.appStuMutiPreRenewalList(claid),
                new BaseSubscriber<StuMutiRenewalPreList>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(StuMutiRenewalPreList stuMutiRenewalPreList) {
                        callback.onSuccess(stuMutiRenewalPreList);
                    }
                });
    }

    @Override
    public void renewal(String claid, final CommonCallback<ResponseData> callback) {
        String tag = "appClassRenewal" + UserRepository.getInstance().getCacheKeySuffix();
        // The renewal is sent with only the class id, under the tag label "appClassRenewal".
        RxUtils.addSubscription(classDetailApi.appStuMutiRenewal(claid),
                new BaseSubscriber<ResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // As in the other methods, the response object reaches the callback
                        // unmodified; the caller inspects it for any status.
                        callback.onSuccess(responseData);
                    }
                });
    }
}
