/*
 * Wraps CourseApi requests in three shapes. Methods taking a Subscriber subscribe it at once: the
 * request runs on an io thread and results arrive on the Android main thread.
 * appFindlackhourBystidClaname returns an observable already set up that way.
 * appCheckRecordCourse, appPayRecordCourse, appTeacherBuyCourse and appfindClassCostList return
 * the service's observable as is, leaving the threads to the caller. Every request map goes to the
 * service unchanged.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CourseApi;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SameCuurseBean;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.SubCourseListBean;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDataSourse {

    /**
     * Created once in the constructor and shared by every request of this instance.
     */
    CourseApi courseApi;

    public CourseDataSourse(){
        courseApi = RequestUtils.createService(CourseApi.class);
    }

    /**
     * No schedulers are applied; the caller must add subscribeOn and observeOn before subscribing
     * if the request must stay off the main thread.
     */
    public Observable<CourseCheckListBean> appCheckRecordCourse(Map<String,String> map){
        return  courseApi.appCheckRecordCourse(map);
    }

    public void appDelcourseByOrgid(Map<String,String> map, Subscriber<StringResponseData> subscriber){
        // subscribeOn affects the source wherever it appears, so this order and the reversed one
        // in appUnvisibleByclaid give the same threading. No Subscription is returned; a caller
        // stops delivery by unsubscribing the Subscriber it passed in.
        courseApi.appDelcourseByOrgid(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appFindOrgAttendsubcourse(Map<String,String> map, Subscriber<SubCourseListBean> subscriber){
        courseApi.appFindOrgAttendsubcourse(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appFindSameCostCourse(Map<String,String> map, Subscriber<SameCuurseBean> subscriber){
        // Delivers the same SameCuurseBean type as appFindSameCourse, so one subscriber class can
        // serve both.
        courseApi.appFindSameCostCourse(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appFindSameCourse(Map<String,String> map, Subscriber<SameCuurseBean> subscriber){
        courseApi.appFindSameCourse(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Unlike the other Observable-returning methods, the threads are already fixed here: the
     * request runs on io and emissions arrive on the main thread, so the caller only subscribes.
     */
    public Observable<LackHourBean> appFindlackhourBystidClaname(Map<String, String> map){
        return courseApi.appFindlackhourBystidClaname(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public void appNewCreateCourse(Map<String,String> map, Subscriber<StringResponseData> subscriber){
        courseApi.appNewCreateCourse(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public Observable<CoursePayListBean> appPayRecordCourse(Map<String, String> map) {
        // Returned without schedulers, like appCheckRecordCourse; the caller chooses the threads.
        return courseApi.appPayRecordCourse(map);
    }

    public void appRefundCostByStidAndClaname(Map<String,String> map, Subscriber<ResponseData> subscriber){
        courseApi.appRefundCostByStidAndClaname(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appSlectCuurse(Map<String,String> map, Subscriber<SelectCourseBean> subscriber){
        // Delivers the same SelectCourseBean type as appTacherFindCourseList, so one subscriber
        // class can handle both results.
        courseApi.appSlectCuurse(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void appTacherFindCourseList(Map<String,String> map,Subscriber<SelectCourseBean> subscriber){
        courseApi.appTacherFindCourseList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public Observable<StringResponseData> appTeacherBuyCourse(Map<String, String> map) {
        // Returned without schedulers; the caller chooses the threads before subscribing.
        return courseApi.appTeacherBuyCourse(map);
    }

    public void appUnvisibleByclaid(Map<String,String> map, Subscriber<ResponseData> subscriber){
        // The observeOn placement alone decides where the subscriber runs, so this ordering
        // behaves like the observeOn-first chains elsewhere in the class.
        courseApi.appUnvisibleByclaid(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void appUpdateClassByClaid(Map<String,String> map, Subscriber<ResponseData> subscriber){
        courseApi.appUpdateClassByClaid(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void appUpdateCouyse(Map<String,String> map, Subscriber<StringResponseData> subscriber){
        courseApi.appUpdateCouyse(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public Observable<CourseListBean> appfindClassCostList(Map<String, String> map) {
        return courseApi.appfindClassCostList(map);
    }

    /**
     * 学生购买课时结果确认
     */
    public void conmmitBuyinfor(Map<String,String> params, final Subscriber<StringResponseData> subscriber){
        // Calls appbuyCour, a different service method from the appBuyCourse used by doBuyCourse,
        // so the two buy methods are not interchangeable.
        courseApi.appbuyCour(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void doBuyCourse(Map<String,String> params, Subscriber<StringResponseData> subscriber){
        // Sends the map through appBuyCourse, not through the appbuyCour call behind
        // conmmitBuyinfor.
        courseApi.appBuyCourse(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
