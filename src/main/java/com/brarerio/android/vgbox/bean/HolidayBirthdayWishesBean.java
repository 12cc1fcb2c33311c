/*
 * Holds one int count and two lists, one of birthday entries and one of festival entries, where
 * each entry is a plain holder of Strings and ints with a getter and setter per field. No method
 * validates, copies or derives anything. Every getter returns exactly the value last passed to its
 * setter. If that setter was never called, it returns the Java default: 0 for ints, null for
 * Strings and lists. Callers must therefore check both lists for null before iterating them.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class HolidayBirthdayWishesBean extends ResponseData {

    private int blessingsMsgNum;
    private List<BirthdayListBean> birthdayList;
    private List<FestivalListBean> festivalList;

    public List<BirthdayListBean> getBirthdayList() {
        return birthdayList;
    }

    public int getBlessingsMsgNum() {
        return blessingsMsgNum;
    }

    public List<FestivalListBean> getFestivalList() {
        return festivalList;
    }

    public void setBirthdayList(List<BirthdayListBean> birthdayList) {
        this.birthdayList = birthdayList;
    }

    public void setBlessingsMsgNum(int blessingsMsgNum) {
        this.blessingsMsgNum = blessingsMsgNum;
    }

    public void setFestivalList(List<FestivalListBean> festivalList) {
        this.festivalList = festivalList;
    }

    /**
     * Elements of birthdayList. This type does not implement Serializable, unlike
     * FestivalListBean, so handing an instance to Java serialization fails with
     * NotSerializableException.
     */
    public static class BirthdayListBean {

        private String stname;

        private int sendmsgnum;
        /**
         * The date is kept as a raw String, and no parsing or date check happens here.
         */
        private String birth_day;

        public String getBirth_day() {
            return birth_day;
        }

        public int getSendmsgnum() {
            return sendmsgnum;
        }

        public String getStname() {
            return stname;
        }

        public void setBirth_day(String birth_day) {
            this.birth_day = birth_day;
        }

        public void setSendmsgnum(int sendmsgnum) {
            this.sendmsgnum = sendmsgnum;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }
    }

    /**
     * Implementing Serializable lets a single festival entry pass through Java serialization,
     * because its fields are all Strings and ints. It declares no serialVersionUID, so the JVM
     * computes one from the class shape, and adding or removing a field changes that value.
     */
    public static class FestivalListBean implements Serializable {

        private String festival;
        private String picurl;
        private String level;
        /**
         * Kept as a raw String, like birth_day, so any date comparison needs parsing by the
         * caller.
         */
        private String festivaldate;
        private int msgcnt;
        private int id;


        public String getFestival() {
            return festival;
        }

        public String getFestivaldate() {
            return festivaldate;
        }

        public int getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public int getMsgcnt() {
            return msgcnt;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setFestival(String festival) {
            this.festival = festival;
        }

        public void setFestivaldate(String festivaldate) {
            this.festivaldate = festivaldate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMsgcnt(int msgcnt) {
            this.msgcnt = msgcnt;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }
}
