/*
 * Holds the details of one enrolment prospect returned in a response: contact data, age and
 * birthday, school and grade, course and class choices, follow-up owner and status, lock state,
 * sign-up money and audit fields. The outer bean wraps a single EnrolStudentBean, reached through
 * getEnrolStudent and setEnrolStudent. EnrolStudentBean is plain data. Each private field has
 * exactly one getter and one setter that pass the value through unchanged, with no parsing,
 * validation or derived values. Every field except signupmoney and lockuid is a String, so
 * numbers, dates and status codes arrive as raw text that callers must parse or compare
 * themselves.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class EnrollManageFollowRecordDetailsBean extends ResponseData {


    /**
     * Null until assigned. Check it before calling any EnrolStudentBean getter.
     */
    private EnrolStudentBean enrolStudent;

    public EnrolStudentBean getEnrolStudent() {
        return enrolStudent;
    }

    public void setEnrolStudent(EnrolStudentBean enrolStudent) {
        this.enrolStudent = enrolStudent;
    }

    /**
     * Implements Serializable, so it can be written with Java serialization on its own. This
     * succeeds only while lockuid holds null or a Serializable object; any other value makes
     * writeObject throw NotSerializableException.
     */
    public static class EnrolStudentBean implements Serializable {

        private String address;
        /**
         * age and agemonth are separate strings. Nothing here keeps them consistent with birthday,
         * so each must be read or updated on its own.
         */
        private String age;
        private String agemonth;
        private String birthday;
        private String birthmsg;
        private String cilid;
        private String ciltype;
        private String claname;
        private String createtime;
        private String createuid;
        private String customcontent;
        /**
         * Status codes such as delflg, estatus, followstatus, lockflg and studentstatus are stored
         * as raw strings with no constants or helpers here. Callers must compare exact values.
         */
        private String delflg;
        private String ename;
        private String enrstucilcontent;
        private String entrytype;
        private String estatus;
        private String fid;
        /**
         * followname and followuid are independent fields. Setting one does not update the other,
         * so keep them paired when changing the follower.
         */
        private String followname;
        private String followstatus;
        private String followuid;
        private String grade;
        private String hobby;
        private String id;
        private String lockflg;
        /**
         * Typed Object rather than String, so its runtime type depends on what was assigned. Cast
         * only after an instanceof check.
         */
        private Object lockuid;
        private String orgid;
        private String origin;
        private String phone;
        private String priority;
        private String qqnumber;
        private String remarks;
        private String school;
        private String sex;
        private String signupclaname;
        /**
         * A double, so amounts like 0.1 are not exact; sum or compare with rounding. An unset
         * value reads as 0.0, the same as a real zero.
         */
        private double signupmoney;
        private String studentstatus;
        private String systemstu;
        private String updatetime;
        private String updateuid;
        private String wxnumber;
        private String wxpicurl;

        /**
         * Getters hand back stored values unchanged. A null field stays null rather than becoming
         * an empty string.
         */
        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getAgemonth() {
            return agemonth;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBirthmsg() {
            return birthmsg;
        }

        public String getCilid() {
            return cilid;
        }

        public String getCiltype() {
            return ciltype;
        }

        public String getClaname() {
            return claname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCustomcontent() {
            return customcontent;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getEname() {
            return ename;
        }

        public String getEnrstucilcontent() {
            return enrstucilcontent;
        }

        public String getEntrytype() {
            return entrytype;
        }

        public String getEstatus() {
            return estatus;
        }

        public String getFid() {
            return fid;
        }

        public String getFollowname() {
            return followname;
        }

        public String getFollowstatus() {
            return followstatus;
        }

        public String getFollowuid() {
            return followuid;
        }

        public String getGrade() {
            return grade;
        }

        public String getHobby() {
            return hobby;
        }

        public String getId() {
            return id;
        }

        public String getLockflg() {
            return lockflg;
        }

        public Object getLockuid() {
            return lockuid;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOrigin() {
            return origin;
        }

        /**
         * phone, qqnumber and wxnumber are plain strings with no format checks, so any text stored
         * in them is returned as is.
         */
        public String getPhone() {
            return phone;
        }

        public String getPriority() {
            return priority;
        }

        public String getQqnumber() {
            return qqnumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSchool() {
            return school;
        }

        public String getSex() {
            return sex;
        }

        public String getSignupclaname() {
            return signupclaname;
        }

        public double getSignupmoney() {
            return signupmoney;
        }

        public String getStudentstatus() {
            return studentstatus;
        }

        public String getSystemstu() {
            return systemstu;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public String getWxnumber() {
            return wxnumber;
        }

        public String getWxpicurl() {
            return wxpicurl;
        }

        /**
         * Setters store exactly what they receive, including null or empty strings, with no
         * trimming or checks.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAgemonth(String agemonth) {
            this.agemonth = agemonth;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBirthmsg(String birthmsg) {
            this.birthmsg = birthmsg;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public void setCiltype(String ciltype) {
            this.ciltype = ciltype;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        /**
         * createuid, createtime, updateuid and updatetime are separate fields. No setter stamps
         * the time or user automatically.
         */
        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setCustomcontent(String customcontent) {
            this.customcontent = customcontent;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public void setEnrstucilcontent(String enrstucilcontent) {
            this.enrstucilcontent = enrstucilcontent;
        }

        public void setEntrytype(String entrytype) {
            this.entrytype = entrytype;
        }

        public void setEstatus(String estatus) {
            this.estatus = estatus;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFollowname(String followname) {
            this.followname = followname;
        }

        public void setFollowstatus(String followstatus) {
            this.followstatus = followstatus;
        }

        public void setFollowuid(String followuid) {
            this.followuid = followuid;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        /**
         * id is not checked for empty or duplicate values. Changing it on a shared instance
         * changes what every holder of that reference sees.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setLockflg(String lockflg) {
            this.lockflg = lockflg;
        }

        /**
         * Accepts any object. Store only Serializable values or null, or serializing this bean
         * fails.
         */
        public void setLockuid(Object lockuid) {
            this.lockuid = lockuid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setQqnumber(String qqnumber) {
            this.qqnumber = qqnumber;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignupclaname(String signupclaname) {
            this.signupclaname = signupclaname;
        }

        public void setSignupmoney(double signupmoney) {
            this.signupmoney = signupmoney;
        }

        public void setStudentstatus(String studentstatus) {
            this.studentstatus = studentstatus;
        }

        public void setSystemstu(String systemstu) {
            this.systemstu = systemstu;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public void setWxnumber(String wxnumber) {
            this.wxnumber = wxnumber;
        }

        public void setWxpicurl(String wxpicurl) {
            this.wxpicurl = wxpicurl;
        }
    }
}
