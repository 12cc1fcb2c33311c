/*
 * Serializable holder for everything the change-course form collects: operator details, the
 * outgoing course, the incoming course with its class, teacher and period, and the money figures
 * that ChangeCoursePresenter turns into request parameters.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course;

import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.io.Serializable;

public class ChangeCourseBean implements Serializable{

    public String handlePerson;
    public String handlePersonId;
    public String belonger;
    public String belongerId;
    public String payMethod;
    public String handleDate;
    public String backup;

    public int remainDay;
    public String phone;
    public String stid;
    public String stuName;
    /**
     * Its sign decides the request type: zero or more is sent as "01", a negative value as "02".
     */
    public double actualMoney;
    public int giveHours;
    /**
     * Optional: the parameter is sent only when this string is not empty, and the same rule
     * applies to thours.
     */
    public String tmoney;//原课程费用
    public String thours;
    public int buyCount;//购买数量
    public int buyHours;//购买时长
    public String tstdids;//课程id
    public String phoneIdentity;
    public String inCourseId;
    public String inCourseName;
    public String inCourseType;
    public String inCourseLabel;
    public String inCourseOnHour;
    public String inCourseOnSchedule;
    public String inCourseOnTime;
    public String classId;
    public String className;
    /**
     * Must be set before the commit, because the presenter reads cilid and typesign from it
     * directly.
     */
    public CourseModeBean courseModeBean;//收费模式
    public String teacherName;
    public String teacherId;
    public String startTime;
    public String endTime;

    public double changeInOriginalMoney;
    /**
     * Sent multiplied by ten, so 0.5 goes out as "5.0".
     */
    public double discount;
    public double reduceMoney;
    public double changeInMoney;
    public String excludeCourseId;//排除的课程id

    public String discountType;//调入课程的折扣类型

    public double changeOutMoney;//调出课程的费用

    public String outCourseId;//调出课程的id
    public String outCourseName;//调出课程的名称
    public String outCourseType;//调出课程的类型
    public String outCourseTypeSign;//调出课程的类型sign
}
