/*
 * Contract for the reference data behind course scheduling. It covers lists of rooms, courses,
 * classes, teachers and custom people, plus calls that complete, add, edit or delete rooms,
 * teachers, students, courses and classes. Lookups return typed list beans, while every write
 * reports a plain ResponseData. Only completeClassInfo takes a free-form HashMap of parameters, so
 * its keys are not checked at compile time; the others take fixed string arguments.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleSelectStuListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.HashMap;

/**
 * Among the lookups, only getTeacherList and getCustomStuList take a filter argument;
 * getAddressList, getCourseList and getClassList take just the callback. Several parameters are
 * marked final, which places no requirement on implementations of an interface method.
 */
public interface IGetCourseScheduleNormalConditionModel {
    /**
     * 获取教室列表
     * */
    void getAddressList(final CommonCallback<CourseScheduleAddressListBean> callback);

    /**
     * 获取课程列表
     * */
    void getCourseList(CommonCallback<CourseScheduleCourseListBean> callback);

    /**
     * 获取班级列表
     * */
    void getClassList(CommonCallback<CourseScheduleClassListBean> callback);

    /**
     * 获取老师列表
     * */
    void getTeacherList(String state, CommonCallback<CourseScheduleTeacherListBean> callback);

    /**
     * 获取自定义人员列表，用于选择特殊考勤,助教等
     * */
    void getCustomStuList(String cuspro, CommonCallback<CourseScheduleSelectStuListBean> callback);

    /**
     * 完善课程信息
     * */
    void completeCourseInfo(String crid, String crname, String sumcost,
                            String crtype, String crduring, String crcost, String teaid,String claid,
                            String retime, String role, final CommonCallback<ResponseData> callback);


    /**
     * 完善班级信息
     * */
    void completeClassInfo(HashMap<String,String> params, CommonCallback<ResponseData> callback);

    /**
     * 确认补录课时
     * */
    void confirmCourseFinish(String crid, String clacoursets, String extimestr,
                                   CommonCallback<ResponseData> callback);

    /**
     * 添加或编辑教室
     * */
    void addOrEditClassRoom(String spcname, String color, String addr,final String crid, CommonCallback<ResponseData> callback);

    /**
     * 删除教室
     * */
    void deleteClassRoom(String crid,final CommonCallback<ResponseData> callback);

    /**
     * 删除老师
     * */
    void deleteTea(String stid, final CommonCallback<ResponseData> callback);

    /***
     * 删除学生
     */
    void deleteStu(String orgid, String stid, String claid, final String type, final CommonCallback<ResponseData> callback);

    /**
     * 删除课程列表
     */
    void deleteCourse(String ctid,final CommonCallback<ResponseData> callback);

    /**
     * 删除班级列表
     */
    void deleteClass(String clid,final CommonCallback<ResponseData> callback);
}
