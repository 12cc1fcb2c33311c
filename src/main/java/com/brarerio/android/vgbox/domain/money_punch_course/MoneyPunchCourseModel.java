package com.brarerio.android.vgbox.domain.money_punch_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CheckTeacherPhoneData;
import com.brarerio.android.vgbox.bean.ClassBindCourseBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.CopyClassResponse;
import com.brarerio.android.vgbox.bean.CourseChargePatternBean;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.NewCourseDetailsBean;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectClassOrCourseModel;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.bean.StudentDetailsBean;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.bean.StudentListBean;

import java.util.Map;

/**
 * 打卡课程
 */

public interface MoneyPunchCourseModel {
    /**
     * 课程和班级列表
     */
    void getCourseAndClassList(String classType, CommonCallback<SelectClassOrCourseModel> callback);

    /**
     * 查询课程
     *
     * @param params
     * @param callback
     */
    void findCourse(Map<String, String> params, CommonCallback<NewCourseBean> callback);

    /**
     * 查询打卡课程
     *
     * @param params
     * @param callback
     */
    void findOneToOne(Map<String, String> params, CommonCallback<ClassOneToOneBean> callback);

    /**
     * 修改打卡班级信息
     *
     * @param params
     * @param callback
     */
    void updateCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询可以结束的课程(课程管理中的')
     *
     * @param params
     * @param callback
     */
    void findMyCourseList(Map<String, String> params, CommonCallback<MyCourseBean> callback);

    /**
     * 新建达卡班级
     *
     * @param params
     * @param callback
     */
    void createClass(Map<String, String> params, CommonCallback<CopyClassResponse> callback);

    /**
     * 结束班级/修改结束时间
     *
     * @param sclassId
     * @param callback
     */
    void classEndCourse(String sclassId, String pointendtime, CommonCallback<ResponseData> callback);

    /**
     * 重新打开课程（打卡）
     *
     * @param sclassId
     * @param callback
     */
    void classOpenCourse(String sclassId, CommonCallback<ResponseData> callback);

    /**
     * 修改排序
     *
     * @param callback
     */
    void updateClassSort(String orgDataStringBase64, CommonCallback<ResponseData> callback);

    /**
     * 查询一个班绑定的课程
     *
     * @param sclassId
     * @param callback
     */
    void findClassBindCourse(String sclassId, CommonCallback<ClassBindCourseBean> callback);

    /**
     * 从班级删除课程
     *
     * @param params
     * @param callback
     */
    void deleteCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询课程明细
     *
     * @param params
     * @param callback
     */
    void findCourseDetails(Map<String, String> params, CommonCallback<NewCourseDetailsBean> callback);

    /**
     * 查询课程下的学生
     */
    void findCourseListStu(Map<String, String> params, CommonCallback<NewCourseBean> callback);

    /**
     * 课程的续课
     *
     * @param params
     * @param callback
     */
    void renewalCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 课程的调整
     */
    void adjustClass(String addClassJson, String systemTime, CommonCallback<ResponseData> callback);

    /**
     * 停课
     *
     * @param params
     * @param callback
     */
    void stopCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 复课
     */
    void resumeCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 课程恢复在读
     */
    void onReadingCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 课程开启或关闭
     */
    void openCloseCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 增加班级学生
     *
     * @param params
     * @param callback
     */
    void addStuFromClass(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 从班级删除学生
     *
     * @param params
     * @param callback
     */
    void deleteStudentFromClass(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 批量加入/转班/删除  通过appAssignClass换成
     *
     * @param params
     * @param callback
     */
    void assignClass(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询微工作打卡则为"03",抢单打卡则为"02"
     *
     * @param params
     * @param callback
     */
    void findClass(Map<String, String> params, CommonCallback<ClassOneToOneBean> callback);

    /**
     * 查询学生明细
     *
     * @param params
     * @param callback
     */
    void findStudentDetails(Map<String, String> params, CommonCallback<StudentDetailsBean> callback);

    /**
     * 删除机构成员  也就是删除学生
     *
     * @param params
     * @param callback
     */
    void deleteStudent(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 添加老师 、添加班级
     *
     * @param params
     * @param callback
     */
    void addClassOrTeacher(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 校验老师手机号  验证老师名字
     *
     * @param params
     * @param callback
     */
    void checkTeacherByPhone(Map<String, String> params, CommonCallback<CheckTeacherPhoneData> callback);

    /**
     * 班级续课时常选择状态
     *
     * @param params
     * @param callback
     */
    void checkChooseClass(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 修改转班课程、扣班课、升转班、学生停/复课
     *
     * @param params
     * @param callback
     */
    void changeCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 课程收费模式
     *
     * @param params
     * @param callback
     */
    void findCourseChargePattern(Map<String, String> params, CommonCallback<CourseChargePatternBean> callback);

    /**
     * 输入学员
     *
     * @param params
     * @param callback
     */
    void inputStudent(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查看学员阅读记录
     *
     * @param params
     * @param callback
     */
    void findStudentGrowthTrack(Map<String, String> params, CommonCallback<ClassImageListModuleBean> callback);

    /**
     * 查看课程阅读记录
     *
     * @param params
     * @param callback
     */
    void findClassReading(Map<String, String> params, CommonCallback<OnReadingClassBean> callback);

    /**
     * 根据角色搜索有权限的班级或课程
     *
     * @param params
     * @param callback
     */
    void selectStudentList(Map<String, String> params, CommonCallback<StudentListBean> callback);

    /**
     * 给学生续费
     */
    void studentToPayCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询学生列表
     *
     * @param params
     * @param callback
     */
    void findStudentList(Map<String, String> params, CommonCallback<StudentListBean> callback);

    /**
     * 修改缴费日期
     */
    void updatePayEndTime(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询缴费详情
     *
     * @param params
     * @param callback
     */
    void findPaymentDetails(Map<String, String> params, CommonCallback<PaymentBean.PaymentDetailsBean> callback);

    /**
     * 缴费列表
     *
     * @param params
     * @param callback
     */
    void findPaymentList(Map<String, String> params, CommonCallback<PaymentBean.PaymentListBean> callback);

    /**
     * 查询缴费的班级
     *
     * @param params
     * @param callback
     */
    void findPaymentCourse(Map<String, String> params, CommonCallback<PaymentBean.PaymentCourseBean> callback);

    /**
     * 设置或取消置顶
     *
     * @param callback
     */
    void appSetOrCancelTop(String sclassId, String pointopppertim, CommonCallback<ResponseData> callback);

    /**
     * 修改学生缴费
     *
     * @param params
     * @param callback
     */
    void editStuPay(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 申请退款
     *
     * @param params
     * @param callback
     */
    void refund(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 打卡类课程的结束
     */
    void finishCourse(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询退款报表
     *
     * @param params
     * @param callback
     */
    void findRefundList(Map<String, String> params, CommonCallback<RefundBean> callback);

    /**
     * 撤销退款
     *
     * @param callback
     */
    void revokeRefund(String morecoursecode, CommonCallback<ResponseData> callback);

    /**
     * 查询一对一的续费记录
     *
     * @param params
     * @param callback
     */
    void findClassStuPay(Map<String, String> params, CommonCallback<ClassStuPayBean> callback);

    /**
     * 查询学员的考勤记录
     *
     * @param params
     * @param callback
     */
    void findStudentAttendanceRecords(Map<String, String> params, CommonCallback<StudentDataBean.StudentAttendanceRecordsBean> callback);

    /**
     * 查询学员的课程计划
     *
     * @param params
     * @param callback
     */
    void findStudentCoursePlan(Map<String, String> params, CommonCallback<StudentDataBean.StudentCoursePlanBean> callback);

    /**
     * 查询学员的作业布置记录
     *
     * @param params
     * @param callback
     */
    void findStudentHomework(Map<String, String> params, CommonCallback<StudentDataBean.StudentHomeworkBean> callback);

    /**
     * 添加学员家长
     *
     * @param params
     * @param callback
     */
    void addStudentFamily(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 删除学员家长
     *
     * @param params
     * @param callback
     */
    void deleteStudentFamily(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 修改学员信息
     *
     * @param params
     * @param callback
     */
    void updateStudentInfo(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询学员详情（包含上课计划）
     *
     * @param params
     * @param callback
     */
    void findStudentInfo(Map<String, String> params, CommonCallback<StudentInfoBean> callback);

    /**
     * 查询学员详情（单显《根据老师id查询学员总课时情况》）
     *
     * @param params
     * @param callback
     */
    void findStudentCourseDetail(Map<String, String> params, CommonCallback<StudentCourseDisplayBean> callback);
}
