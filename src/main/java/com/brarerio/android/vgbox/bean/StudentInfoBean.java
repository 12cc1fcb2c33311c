/*
 * Carries one StuInfoBean profile and a list of FalistBean entries, and both types carry an stid
 * field. StuInfoBean implements Serializable while FalistBean does not, so FalistBean objects
 * cannot go through Java serialization.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class StudentInfoBean extends ResponseData {

    public StuInfoBean stuInfo;
    public List<FalistBean> falist;

    public static class StuInfoBean implements Serializable {
        public String stid;
        public String relation;
        public String systid;
        public String stname;
        public String sex;
        public String age;
        public String stcode;
        public String phone;
        /**
         * closureflg, stopflg, transferflg and inviteflg are String flags, so compare them as
         * text.
         */
        public String closureflg;
        public String backup;
        public String stopflg;
        public String school;
        public String grade;
        public String hobby;
        public String evaluation;
        public String traits;
        public String expect;
        public String address;
        public String transferflg;
        public String birthday;
        public String inviteflg;
        public String picurl;
        public String notename;
    }

    public static class FalistBean {

        public String stid;
        public String uid;
        public String stname;
        public String picurl;
        public String relation;
        public String phone;
        public String identity;
    }

}
