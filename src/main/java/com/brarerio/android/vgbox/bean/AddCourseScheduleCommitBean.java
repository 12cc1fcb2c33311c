/*
 * Mutable request body gathered while building a schedule entry: organization, course, students,
 * classes, weekdays, teachers, dates, times, room and repeat settings. Callers fill it through the
 * setters or the long constructor, then read it back through the getters. String fields start as
 * "" and list fields as empty lists, so their getters return non-null unless a setter or the
 * constructor stores null. rptype, subjectid and sname start as null, and repeatNum starts at 0.
 */
package com.brarerio.android.vgbox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加日程提交的数据结构
 */

public class AddCourseScheduleCommitBean {

    /**
     * Each list field holds the reference passed to its setter or the constructor, and its getter
     * returns that same live list. Adding to getOrgid(), getWeek() and the like therefore changes
     * what this bean carries.
     */
    private List<String> orgid = new ArrayList<>();          //机构ID
    private String cilid = "";                               //课程id
    private String cilidText = "";                           //课程名称
    private List<String> stidList = new ArrayList<>();       //学生Id列表
    private List<String> claidList = new ArrayList<>();       //班级Id列表
    private String classText = "";                           //班级名称
    private String studentText = "";                         //学生名称
    /**
     * week is a list and cycle is a single string; each is stored as given, and nothing here
     * checks one against the other.
     */
    private List<String> week = new ArrayList<>();           //周期
    private String teacherId = "";                           //主教老师Id
    private String teacherText = "";                         //主教老师名称
    private String startDate = "";                           //开始时间 或者固定课排课时间
    private String endDate = "";                             //结束时间
    private String startTime = "";                           //开始XX点XX分
    private String endTime = "";                             //结束  XX点XX分
    private String classroomId = "";                         //教室Id
    private String classroomText = "";                       //教室或者授课地点
    private String cycle = "";                               //周期
    /**
     * repeatNum is a primitive, so an unset value reads as 0 rather than null.
     */
    private int repeatNum;                                   //重复次数
    /**
     * expendcnt starts at "1" rather than "", so a bean from the no-argument constructor carries
     * "1" until setExpendcnt changes it. The full constructor overwrites it with whatever it is
     * passed, including null.
     */
    private String expendcnt = "1";                          //是否扣课时
    private String remarks = "";                             //备注
    private String assistantname ="";                     //助教
    private String assistantid = "";
    /**
     * rptype, subjectid and sname have no initializer, unlike the fields above, so their getters
     * return null until set; the full constructor does not touch them.
     */
    private String rptype;
    private String subjectid;//课程领域顶部flowing
    private String sname;//课程领域
    public String getAssistantid() {
        return assistantid;
    }

    public String getAssistantname() {
        return assistantname;
    }

    public String getCilid() {
        return cilid;
    }

    public String getCilidText() {
        return cilidText;
    }

    public List<String> getClaidList() {
        return claidList;
    }

    public String getClassText() {
        return classText;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public String getClassroomText() {
        return classroomText;
    }

    public String getCycle() {
        return cycle;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpendcnt() {
        return expendcnt;
    }

    public List<String> getOrgid() {
        return orgid;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public String getRptype() {
        return rptype;
    }

    public String getSname() {
        return sname;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<String> getStidList() {
        return stidList;
    }

    public String getStudentText() {
        return studentText;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherText() {
        return teacherText;
    }

    public List<String> getWeek() {
        return week;
    }

    public void setAssistantid(String assistantid) {
        this.assistantid = assistantid;
    }

    public void setAssistantname(String assistantname) {
        this.assistantname = assistantname;
    }

    public void setCilid(String cilid) {
        this.cilid = cilid;
    }

    public void setCilidText(String cilidText) {
        this.cilidText = cilidText;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list show through this
     * bean.
     */
    public void setClaidList(List<String> claidList) {
        this.claidList = claidList;
    }

    public void setClassText(String classText) {
        this.classText = classText;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public void setClassroomText(String classroomText) {
        this.classroomText = classroomText;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Any string is accepted here; nothing in this class checks the value.
     */
    public void setExpendcnt(String expendcnt) {
        this.expendcnt = expendcnt;
    }

    public void setOrgid(List<String> orgid) {
        this.orgid = orgid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * No range check; zero and negative counts are stored as given.
     */
    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public void setRptype(String rptype) {
        this.rptype = rptype;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStidList(List<String> stidList) {
        this.stidList = stidList;
    }

    public void setStudentText(String studentText) {
        this.studentText = studentText;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherText(String teacherText) {
        this.teacherText = teacherText;
    }

    public void setWeek(List<String> week) {
        this.week = week;
    }

    /**
     * Debug text labelled AddClassRequestVO that lists the fields from orgid through repeatNum.
     * expendcnt, remarks, the assistant fields, rptype, subjectid and sname are not printed. Lists
     * print through their own toString, so a week of ["1","3"] shows as week=[1, 3].
     */
    @Override
    public String toString() {
        return "AddClassRequestVO{" +
                "orgid=" + orgid +
                ", cilid='" + cilid + '\'' +
                ", cilidText='" + cilidText + '\'' +
                ", stidList=" + stidList +
                ", claidList=" + claidList +
                ", classText='" + classText + '\'' +
                ", studentText='" + studentText + '\'' +
                ", week=" + week +
                ", teacherId='" + teacherId + '\'' +
                ", teacherText='" + teacherText + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", classroomId='" + classroomId + '\'' +
                ", classroomText='" + classroomText + '\'' +
                ", cycle='" + cycle + '\'' +
                ", repeatNum=" + repeatNum +
                '}';
    }

    /**
     * Keeps every field at its initializer value until setters overwrite them.
     */
    public AddCourseScheduleCommitBean() {
    }

    /**
     * Each argument is assigned directly, so null strings or lists passed here replace the "" and
     * empty-list defaults. remarks, assistantname, assistantid, rptype, subjectid and sname are
     * not parameters and keep their defaults.
     */
    public AddCourseScheduleCommitBean(
            List<String> orgid,
            String cilid,
            String cilidText,
            List<String> stidList,
            List<String> claidList,
            String classText,
            String studentText,
            List<String> week,
            String teacherId,
            String teacherText,
            String startDate,
            String endDate,
            String startTime,
            String endTime,
            String classroomId,
            String classroomText,
            String cycle,
            String expendcnt,
            Integer repeatNum) {
        this.orgid = orgid;
        this.cilid = cilid;
        this.cilidText = cilidText;
        this.stidList = stidList;
        this.claidList = claidList;
        this.classText = classText;
        this.studentText = studentText;
        this.week = week;
        this.teacherId = teacherId;
        this.teacherText = teacherText;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.classroomId = classroomId;
        this.classroomText = classroomText;
        this.cycle = cycle;
        this.expendcnt = expendcnt;
        // The Integer parameter is unboxed into the int field, so passing null throws
        // NullPointerException here; Integer.valueOf(4) stores 4.
        this.repeatNum = repeatNum;
    }
}
