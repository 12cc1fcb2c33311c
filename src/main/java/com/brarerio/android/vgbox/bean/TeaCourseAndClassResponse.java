/*
 * Wraps one DataBean whose teaCourse and teaclass lists reuse the NewCourseBean and
 * ClassOneToOneBean entry types. The field names match the keys in the sample, including the
 * lower-case teaclass.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class TeaCourseAndClassResponse extends ResponseData{


    /**
     * data : {"teaCourse":[{"tname":"体验课","ctid":"f38ae70de8ca49378d59fdfeabf11ab1"}],"teaclass":[{"claname":"一班","claid":"00091242efe745b7826de16c55b933dd","oneforone":"0"}]}
     */

    public DataBean data;

    public static class DataBean {
        public List<NewCourseBean.DataBean> teaCourse;
        public List<ClassOneToOneBean.DataBean> teaclass;
    }
}
