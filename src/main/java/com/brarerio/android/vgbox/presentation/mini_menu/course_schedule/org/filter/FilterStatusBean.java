package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter;

/**
 * 功能描述:选择签到状态的返回参数
 */

public class FilterStatusBean extends FilterBean {
}
