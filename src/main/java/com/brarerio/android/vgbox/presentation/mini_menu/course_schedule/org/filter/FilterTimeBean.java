/*
 * Time filter value stored under FilterType.TYPE_TIME; CourseSchemeFilterPopWindow reads its
 * startTime and endTime.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter;

/**
 * 功能描述:上课时间选择获取的返回参数
 */

public class FilterTimeBean extends FilterBean {

    /**
     * 对应TYPE_SELECT
     */
    public String startTime;
    public String endTime;

    /**
     * 对应TYPE_SINGLE_DAY
     */
    public String minTime;
    /**
     * 对应TYPE_SINGLE_DAY
     */
    public String maxTime;

}
