/*
 * Holds a list of class entries whose fields are all public Strings, with no methods of its own.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ClassStuPayBean extends ResponseData {

    /**
     * cilname : 科目
     * claid : 132
     * claname : test
     * classendtime : 2019-03-07
     * classhour : 0.5
     * course : 语文,数学,英语,课程类型,科目
     * courseid : 11631994523
     * isExists : 00
     * nexttime : 2019-03-07
     * opentime : 2018-02-02
     * phase : null
     * time : 11,14,22,23,38,39,50,51,62,63,74,75,81,83
     */

    public List<DataBean> data;

    /**
     * Numeric-looking values such as classhour stay Strings, and time holds a comma-separated list
     * in the sample, so callers must split and parse them.
     */
    public static class DataBean implements Serializable {
        public String cilname;
        public String claid;
        public String claname;
        public String classendtime;
        public String classhour;
        public String course;
        public String courseid;
        public String isExists;
        public String nexttime;
        public String opentime;
        public String phase;
        public String time;
    }
}
