/*
 * Presenter that builds parameter maps, always including the authId read once from UserRepository
 * at construction, and sends them through CourseDataSourse, reporting results to a view. Each
 * constructor stores only one of three view types, so an instance reports only through the methods
 * that use its view: requestData and refund use CourseIView, requestPayRecord uses the pay-record
 * view, and requestCheckRecord and requestSubCourseList use the check-record view. The
 * Observable-based calls do their work on the io scheduler and deliver results on the Android main
 * thread. refund and requestSubCourseList instead hand a Subscriber straight to the data source.
 */
package com.brarerio.android.vgbox.activity.course;

import android.support.annotation.NonNull;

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
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class CoursePressenter implements CourseContact.CourseCheckIPresenter, CourseContact.CourseIPresenter {
    private CourseDataSourse courseDataSourse;
    CourseContact.CourseIView courseIView;
    private CourseContact.CoursePayRecordIView coursePayRecordIView;
    CourseContact.CourseCheckRecordIView courseCheckRecordIView;
    private UserRepository userRepository;
    /**
     * Scratch map that every request and helper replaces with a fresh HashMap, so its contents
     * reflect only the latest call.
     */
    private HashMap<String, String> map;
    /**
     * Read once in initData, so this instance keeps the value UserRepository held when it was
     * constructed.
     */
    private String authId;

    public CoursePressenter(CourseContact.CourseIView courseIView) {
        this.courseIView = courseIView;
        initData();
    }

    public CoursePressenter(CourseContact.CoursePayRecordIView coursePayRecordIView) {
        this.coursePayRecordIView = coursePayRecordIView;
        initData();
    }

    public CoursePressenter(CourseContact.CourseCheckRecordIView courseCheckRecordIView) {
        this.courseCheckRecordIView = courseCheckRecordIView;
        initData();
    }

    private void initData() {
        courseDataSourse = new CourseDataSourse();
        userRepository = UserRepository.getInstance();
        authId = userRepository.getAuthId();
    }


    /**
     * Sends the student id under "stid", while the refund and record helpers use the key "stdid",
     * so the two key names are not interchangeable.
     */
    private HashMap<String, String> handleParams(@NonNull String stid) {
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stid", stid);
        return map;
    }

    private HashMap<String, String> handlerefundParams(@NonNull String stdid, @NonNull String remoney) {
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stdid", stdid);
        map.put("remoney", remoney);
        return map;
    }

    @Override
    public void requestData(String stid, String claname) {
        // Only an instance built with a CourseIView sends anything here; other instances return
        // without a request or a callback.
        if (courseIView != null) {
            map = new HashMap<>();
            map.put("authId", authId);
            map.put("stid", stid);
            map.put("claname", claname);
            // The lack-hour lookup and the class cost list run as two requests, and zipWith pairs
            // their results one to one. If either fails, onError receives that failure and no
            // combined value is emitted.
            courseDataSourse.appFindlackhourBystidClaname(map)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .zipWith(courseDataSourse.appfindClassCostList(handleParams(stid)).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribeOn(Schedulers.io()), new Func2<LackHourBean, CourseListBean, CourseListBean>() {
                        @Override
                        public CourseListBean call(LackHourBean lackHourBean, CourseListBean courseListBean) {
                            // The lack-hour result is attached only to the first data entry. For
                            // example, in a list of three entries index 0 gets it and the other
                            // two are left as they were. An empty or null list is returned
                            // unchanged and the lack-hour result is dropped.
                            if (courseListBean != null && courseListBean.getData() != null && courseListBean.getData().size() > 0) {
                                courseListBean.getData().get(0).setLackHourBean(lackHourBean);
                            }
                            return courseListBean;
                        }
                    }).subscribe(new Subscriber<CourseListBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    courseIView.loadFailed(e.getMessage());
                }

                @Override
                public void onNext(CourseListBean courseListBean) {
                    if (courseListBean.isSucceed()) {
                        courseIView.loadDataSucessed(courseListBean);
                    } else {
                        // A response that does not succeed reports the server's errmsg text rather
                        // than an exception message.
                        courseIView.loadFailed(courseListBean.errmsg);
                    }
                }
            });
        }


    }

    @Override
    public void refund(String stdid, String remoney) {
        // No schedulers are set in this method; the Subscriber goes straight to the data source,
        // and results go to courseIView without the null check used in requestData.
        courseDataSourse.appRefundCostByStidAndClaname(handlerefundParams(stdid, remoney), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                courseIView.refundFailed(e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                courseIView.refundSucessed(responseData);
            }
        });
    }

    /**
     * Paging helper for pay records. pageNo is passed through as a string without parsing,
     * together with both stid and stdid.
     */
    private Map<String, String> handleBuyParams(String stid, String stdid, String pageNo, String claname) {
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stdid", stdid);
        map.put("stid", stid);
        map.put("claname", claname);
        map.put("pageNo", pageNo);
        return map;
    }


    @Override
    public void requestCheckRecord(String stid, String stdid, String pageNo, String claname, String classId) {
        // Uses the same keys as handleBuyParams plus "claid", which carries the classId argument;
        // it is built inline because of that extra key.
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stdid", stdid);
        map.put("stid", stid);
        map.put("claname", claname);
        map.put("claid", classId);
        map.put("pageNo", pageNo);
        courseDataSourse.appCheckRecordCourse(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<CourseCheckListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                courseCheckRecordIView.loadCheckFailed(e.getMessage());
            }

            @Override
            public void onNext(CourseCheckListBean courseCheckListBean) {
                // A response that does not succeed is reported to the view as a failure.
                if (courseCheckListBean.isSucceed()) {
                    courseCheckRecordIView.loadCheckDataSucessed(courseCheckListBean);
                } else {
                    // The message passed here is null, so the view gets no text for this kind of
                    // failure.
                    courseCheckRecordIView.loadCheckFailed(null);
                }
            }
        });
    }

    @Override
    public void requestPayRecord(String stid, String stdid, String pageNo, String claname) {
        courseDataSourse.appPayRecordCourse(handleBuyParams(stid, stdid, pageNo, claname)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<CoursePayListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                coursePayRecordIView.loadPayFailed(e.getMessage());
            }

            @Override
            public void onNext(CoursePayListBean coursePayListBean) {
                // Pay records count as successful only when the status is exactly "0". Any other
                // status is reported to the view as a failure.
                if ("0".equals(coursePayListBean.getStatus())) {
                    coursePayRecordIView.loadPayDataSucessed(coursePayListBean);
                } else {
                    // As with check records, this failure arrives with a null message.
                    coursePayRecordIView.loadPayFailed(null);
                }
            }
        });
    }

    @Override
    public void requestSubCourseList(String classsIds, String studentIds) {
        map = new HashMap<>();
        // The keys here are plural, "clanames" and "stids", and the two strings are sent exactly
        // as the caller built them.
        map.put("clanames", classsIds);
        map.put("stids", studentIds);
        map.put("authId", authId);
        courseDataSourse.appFindOrgAttendsubcourse(map, new Subscriber<SubCourseListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                courseCheckRecordIView.loadSelectFailed(e.getMessage());
            }

            @Override
            public void onNext(SubCourseListBean subCourseListBean) {
                // Each emitted result goes to the success callback with no status check, unlike
                // the record requests above.
                courseCheckRecordIView.loadSelectSucessed(subCourseListBean);
            }
        });
    }


}
