/*
 * Builds request parameter maps for one student's details, attendance records, course plan, growth
 * track and homework. It passes each map to the model with a callback and forwards the outcome to
 * one of five view interfaces. The four list requests each keep their own page counter: it is
 * reset to 1 on a fresh load, raised by 1 on load-more, and lowered again when that load-more
 * fails. Every callback asks its view whether it is finished before touching it, so results
 * arriving after the screen closes are dropped.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.bean.StudentDetailsBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One presenter instance can serve the details header and all four list tabs, because each part
 * attaches its own view through a separate setView overload.
 */
public class StudentDetailsPresenter implements StudentDetailsContract.Presenter {

    /**
     * Each view field is dereferenced in callbacks without a null check, so the matching setView
     * must run before the request whose callback uses it.
     */
    private StudentDetailsContract.View mView;
    private StudentDetailsContract.CoursePlanView mCoursePlanView;
    private StudentDetailsContract.AttendanceRecordsView mAttendanceRecordsView;
    private StudentDetailsContract.GrowthTrackView mGrowthTrackView;
    private StudentDetailsContract.HomeworkView mHomeworkView;

    /**
     * Created in the constructor; every request in this class goes through it.
     */
    private MoneyPunchCourseModel model;
    private Context context;
    /**
     * Each paged list keeps its own page counter; pageNo serves the attendance records. A fresh load
     * sets a counter to 1, and a load-more adds 1 to the value that list last left.
     */
    private int pageNo;
    /**
     * Counter for the course plan list, kept the same way as pageNo but independent of it, so
     * paging one tab never moves another.
     */
    private int coursePlanPageNo;
    private int growthTrackPageNo;
    private int homeworkPageNo;

    public StudentDetailsPresenter(Context context){
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
    }


    @Override
    public void getAdjustRecList(String comefrom) {

    }

    @Override
    public void getStudentAttendanceRecords(boolean isLoadMore, String comefrom, String systid, String stid) {
        // systid and stid are added only when non-empty (TextUtils.isEmpty is true for both null
        // and ""), so the request then carries no key rather than an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        if (!TextUtils.isEmpty(systid)) {
            map.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            map.put("stid", stid);
        }
        map.put("flg", "00");
        map.put("sortFlg", "00");
        // Every list request asks for 20 rows per page; the flg and sortFlg values are fixed for
        // the attendance list.
        map.put("pageSize", "20");

        if (isLoadMore) {
            // The counter is advanced before the response arrives and is stepped back if the
            // request fails.
            pageNo++;
        } else {
            pageNo = 1;
        }

