/*
 * Implements the attendance model by sending four CourseApi requests and subscribing to each one
 * through RxUtils. Every method follows the same steps: it cancels the previous request of the
 * same kind, starts the new request and keeps its Subscription, then turns the outcome into a
 * callback. A response whose isSucceed is true goes to onSuccess, a response that reports failure
 * sends its errmsg to onError, and a thrown error is turned into a readable tip by NetworkUtil
 * before it is passed to onError. Because each kind of request has its own subscription field,
 * requests of different kinds can run at the same time, while a repeat of one kind replaces the
 * earlier request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseApi;
import com.brarerio.android.vgbox.bean.ClassOrSingleResponse;
import com.brarerio.android.vgbox.bean.PunchInRecByTeaResponse;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class AttendanceAndPunchInModelImpl implements AttendanceAndPunchInContact.AttendanceAndPunchInModel {

    /**
     * Created once in the constructor and shared by all four requests.
     */
    CourseApi courseApi;
    /**
     * Each field holds the latest request of its kind so that request can be cancelled when the
     * next one of that kind starts.
     */
    private Subscription subscriptionClass1v1, subscriptionCla, subscriptionTea, subscriptionStu;

    public AttendanceAndPunchInModelImpl(){
        courseApi = RequestUtils.createService(CourseApi.class);
    }
    @Override
    public void getClassOrSingleList(Map<String, String> map, final CommonCallback<ClassOrSingleResponse> callback) {
        // Cancelling first means a slow earlier response can no longer reach the callback after a
        // newer query starts, for example when a second keyword search is sent before the first
        // one returns.
        if(subscriptionClass1v1 != null){
            subscriptionClass1v1.unsubscribe();
        }

        subscriptionClass1v1 = RxUtils.addSubscription(courseApi.appFindClassAndOvo(map),
                new Subscriber<ClassOrSingleResponse>() {
                    // No action is needed on completion, because the result has already been
                    // delivered in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors become a display string, so the callback receives a string
                        // message on both failure paths.
                        String error = NetworkUtil.getNetworkErrorTip(e);
                        callback.onError(error);
                    }

                    @Override
                    public void onNext(ClassOrSingleResponse response) {
                        // A response that arrived but reports failure is also routed to onError
                        // with the server's errmsg, so callers handle both kinds of failure in one
                        // place.
                        if(response.isSucceed()){
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response.errmsg);
                        }
                    }
                });
    }

    @Override
    public void getRecByClass(Map<String, String> map, final CommonCallback<PunchInRecClassResponse> callback) {
        // Uses the same cancel-then-subscribe steps, here for records grouped by class.
        if(subscriptionCla != null){
            subscriptionCla.unsubscribe();
        }

        subscriptionCla = RxUtils.addSubscription(courseApi.appPunchRecordByClass(map),
                new Subscriber<PunchInRecClassResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = NetworkUtil.getNetworkErrorTip(e);
                        callback.onError(error);
                    }

                    @Override
                    public void onNext(PunchInRecClassResponse response) {

                        if(response.isSucceed()){
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response.errmsg);
                        }
                    }
                });

    }

    @Override
    public void getRecByTea(Map<String, String> map, final CommonCallback<PunchInRecByTeaResponse> callback) {
        // Uses the same cancel-then-subscribe steps, here for records grouped by teacher.
        if(subscriptionTea != null){
            subscriptionTea.unsubscribe();
        }

        subscriptionTea = RxUtils.addSubscription(courseApi.appPunchRecordByTea(map),
                new Subscriber<PunchInRecByTeaResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = NetworkUtil.getNetworkErrorTip(e);
                        callback.onError(error);
                    }

                    @Override
                    public void onNext(PunchInRecByTeaResponse response) {

                        if(response.isSucceed()){
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response.errmsg);
                        }
                    }
                });

    }

    @Override
    public void getRecordByStu(Map<String, String> map, final CommonCallback<PunchInRecStuResponse> callback) {
        // Uses the same cancel-then-subscribe steps, here for records of a single student.
        if(subscriptionStu != null){
            subscriptionStu.unsubscribe();
        }

        // The map goes directly to the endpoint, so the caller must build every parameter it
        // needs.
        subscriptionStu = RxUtils.addSubscription(courseApi.appPunchRecordByStid(map),
                new Subscriber<PunchInRecStuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = NetworkUtil.getNetworkErrorTip(e);
                        callback.onError(error);
                    }

                    @Override
                    public void onNext(PunchInRecStuResponse response) {

                        if(response.isSucceed()){
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response.errmsg);
                        }
                    }
                });

    }

}
