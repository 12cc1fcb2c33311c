/*
 * Wraps a single NewCourseBean.DataBean as data, reusing the course list's row type.
 */
package com.brarerio.android.vgbox.bean;

public class NewCourseDetailsBean extends ResponseData {
    public NewCourseBean.DataBean data;


}
