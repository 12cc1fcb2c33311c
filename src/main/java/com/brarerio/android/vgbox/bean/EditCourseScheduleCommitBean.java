/*
 * Collects the values of a course-schedule add or edit form for submission: schedule and course
 * ids, students and classes, dates and times, teacher, assistant, room, repeat settings and
 * remarks. Nearly every String starts as "" and every list as an empty ArrayList, so callers can
 * append or read without null checks. sname and subjectid are the exceptions and stay null until
 * set. Most fields are public and assigned directly, while expendcnt, sname and subjectid go
 * through getters and setters.
 */
package com.brarerio.android.vgbox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists are mutable and shared by reference, so adding to stidList or week through any holder
 * changes what is submitted.
 */
public class EditCourseScheduleCommitBean {

    /**
     * 课程安排id
     **/
    public String ctID = "";

    /**
     * sdcid	String	否	逗号分隔的课程安排id字符串
     */
    public String sdcid = "";
    /**
     *  课程课次明细表id
     */
    public String exactDate = "";
    /**
     *  新增时不用传，修改时必传，全部修改传 00,仅修改当前课次传 01
     */
    public String updateType = "";
    /**
     * 删除模式：新增时不用传，修改时必传， 全部删除传 00,      仅删除当前课次传 01。
     */
    public String deleteType = "";

    /**
     * 课程名称
     */
    public String classText = "";

    /**
     * 学生id
     ***/
    public List<String> stidList = new ArrayList<>();
    /**
     * 班级id
     ***/
    public List<String> claidList = new ArrayList<>();
    /**
     * 上课周期开始
     ***/
    public String startDate = "";
    /**
     * 上课时间开始
     ***/
    public String startTime = "";
    /**
     * 上课周期结束
     ***/
    public String endDate = "";
    /**
     * 上课时间结束
     ***/
    public String endTime = "";
    /**
     * 课程Id
     ***/
    public String cilid = "";
    /**
     * 课程名称
     ***/
    public String cilidText = "";
    /**
     * 老师Id
     */
    public String teacherId = "";
    /**
     * 老师名称
     **/
    public String teacherText = "";
    /**
     * 助教Id
     **/
    public String assistantid = "";
    /**
     * 助教名称
     **/
    public String assistantname = "";
    /**
     * 教室名称
     **/
    public String classroomText = "";
    /**
     * 教室Id
     **/
    public String classroomId = "";

    /**
     * 周期模式：默认不传，01为重复模式（新增/编辑），02为不重复模式(新增课程弹窗)
     **/
    public String cycle = "";
    /**
     * 课程机构从属：数据格式：A,B,C
     **/
    public List<String> orgid = new ArrayList<>();
    /**
     * 学生名称
     **/
    public String studentText = "";
    /**
     * 所选的星期
     **/
    public List<String> week = new ArrayList<>();
    /**
     * 天数
     **/
    public int repeatNum = 0;
    /**
     * 课程周期类型 04:代表按 周  01 :代表按月  02:代表按季   03:代表按年
     **/
    public String rptype = "";
    /**
     * 备注信息
     **/
    public String remarks = "";

    /**
     * 上课老师数量
     */
    private String expendcnt = "1";
    /**
     * 课程显示名称
     */
    private String sname;
    /**
     * 课程id
     */
    private String subjectid;


    /**
     * Returns "1" unless setExpendcnt replaced it. The value is a String, not a number.
     */
    public String getExpendcnt() {
        return expendcnt;
    }

    public void setExpendcnt(String expendcnt) {
        this.expendcnt = expendcnt;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * Null until setSubjectid is called, unlike the public fields.
     */
    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }
}
