/*
 * Loads paged check records or pay records for one student id. Each constructor binds the
 * presenter to one view kind, registers it through setPresenter and sets that view's page counter
 * to 1. The other view stays null, so its request method returns at once. A request fills the
 * shared map with authId, stid, filters and pageNo, runs the data source call on the io scheduler
 * and handles the result on the main thread. The page counter moves before the call and goes back
 * one step on any failure.
 */
package com.brarerio.android.vgbox.activity.course.course_record;

import android.support.annotation.NonNull;

import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePressenter implements CourseContact.CourseCheckIPresenter,CourseContact.CoursePayIPresenter {

    private CourseContact.CourseCheckRecordIView courseCheckRecordIView;
    private CourseContact.CoursePayRecordIView coursePayRecordIView;
    private CourseDataSourse courseDataSourse;
    private String authId;
    private UserRepository userRepository;
    /**
     * Shared by both request methods and cleared at the start of each, so parameters from an
     * earlier request never leak into the next one.
     */
    private HashMap<String, String> map;
    /**
     * Last page requested: load-more adds one, a refresh sets it to 1, and a failure subtracts one
     * so the next load-more retries the same page.
     */
    private int mCheckRecordPageNo;
    private int mPayRecordPageNo;

    /**
     * Replaces the shared map with a new one holding only authId and stid.
     */
    private HashMap<String, String> handleParams(@NonNull String stid) {
        map = new HashMap<>();
        map.put("authId", authId);
        map.put("stid", stid);
        return map;
    }


    /**
     * authId is read once here and reused for every later request.
     */
    private void initData() {
        courseDataSourse = new CourseDataSourse();
        userRepository = UserRepository.getInstance();
        authId = userRepository.getAuthId();
        map = new HashMap<>();
    }

    public CoursePressenter(CourseContact.CourseCheckRecordIView courseRecordIView) {
        this.courseCheckRecordIView = courseRecordIView;
        courseRecordIView.setPresenter(this);
        mCheckRecordPageNo = 1;
        initData();
    }

    public CoursePressenter(CourseContact.CoursePayRecordIView courseRecordIView) {
        this.coursePayRecordIView = courseRecordIView;
        courseRecordIView.setPresenter(this);
        mPayRecordPageNo = 1;
        initData();
    }

    @Override
    public void requestCheckRecord(final boolean isLoadMore) {
        // Cleared before the null check, so an early return also leaves the map empty.
        map.clear();
        if (courseCheckRecordIView == null || courseCheckRecordIView.getStid() == null) {
            return;
        }
        map.put("authId", authId);
        map.put("stid", courseCheckRecordIView.getStid());
        // claname is sent only when it is non-null and the filter type is neither "00" nor "01".
        if (courseCheckRecordIView.getClaname() != null && !"00".equals(courseCheckRecordIView.getFilyerType())&&!"01".equals(courseCheckRecordIView.getFilyerType())) {
            map.put("claname", courseCheckRecordIView.getClaname());
        }
        map.put("filterKeyword", courseCheckRecordIView.getFilyerType());
        // For example, from page 1 a load-more requests page 2; if that fails, the counter returns
        // to 1.
        if (isLoadMore) {
            mCheckRecordPageNo++;
        } else {
            mCheckRecordPageNo = 1;
        }
        map.put("pageNo", "" + mCheckRecordPageNo);
        // Callbacks run on the main thread so they can touch the view, while the request itself
        // runs on the io scheduler.
        courseDataSourse.appCheckRecordCourse(map).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<CourseCheckListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseCheckRecordIView.getListDataFail(e.getMessage());
                        mCheckRecordPageNo--;
                    }

                    @Override
                    public void onNext(CourseCheckListBean courseCheckListBean) {
                        if (courseCheckListBean.isSucceed()) {
                            courseCheckRecordIView.getListDataSuccess(courseCheckListBean.getData(),isLoadMore);
                            // A successful load-more without data tells the view there is no more
                            // data.
                            if (isLoadMore && courseCheckListBean.getData() == null) {
                                courseCheckRecordIView.noMoreData();
                            }
                        } else {
                            mCheckRecordPageNo--;
                            // Concatenating with "" makes a null errmsg become "null" instead of
                            // throwing; a message containing 页码 is treated as the end of the data
                            // rather than an error.
                            if (("" + courseCheckListBean.errmsg).contains("页码")) {
                                courseCheckRecordIView.noMoreData();
                            } else {
                                courseCheckRecordIView.getListDataFail("" + courseCheckListBean.errmsg);
                            }
                        }
                    }
                });
    }

    @Override
    public void requestPayRecord(final boolean isLoadMore) {
        map.clear();
        if (coursePayRecordIView == null || coursePayRecordIView.getStid() == null) {
            return;
        }
        // The pay request moves its counter before building the parameters; the page sent is the
        // same as in the check request.
        if (isLoadMore) {
            mPayRecordPageNo++;
        } else {
            mPayRecordPageNo = 1;
        }
        map.put("authId", authId);
        map.put("stid", coursePayRecordIView.getStid());
        if (coursePayRecordIView.getClaname() != null && !"00".equals(coursePayRecordIView.getFilyerType())&&!"01".equals(coursePayRecordIView.getFilyerType())) {
            map.put("claname", coursePayRecordIView.getClaname());
        }
        map.put("filterKeyword", coursePayRecordIView.getFilyerType());
        // paymentid is optional, so it is sent only when the view provides one.
        if (coursePayRecordIView.getPaymentid() != null) {
            map.put("paymentid", coursePayRecordIView.getPaymentid());
        }
        map.put("pageNo", "" + mPayRecordPageNo);
        courseDataSourse.appPayRecordCourse(map).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<CoursePayListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        coursePayRecordIView.getListDataFail(e.getMessage());
                        mPayRecordPageNo--;
                    }

                    @Override
                    public void onNext(CoursePayListBean coursePayListBean) {
                        if (coursePayListBean.isSucceed()) {
                            // Non-null data is delivered as the whole bean, and an empty list also
                            // triggers noData. Null data ends paging on a load-more, or shows the
                            // empty state on a refresh.
                            if(coursePayListBean.getData()!=null){
                                coursePayRecordIView.getListDataSuccess(coursePayListBean,isLoadMore);
                                if(coursePayListBean.getData().size()==0){
                                    coursePayRecordIView.noData();
                                }
                            }
                            else if (isLoadMore) {
                                coursePayRecordIView.noMoreData();
                            }
                            else{
                                coursePayRecordIView.noData();
                            }
                        } else {
                            mPayRecordPageNo--;
                            if (("" + coursePayListBean.errmsg).contains("页码")) {
                                coursePayRecordIView.noMoreData();
                            } else {
                                coursePayRecordIView.getListDataFail("" + coursePayListBean.errmsg);
                            }
                        }
                    }
                });
    }
}
