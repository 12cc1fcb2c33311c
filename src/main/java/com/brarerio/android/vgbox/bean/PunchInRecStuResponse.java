/*
 * List response whose rows describe one student's lesson record. A row holds ids for student,
 * class, teacher and payment, plus dates, counts and the flag strings inherited from
 * PunchInRecResponse.DataBean. Every row field is public and also has a getter and setter that
 * read or write that same field with no check or conversion. The two access routes are therefore
 * interchangeable. This row is the base of the class-level row in PunchInRecClassResponse, so
 * fields added here appear there too.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class PunchInRecStuResponse extends ListResponseData {

    public List<DataBean> data;

    /**
     * Inherits type, closureflg, refundflg, isAdjust, transferflg and stopflg from the parent row.
     * None of them is redeclared here, so no field is hidden.
     */
    public static class DataBean extends PunchInRecResponse.DataBean implements Serializable {

        public String stdid;
        /**
         * Held as a double so fractional amounts are kept. It defaults to 0.0 when never set.
         */
        public double expendcnt;
        public String cilname;
        public String classroom;//教室 		string
        public String ctid;//班级时间段 		string
        public String typesign; //1班级课程 0系列课程
        public String updatetime  ; // 	更新时间	string
        public String tid  ;// 	老师id	string
        public String stname  ;// 	学生名称	string
        public String backup; //消课备注	 	string
        public String sthid   ;// 	学生附属身份证id	string
        public String subjectid 	 ;// 科目	string	 	否
        public String createtime  ; // 	创建时间	string
        /**
         * Int count defaulting to 0, so callers cannot tell a missing value from zero.
         */
        public int pkgsize; //消课套餐大小
        public String sname  ;// 	支出名称	string
        public String createuid  ;// 	用户id	string
        public String lesdate; //课程日期	 	string
        public String orgid ; // 	机构id	string
        public String claid   ;// 	班级id	string
        public String courseid;
        public String paymentpackagename; //套餐名称	 	string
        public String stid; //学生id	 	string
        public String teaName;//老师名称	 	string
        /**
         * attendType and punchstatus are separate fields, and neither is derived from the other
         * here. Code that sets one must set the other itself if both are read.
         */
        public String attendType;//签到类型 00签到 01请假 02调课 是否是调课用课标记，如果是支出科目，则此字段为1
        public String paymentid ; //	 	支出id和套餐id
        public String punchstatus ; // 	是否打卡签到调课标记 00签到 01请假   03消课
        public String delflg ; // 	打卡签到删除标记 0正常 1删除   1已删除
        /**
         * className and cilname are distinct fields with separate accessors; setting one leaves
         * the other unchanged.
         */
        public String className;
        public String back ;//有课包且多老师，扣费老师对应的消学分idsingleid
        public String singleid ;// 	单个学生的消课记录id和班级的共同学员课id和班级消课
        public String backupCode;//课程内容
        public String oneforone; //是否是补课单 1补课；默认0
        public String tecphone;//	老师电话	string
        /**
         * A per-row int, set like any other field; nothing here fills it from the list size.
         */
        public int recordTotalNum;

        /**
         * The getters below return fields as stored and apply no default, so unset strings come
         * back as null.
         */
        public String getAttendType() {
            return attendType;
        }

        public String getBack() {
            return back;
        }

        public String getBackup() {
            return backup;
        }

        public String getBackupCode() {
            return backupCode;
        }

        public String getCilname() {
            return cilname;
        }

        public String getClaid() {
            return claid;
        }

        public String getClassName() {
            return className;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCtid() {
            return ctid;
        }

        public String getDelflg() {
            return delflg;
        }

        /**
         * Returns the double as stored; a value never set reads 0.0.
         */
        public double getExpendcnt() {
            return expendcnt;
        }

        public String getLesdate() {
            return lesdate;
        }

        public String getOneforone() {
            return oneforone;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPaymentid() {
            return paymentid;
        }

        public String getPaymentpackagename() {
            return paymentpackagename;
        }

        public int getPkgsize() {
            return pkgsize;
        }

        public String getPunchstatus() {
            return punchstatus;
        }

        /**
         * Returns whatever was set on this row; it is not derived from data.size().
         */
        public int getRecordTotalNum() {
            return recordTotalNum;
        }

        public String getSingleid() {
            return singleid;
        }

        public String getSname() {
            return sname;
        }

        public String getStdid() {
            return stdid;
        }

        public String getSthid() {
            return sthid;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getSubjectid() {
            return subjectid;
        }

        public String getTeaName() {
            return teaName;
        }

        public String getTecphone() {
            return tecphone;
        }

        public String getTid() {
            return tid;
        }

        public String getTypesign() {
            return typesign;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        /**
         * The setters below store values unchanged, with no trimming, null check or validation
         * against the code sets in the field comments.
         */
        public void setAttendType(String attendType) {
            this.attendType = attendType;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setBackupCode(String backupCode) {
            this.backupCode = backupCode;
        }

        public void setCilname(String cilname) {
            this.cilname = cilname;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setCtid(String ctid) {
            this.ctid = ctid;
        }

        /**
         * Only stores the flag; this call removes no row from any list.
         */
        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setExpendcnt(double expendcnt) {
            this.expendcnt = expendcnt;
        }

        public void setLesdate(String lesdate) {
            this.lesdate = lesdate;
        }

        public void setOneforone(String oneforone) {
            this.oneforone = oneforone;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPaymentid(String paymentid) {
            this.paymentid = paymentid;
        }

        public void setPaymentpackagename(String paymentpackagename) {
            this.paymentpackagename = paymentpackagename;
        }

        /**
         * Accepts any int, including negatives.
         */
        public void setPkgsize(int pkgsize) {
            this.pkgsize = pkgsize;
        }

        public void setPunchstatus(String punchstatus) {
            this.punchstatus = punchstatus;
        }

        /**
         * Any int is kept, and it is never compared with the row count here.
         */
        public void setRecordTotalNum(int recordTotalNum) {
            this.recordTotalNum = recordTotalNum;
        }

        public void setSingleid(String singleid) {
            this.singleid = singleid;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setStdid(String stdid) {
            this.stdid = stdid;
        }

        public void setSthid(String sthid) {
            this.sthid = sthid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setSubjectid(String subjectid) {
            this.subjectid = subjectid;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public void setTecphone(String tecphone) {
            this.tecphone = tecphone;
        }

        /**
         * Writes the tid declared in this row class; the parent row declares no tid, so there is
         * only one such field.
         */
        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
