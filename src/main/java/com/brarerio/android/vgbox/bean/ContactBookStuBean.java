/*
 * Models a response with one student's basic details and a list of festival entries. The top-level
 * data is a single DataBean that nests one BasicInfoBean and a list of FestivalListBean records.
 * Every member is a plain field with a getter and setter, so values pass through unchanged, and
 * unset fields read as null or 0. Reaching a student's details means going from getData to
 * getBasicInfo, and either step can return null.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ContactBookStuBean extends ResponseData{

    /**
     * A single DataBean, not a list; null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the one student record with its list of festival entries.
     */
    public static class DataBean {

        /**
         * Null when the response carried no student details.
         */
        private BasicInfoBean basicInfo;
        /**
         * Festival entries in stored order; may be null if never set.
         */
        private List<FestivalListBean> festivalList;

        public BasicInfoBean getBasicInfo() {
            return basicInfo;
        }

        public void setBasicInfo(BasicInfoBean basicInfo) {
            this.basicInfo = basicInfo;
        }

        public List<FestivalListBean> getFestivalList() {
            return festivalList;
        }

        public void setFestivalList(List<FestivalListBean> festivalList) {
            this.festivalList = festivalList;
        }

        /**
         * Student details, all kept as strings, including age and birthday, so no date or number
         * parsing happens here.
         */
        public static class BasicInfoBean {

            private String stid;
            private String sex;
            private String age;
            private String birthday;
            private String createtime;
            private String stflg;
            private String stname;
            private String claname;
            private String picurl;
            private String birthmsg;
            private String sendphone;
            private String claid;

            public String getStid() {
                return stid;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getStflg() {
                return stflg;
            }

            public void setStflg(String stflg) {
                this.stflg = stflg;
            }

            public String getStname() {
                return stname;
            }

            public void setStname(String stname) {
                this.stname = stname;
            }

            public String getClaname() {
                return claname;
            }

            public void setClaname(String claname) {
                this.claname = claname;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getBirthmsg() {
                return birthmsg;
            }

            public void setBirthmsg(String birthmsg) {
                this.birthmsg = birthmsg;
            }

            public String getSendphone() {
                return sendphone;
            }

            public void setSendphone(String sendphone) {
                this.sendphone = sendphone;
            }

            public String getClaid() {
                return claid;
            }

            public void setClaid(String claid) {
                this.claid = claid;
            }
        }

        /**
         * One dated entry of the festival list; each field is copied in and out without checks.
         */
        public static class FestivalListBean {

            /**
             * Numeric id; 0 when unset.
             */
            private int id;
            private String festival;
            /**
             * Date kept as text in whatever format was stored.
             */
            private String festivaldate;
            /**
             * Compared as a string, so code that tests it must match the exact two-character codes
             * noted beside it.
             */
            private String level;	   //01查节日  04生日 
            private String picurl;
            /**
             * int counter; 0 when unset.
             */
            private int msgcnt;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFestival() {
                return festival;
            }

            public void setFestival(String festival) {
                this.festival = festival;
            }

            public String getFestivaldate() {
                return festivaldate;
            }

            public void setFestivaldate(String festivaldate) {
                this.festivaldate = festivaldate;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public int getMsgcnt() {
                return msgcnt;
            }

            public void setMsgcnt(int msgcnt) {
                this.msgcnt = msgcnt;
            }
        }
    }
}
