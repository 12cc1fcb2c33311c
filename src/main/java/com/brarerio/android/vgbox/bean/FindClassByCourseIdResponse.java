package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class FindClassByCourseIdResponse  extends ResponseData implements Serializable{

    /**
     * Classes for the course, null when absent. The outer response implements Serializable;
     * so does ClassBean.
     */
    public List<ClassBean> classList;

    public static class ClassBean implements Serializable {
        public String claid;
        public String courseid;
        public String claname;

    }
}
