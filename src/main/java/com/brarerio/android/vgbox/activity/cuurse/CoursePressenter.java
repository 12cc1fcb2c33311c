/*
 * Turns the course screens' calls into parameter maps, sends them through CourseDataSourse and
 * reports each result to one of four view callbacks. Each constructor stores a single view and
 * leaves the other three null, so a caller may only use the methods whose callbacks go to the view
 * it was built with. The auth id is read once at construction and added to every map. Three
 * requests do their work on the io scheduler and deliver on the Android main thread; the rest hand
 * a Subscriber to the data source or subscribe directly.
 */
package com.brarerio.android.vgbox.activity.cuurse;

import android.support.annotation.NonNull;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SubCourseListBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePressenter implements CourseContact.CourseIPresenter, CourseContact.CourseCheckIPresenter{
    private CourseDataSourse courseDataSourse;
    private UserRepository userRepository;
    private CourseContact.CoursePayRecordIView coursePayRecordIView;

    CourseContact.CourseIView courseView;
    CourseContact.CourseCheckRecordIView checkRecordView;
    CourseContact.CourseAcapterView lackHourView;
    private String authId;
    /**
     * Scratch map shared by every request builder; each call replaces it with a fresh HashMap, so
     * a map already handed to the data source is not changed by a later builder.
     */
    private HashMap<String, String> map;

    public CoursePressenter(CourseContact.CourseIView view){
        this.courseView = view;
        initData();
    }

    public CoursePressenter(CourseContact.CourseAcapterView view){
        this.lackHourView = view;
        initData();
    }

    public CoursePressenter(CourseContact.CoursePayRecordIView view){
        this.coursePayRecordIView = view;
        initData();
    }

    public CoursePressenter(CourseContact.CourseCheckRecordIView view){
        this.checkRecordView = view;
        initData();
    }

    /**
     * Runs from every constructor; authId is set only here, so a later change to the repository's
     * auth id is not picked up by this presenter.
     */
    private void initData(){
        courseDataSourse = new CourseDataSourse();
        userRepository = UserRepository.getInstance();
        authId = userRepository.getAuthId();
    }
    
    //获取课程消耗列表请求参数
    private HashMap<String, String> handleParams(@NonNull String stid){
        map = new HashMap<>();
        map.put("authId",authId);
        map.put("stid", stid);
        return map;
    }

    //退款请求参数
    private HashMap<String, String> handlerefundParams(@NonNull String stid, @NonNull String trimOutMoney){
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stid", stid);
        map.put("remoney", trimOutMoney);
        return map;
    }

    @Override
    public void requestData(String stid) {
        // Only this method guards its view; the request is sent only when the presenter was built
        // with the CourseIView constructor.
        if (courseView != null) {
            // handleParams is called twice, once for the logged URL and once for the request, and
            // each call builds a new map.
            Debug.printRequestUrl("http://api.example/appfindClassCostList", handleParams(stid));

            courseDataSourse.appfindClassCostList(handleParams(stid))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<CourseListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            courseView.loadFailed(e.getMessage());
                        }

                        @Override
                        public void onNext(CourseListBean courseListBean) {
                            courseView.loadDataSucessed(courseListBean);
                        }
                    });
        }

    }

    @Override
    public void refund(String stid, String trimOutMoney) {
        // Results go to courseView, so this presenter must have been built with the CourseIView
        // constructor; the amount is sent under the key remoney.
        courseDataSourse.appRefundCostByStidAndClaname(handlerefundParams(stid, trimOutMoney), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
                
            }

            @Override
            public void onError(Throwable e) {
                courseView.refundFailed(e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                courseView.refundSucessed(responseData);
            }
        });
    }

    @Override
    public void Lack(String claname, String stid) {
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stid", stid);
        map.put("claname", claname);
        // No scheduler is applied here, so both callbacks run on whatever thread the source emits
        // on; results go to lackHourView, which only the CourseAcapterView constructor sets.
        courseDataSourse.appFindlackhourBystidClaname(map).subscribe(new Subscriber<LackHourBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                lackHourView.checkLackFailed(e.getMessage());
            }

            @Override
            public void onNext(LackHourBean lackHourModel) {
                lackHourView.checkLackHour(lackHourModel);
            }
        });
    }


    /**
     * Shared by the check-record and pay-record requests; subcourse is left out of the map when
     * null, which is how requestPayRecord omits it.
     */
    private Map<String, String> handleBuyParams(String stid, String stdid, String pageNo, String claname, String subcourse){
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stdid", stdid);
        map.put("stid", stid);
        map.put("claname", claname);
        map.put("pageNo", pageNo);
        if (subcourse != null)
            map.put("subcourse", subcourse);
        return map;
    }

    /**
     * Reports through checkRecordView, which only the CourseCheckRecordIView constructor sets;
     * stid, stdid, pageNo and claname are always sent, subcourse only when non-null.
     */
    @Override
    public void requestCheckRecord(String stid, String stdid, String pageNo, String claname, String subcourse) {
        //appCheckRecordCourse
        courseDataSourse.appCheckRecordCourse(handleBuyParams(stid, stdid, pageNo, claname, subcourse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CourseCheckListBean>() {
            @Override
            public void onCompleted() {
                
            }

            @Override
            public void onError(Throwable e) {
                checkRecordView.loadCheckFailed(e.getMessage());
            }

            @Override
            public void onNext(CourseCheckListBean checkListBean) {
                // Unsuccessful responses are reported through loadCheckFailed, as are errors that
                // reach onError.
                if (checkListBean.isSucceed()) {
                    checkRecordView.loadCheckDataSucessed(checkListBean);
                } else {
                    checkRecordView.loadCheckFailed("check record request failed");
                }
            }
        });
    }

    /**
     * Reuses handleBuyParams with a null subcourse, so the map has no subcourse key; results go to
     * coursePayRecordIView.
     */
    @Override
    public void requestPayRecord(String stid, String stdid, String pageNo, String claname) {
        //appPayRecordCourse
        courseDataSourse.appPayRecordCourse(handleBuyParams(stid, stdid, pageNo, claname, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CoursePayListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                coursePayRecordIView.loadPayFailed(e.getMessage());
            }

            @Override
            public void onNext(CoursePayListBean payListBean) {

                // Only a status of "0" reaches the view; any other status ends the call with
                // neither loadPayDataSucessed nor loadPayFailed invoked.
                if ("0".equals(payListBean.getStatus())) {
                    coursePayRecordIView.loadPayDataSucessed(payListBean);
                }
            }
        });
    }

    /**
     * The class names in s and the ids in stdId are sent under the plural keys clanames and stids;
     * both outcomes go to checkRecordView.
     */
    @Override
    public void requestSubCourseList(String s, String stdId) {
        map = new HashMap<>();
        map.put("clanames", s);
        map.put("stids", stdId);
        map.put("authId", authId);
        courseDataSourse.appFindOrgAttendsubcourse(map, new Subscriber<SubCourseListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                checkRecordView.loadSelectFailed(e.getMessage());
            }

            @Override
            public void onNext(SubCourseListBean subCourseListBean) {
                checkRecordView.loadSelectSucessed(subCourseListBean);
            }
        });
    }
}
