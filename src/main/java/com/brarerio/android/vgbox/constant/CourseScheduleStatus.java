/*
 * Status codes for a scheduled lesson, each with its display text. The codes run 00, 01, 03, 04
 * and 05, so 02 matches no constant here.
 */
package com.brarerio.android.vgbox.constant;

public @interface CourseScheduleStatus {
    //完课确认
    String FINISH_CONFIRM = "00";
    String FINISH_CONFIRM_TEXT = "完课确认";

    //已完课
    String ALREADY_FINISH = "01";
    String ALREADY_FINISH_TEXT = "已完课";
    /**
     * A second label for the same ALREADY_FINISH code, so one status can be shown with either
     * text.
     */
    String ALREADY_FINISH_TEXT_2 = "已确认";

    //被取消
    String CANCELED = "03";
    String CANCELED_TEXT = "被取消";

    //计划中
    String PLANING = "04";
    String PLANING_TEXT = "计划中";

    //进行中
    String IN_PROGRESS = "05";
    String IN_PROGRESS_TEXT = "进行中";


}
