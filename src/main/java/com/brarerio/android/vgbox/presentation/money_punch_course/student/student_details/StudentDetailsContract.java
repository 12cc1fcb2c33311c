/*
 * Declares the contract for the student details screen: a Presenter holding the requests, and view
 * interfaces that receive the results. The Presenter can request a student's details, course plan,
 * adjustment records, attendance, homework and growth track. The main View takes the student info
 * and the payment-course list, plus a failure message. Each of the four list views extends
 * BaseListView with its own item type and adds a total count and a no-more-data flag.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.bean.StudentDetailsBean;

import java.util.List;

/**
 * ClassName : StudentDetailsContract
 * Description : 学员详情页
 */
public class StudentDetailsContract {

    /**
     * The four list requests take pullToRefresh and reqFlag alongside the user and student ids.
     * The adjustment-record request takes only the student id.
     */
    public interface Presenter {
        //查看学生信息
        void getStudentDetails(String showtime, String userid, String stuid);

        //获取学生课程列表
        void getStudentCoursePlan(boolean pullToRefresh, String userId, String reqFlag, String stuId);

        //调课记录
        void getAdjustRecList(String stuId);

        //获取学生考勤记录
        void getStudentAttendanceRecords(boolean pullToRefresh, String userId, String reqFlag, String stuId);

        //获取学生作业列表
        void getStudentHomework(boolean pullToRefresh, String userId, String reqFlag, String stuId);

        //获取学生空间列表
        void getStudentGrowthTrack(boolean pullToRefresh, String userId, String reqFlag, String stuId);
    }

    public interface View {
        void onSuccessInfo(StudentDetailsBean.StuInfoBean infoData);

        void onSuccessCourse(List<StudentDetailsBean.PaylistBean> paylist);

        void onFail(String msg);

        boolean isViewFinished();
    }

    /**
     * Pairs the item list from BaseListView with setTotalNum for the overall count and
     * isNoMoreData to mark the end of the list. The other three list views repeat this shape.
     */
    public interface CoursePlanView extends BaseListView<Presenter, List<StudentDataBean.StudentCoursePlanBean.DataBean>> {
        void setTotalNum(int count);

        void isNoMoreData(boolean flag);
    }

    public interface AttendanceRecordsView extends BaseListView<Presenter, List<PunchInRecStuResponse.DataBean>> {
        void setTotalNum(int count);

        void isNoMoreData(boolean flag);
    }

    public interface HomeworkView extends BaseListView<Presenter, List<StudentDataBean.StudentHomeworkBean.DataBean>> {
        void setTotalNum(int count);

        void isNoMoreData(boolean flag);
    }

    public interface GrowthTrackView extends BaseListView<Presenter, List<ClassImageListModuleBean.DataBean>> {
        void setTotalNum(int count);

        void isNoMoreData(boolean flag);
    }
}