        // The counter is sent as a decimal string; a fresh load followed by two load-mores sends
        // "1", then "2", then "3".
        map.put("pageNo", String.valueOf(pageNo));
        model.findStudentAttendanceRecords(map, new CommonCallback<StudentDataBean.StudentAttendanceRecordsBean>() {
            @Override
            public void onError(String msg) {
                // The rollback runs before the finished check, so the counter is restored even
                // when the view is gone.
                if (isLoadMore) {
                    pageNo--;
                }
                if (mAttendanceRecordsView.isViewFinished()) {
                    return;
                }
                mAttendanceRecordsView.getListDataFail(msg);
            }

            @Override
            public void onSuccess(StudentDataBean.StudentAttendanceRecordsBean studentAttendanceRecordsBean) {
                if (mAttendanceRecordsView.isViewFinished()) {
                    return;
                }
                // isSucceed separates a failure reported in the response body from a transport
                // error, which arrives in onError instead.
                if (studentAttendanceRecordsBean.isSucceed()) {
                    List<PunchInRecStuResponse.DataBean> list = studentAttendanceRecordsBean.data;
                    // Null and empty pages both go to noData, but the total and the more-data flag
                    // below are still set. For example, currentPage 3 with totalPages 3 marks no
                    // more data.
                    if (list != null && list.size() > 0) {
                        mAttendanceRecordsView.getListDataSuccess(studentAttendanceRecordsBean.data, isLoadMore);
                    } else {
                        mAttendanceRecordsView.noData();
                    }
                    //设置总数
                    mAttendanceRecordsView.setTotalNum(studentAttendanceRecordsBean.getPager().getTotalRows());
                    //设置是否有更多数据标识
                    mAttendanceRecordsView.isNoMoreData(
                            studentAttendanceRecordsBean.getPager().getCurrentPage() >= studentAttendanceRecordsBean.getPager().getTotalPages());
                } else {
                    // Same rollback as onError, so a retried load-more asks for the same page
                    // again; here it happens only after the finished check.
                    if (isLoadMore) {
                        pageNo--;
                    }
                    mAttendanceRecordsView.getListDataFail(studentAttendanceRecordsBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getStudentCoursePlan(boolean isLoadMore, String comefrom, String systid, String stid) {
        // Same flow as the attendance list, with flg but no sortFlg.
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        if (!TextUtils.isEmpty(systid)) {
            map.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            map.put("stid", stid);
        }
        map.put("flg", "00");
        map.put("pageSize", "20");

        if (isLoadMore) {
            coursePlanPageNo++;
        } else {
            coursePlanPageNo = 1;
        }

        map.put("pageNo", String.valueOf(coursePlanPageNo));

        // Results go to mCoursePlanView and only coursePlanPageNo is touched.
        model.findStudentCoursePlan(map, new CommonCallback<StudentDataBean.StudentCoursePlanBean>() {
            @Override
            public void onError(String msg) {
                if (isLoadMore) {
                    coursePlanPageNo--;
                }
                if (mCoursePlanView.isViewFinished()) {
                    return;
                }
                mCoursePlanView.getListDataFail(msg);
            }

            @Override
            public void onSuccess(StudentDataBean.StudentCoursePlanBean studentCoursePlanBean) {

                if (mCoursePlanView.isViewFinished()) {
                    return;
                }
                if (studentCoursePlanBean.isSucceed()) {
                    List<StudentDataBean.StudentCoursePlanBean.DataBean> data = studentCoursePlanBean.data;
                    // An empty course-plan page still updates the total and the more-data flag
                    // below.
                    if (data != null && data.size() > 0) {
                        mCoursePlanView.getListDataSuccess(studentCoursePlanBean.data, isLoadMore);
                    } else {
                        mCoursePlanView.noData();
                    }
                    //设置总数
                    mCoursePlanView.setTotalNum(studentCoursePlanBean.getPager().getTotalRows());
                    //设置是否有更多数据标识
                    mCoursePlanView.isNoMoreData(
                            studentCoursePlanBean.getPager().getCurrentPage() >= studentCoursePlanBean.getPager().getTotalPages());
                } else {
                    if (isLoadMore) {
                        coursePlanPageNo--;
                    }
                    mCoursePlanView.getListDataFail(studentCoursePlanBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getStudentDetails(String comefrom, String systid, String stid) {
        // Not paged: no counter and no pageNo or pageSize keys are sent.
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        if (!TextUtils.isEmpty(systid)) {
            map.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            map.put("stid", stid);
        }

        model.findStudentDetails(map, new CommonCallback<StudentDetailsBean>() {
            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(StudentDetailsBean studentDetailsBean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // The course list is delivered before the student info, both from the same
                // response.
                if (studentDetailsBean.isSucceed()) {
                    mView.onSuccessCourse(studentDetailsBean.paylist);
                    mView.onSuccessInfo(studentDetailsBean.stuInfo);
                } else {
                    mView.onFail(studentDetailsBean.errmsg);
                }
            }
        });

    }

    @Override
    public void getStudentGrowthTrack(boolean isLoadMore, String comefrom, String systid, String stid) {
        // Sends timeflag instead of flg, with the same paging rules as the other lists.
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        if (!TextUtils.isEmpty(systid)) {
            map.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            map.put("stid", stid);
        }
        map.put("timeflag", "00");
        map.put("pageSize", "20");

        if (isLoadMore) {
            growthTrackPageNo++;
        } else {
            growthTrackPageNo = 1;
        }

        map.put("pageNo", String.valueOf(growthTrackPageNo));

        // The response type is ClassImageListModuleBean rather than a StudentDataBean member.
        model.findStudentGrowthTrack(map, new CommonCallback<ClassImageListModuleBean>() {
            @Override
            public void onError(String msg) {
                if (isLoadMore) {
                    growthTrackPageNo--;
                }
                if (mGrowthTrackView.isViewFinished()) {
                    return;
                }
                mGrowthTrackView.getListDataFail(msg);
            }

            @Override
            public void onSuccess(ClassImageListModuleBean classImageListModuleBean) {
                if (mGrowthTrackView.isViewFinished()) {
                    return;
                }
                // Unlike the other lists, the total shown comes from the bean's growthnum field,
                // not from the pager's totalRows.
                if (classImageListModuleBean.isSucceed()) {
                    if (classImageListModuleBean.getData() != null && classImageListModuleBean.getData().size() > 0) {
                        mGrowthTrackView.getListDataSuccess(classImageListModuleBean.getData(), isLoadMore);
                    } else {
                        mGrowthTrackView.noData();
                    }
                    //设置总数
                    mGrowthTrackView.setTotalNum(classImageListModuleBean.growthnum);
                    //设置是否有更多数据标识
                    mGrowthTrackView.isNoMoreData(
                            classImageListModuleBean.getPager().getCurrentPage() >= classImageListModuleBean.getPager().getTotalPages());
                } else {
                    if (isLoadMore) {
                        growthTrackPageNo--;
                    }
                    // Reached only when the view is still open; the counter is lowered first for a
                    // load-more.
                    mGrowthTrackView.getListDataFail(classImageListModuleBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getStudentHomework(boolean isLoadMore, String comefrom, String systid, String stid) {
        // Sends sortFlg "02" and no flg, which sets it apart from the attendance request.
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        if (!TextUtils.isEmpty(systid)) {
            map.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            map.put("stid", stid);
        }
        map.put("sortFlg", "02");
        map.put("pageSize", "20");

        if (isLoadMore) {
            homeworkPageNo++;
        } else {
            homeworkPageNo = 1;
        }

        map.put("pageNo", String.valueOf(homeworkPageNo));

        // Results go to mHomeworkView and only homeworkPageNo is touched.
        model.findStudentHomework(map, new CommonCallback<StudentDataBean.StudentHomeworkBean>() {
            @Override
            public void onError(String msg) {
                if (isLoadMore) {
                    homeworkPageNo--;
                }
                if (mHomeworkView.isViewFinished()) {
                    return;
                }
                mHomeworkView.getListDataFail(msg);
            }

            @Override
            public void onSuccess(StudentDataBean.StudentHomeworkBean studentHomeworkBean) {
                if (mHomeworkView.isViewFinished()) {
                    return;
                }
                if (studentHomeworkBean.isSucceed()) {
                    List<StudentDataBean.StudentHomeworkBean.DataBean> datas = studentHomeworkBean.data;
                    // Null and empty pages both go to noData; the pager fields below are still
                    // read.
                    if (datas != null && datas.size() > 0) {
                        mHomeworkView.getListDataSuccess(studentHomeworkBean.data, isLoadMore);

                    } else {
                        mHomeworkView.noData();
                    }

                    //设置总数
                    mHomeworkView.setTotalNum(studentHomeworkBean.getPager().getTotalRows());
                    //设置是否有更多数据标识
                    mHomeworkView.isNoMoreData(
                            studentHomeworkBean.getPager().getCurrentPage() >= studentHomeworkBean.getPager().getTotalPages());
                } else {
                    if (isLoadMore) {
                        homeworkPageNo--;
                    }
                    mHomeworkView.getListDataFail(studentHomeworkBean.errmsg);
                }
            }
        });

    }


    /**
     * Java picks the overload by the argument's static type, so an object implementing more than
     * one of these view interfaces needs a cast to choose which field it fills.
     */
    public void setView(StudentDetailsContract.View mView) {
        this.mView = mView;
    }

    public void setView(StudentDetailsContract.CoursePlanView mCoursePlanView) {
        this.mCoursePlanView = mCoursePlanView;
    }

    public void setView(StudentDetailsContract.AttendanceRecordsView mAttendanceRecordsView) {
        this.mAttendanceRecordsView = mAttendanceRecordsView;
    }

    public void setView(StudentDetailsContract.GrowthTrackView mGrowthTrackView) {
        this.mGrowthTrackView = mGrowthTrackView;
    }

    public void setView(StudentDetailsContract.HomeworkView mHomeworkView) {
        this.mHomeworkView = mHomeworkView;
    }
}
