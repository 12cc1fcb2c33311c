/*
 * Groups course packages into two lists, effectiveList and invalidList, each holding CoursePkgBean
 * entries. A CoursePkgBean extends PunchInRequestBean and adds money, hour and status fields with
 * plain getters and setters. Its numeric fields are doubles or an int and default to zero, and the
 * rest are Strings. Which list an entry goes into is decided wherever the lists are set; this
 * class does no sorting between them.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class StuCoursePkgResponse extends ResponseData {

    /**
     * Null until setEffectiveList assigns it. It is returned as the same list reference, so a
     * caller's changes are visible here.
     */
    private List<CoursePkgBean> effectiveList;
    /**
     * Independent of effectiveList; nothing here checks that an entry appears in only one of the
     * two lists.
     */
    private List<CoursePkgBean> invalidList;

    public List<CoursePkgBean> getEffectiveList() {
        return effectiveList;
    }

    public List<CoursePkgBean> getInvalidList() {
        return invalidList;
    }

    public void setEffectiveList(List<CoursePkgBean> effectiveList) {
        this.effectiveList = effectiveList;
    }

    public void setInvalidList(List<CoursePkgBean> invalidList) {
        this.invalidList = invalidList;
    }

    /**
     * Adds package fields on top of PunchInRequestBean. Under Java serialization, fields inherited
     * from that class are written only if it is itself Serializable.
     */
    public static class CoursePkgBean extends PunchInRequestBean implements Serializable{


        private String actualmoney;
        /**
         * Stored as a double here, while StuCourseListBean keeps alllargess as a String.
         */
        private double alllargess;
        private String attendstatus;
        private String backup;
        private String cause;
        private String choose;
        /**
         * An int, so it is 0 until setClassline runs.
         */
        private int classline;
        private String consumehours;
        private String createuid;
        private String ctype;
        private String delflg;
        /**
         * Primitive doubles such as discount and everycost read 0.0 until they are set, so an
         * unset value cannot be told apart from a real zero.
         */
        private double discount;
        private double everycost;
        private String ttnameid;
        private double largess;
        /**
         * A String that is read through getAlllastmoney and written through setNowlastmoney; there
         * is no getNowlastmoney method.
         */
        private String nowlastmoney;
        private String pname;
        private String starttime;
        private String stname;
        private String ststatus;
        /**
         * The status strings usestatus, ststatus and attendstatus are stored without being
         * interpreted.
         */
        private String usestatus;

        public String getActualmoney() {
            return actualmoney;
        }

        public double getAlllargess() {
            return alllargess;
        }

        /**
         * Returns the nowlastmoney String as stored, without the two-decimal formatting that
         * StuCourseListBean.DataBean.getAlllastmoney applies.
         */
        public String getAlllastmoney() {
            return nowlastmoney;
        }

        public String getAttendstatus() {
            return attendstatus;
        }

        public String getBackup() {
            return backup;
        }

        public String getCause() {
            return cause;
        }

        public String getChoose() {
            return choose;
        }

        public int getClassline() {
            return classline;
        }

        public String getConsumehours() {
            return consumehours;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCtype() {
            return ctype;
        }

        public String getDelflg() {
            return delflg;
        }

        public double getDiscount() {
            return discount;
        }

        public double getEverycost() {
            return everycost;
        }

        public double getLargess() {
            return largess;
        }

        public String getPname() {
            return pname;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStname() {
            return stname;
        }

        public String getStstatus() {
            return ststatus;
        }

        public String getTtnameid() {
            return ttnameid;
        }

        public String getUsestatus() {
            return usestatus;
        }

        public void setActualmoney(String actualmoney) {
            this.actualmoney = actualmoney;
        }

        public void setAlllargess(double alllargess) {
            this.alllargess = alllargess;
        }

        public void setAttendstatus(String attendstatus) {
            this.attendstatus = attendstatus;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public void setChoose(String choose) {
            this.choose = choose;
        }

        public void setClassline(int classline) {
            this.classline = classline;
        }

        public void setConsumehours(String consumehours) {
            this.consumehours = consumehours;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setEverycost(double everycost) {
            this.everycost = everycost;
        }

        public void setLargess(double largess) {
            this.largess = largess;
        }

        /**
         * The only setter for nowlastmoney; this class has no setAlllastmoney method.
         */
        public void setNowlastmoney(String nowlastmoney) {
            this.nowlastmoney = nowlastmoney;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public void setTtnameid(String ttnameid) {
            this.ttnameid = ttnameid;
        }

        public void setUsestatus(String usestatus) {
            this.usestatus = usestatus;
        }
    }
}
