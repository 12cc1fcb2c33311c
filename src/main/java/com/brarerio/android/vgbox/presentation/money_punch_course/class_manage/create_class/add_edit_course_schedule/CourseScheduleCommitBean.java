package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule;

import java.io.Serializable;

/**
 * Schedule form values carried as Serializable. Most Strings start as "", but sname and subjectid
 * start null and expendcnt starts 0.
 */
public class CourseScheduleCommitBean implements Serializable{
    //重复次数
    public int repeatNum;
    public String classText = "";//班级
    public String week    = "";//周几    1,2对应星期一星期二
    public String teacherId = "";//老师id
    public String teacherText = "";//老师
    public String exactDate = "";//具体日期
    public String startDate = "";//开始日期
    public String endDate   = "";//结束日期
    public String startTime  = "";//课程表开始时间
    public String endTime  = "";//课程表结束时间
    public String classroomId = "";//地址
    public String classroomText = "";//地址
    public String cycle     = "";//重复方式
    public double expendcnt;//课耗
    public String sname;//科目
    public String subjectid;//科目id
    public String rptype = "";//编辑和修改是的重复类型
}
