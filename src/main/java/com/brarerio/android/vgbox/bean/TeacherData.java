/*
 * Wraps one Serializable DataBean holding a teacher's profile, class and contact fields, all
 * Strings including age, birthday and seniority.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class TeacherData extends ResponseData {

    public DataBean data;

    /**
     * Every field is a String, so numeric-looking values need parsing before any arithmetic.
     */
    public static class DataBean implements Serializable {

        public String introduction;
        public String age;
        public String cilname;
        public String inviteflg;
        public String birthday;
        public String sex;
        public String claid;
        public String name;
        public String label;
        public String claname;
        public String number;
        public String ridchildren;
        public String picurl;
        public String seniority;
        public String tecphone;
        public String qualification;
        public String notesname;
        public String tecstyle;
        public String uid;
        public String tecschool;
    }
}
