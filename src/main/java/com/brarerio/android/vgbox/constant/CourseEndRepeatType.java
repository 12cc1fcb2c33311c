/*
 * Codes 00 to 03 say how a course's repetition ends: by week, by month, by session count or by end
 * time.
 */
package com.brarerio.android.vgbox.constant;

public @interface CourseEndRepeatType {
    //按周重复
    String BY_WEEK = "00";
    //按月重复
    String BY_MONTH = "01";
    //按节次重复
    String BY_SECOND = "02";
    //按结束时间重复
    String BY_END_TIME = "03";
}
