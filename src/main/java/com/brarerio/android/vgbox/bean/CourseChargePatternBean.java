/*
 * Response carrying an ArrayList of CourseModeBean entries, null until set.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;

//课程模式
public class CourseChargePatternBean extends ResponseData {

    public ArrayList<CourseModeBean> data;
}
