/*
 * Lists the seven two-digit codes a course status string may take; as an Android StringDef it lets
 * lint flag annotated String values outside this set.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.support.annotation.StringDef;

@StringDef({
        CourseStatus.COMMON,
        CourseStatus.STALE_DATED,
        CourseStatus.ARREARAGE,
        CourseStatus.REFUND,
        CourseStatus.FINISH,
        CourseStatus.STOP,
        CourseStatus.TRANSFER})
public @interface CourseStatus {
    String COMMON = "00";//正常
    String STALE_DATED = "01";//过期
    String ARREARAGE = "02";//欠款
    String REFUND = "03";//退费
    String FINISH = "04";//结课
    String STOP = "05";//停课
    String TRANSFER = "06";//转课
}
