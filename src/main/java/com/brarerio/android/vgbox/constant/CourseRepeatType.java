/*
 * Pairs each repeat code with its display text: 01 is 每周, 02 is 隔周 and 03 is 无. Keep each code and
 * its text in step when editing.
 */
package com.brarerio.android.vgbox.constant;

public @interface CourseRepeatType {

    //每周
    String WEEKLY = "01";
    String WEEKLY_TEXT = "每周";
    //隔周
    String EVERY_OTHER_WEEK = "02";
    String EVERY_OTHER_WEEK_TEXT = "隔周";

    //无
    String NEVER= "03";
    String NEVER_TEXT = "无";



}
