package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class FindClassByCourseIdResponse  extends ResponseData implements Serializable{

    /**
     * Classes for the course, null when absent. Only the outer response implements Serializable;
     * ClassBean does not.
     */
    public List<ClassBean> classList;

    public static class ClassBean {
        public String claid;
        public String courseid;
        public String claname;

    }
}
