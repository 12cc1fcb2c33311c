/*
 * Attendance status codes kept as string constants. Source retention means the annotation is
 * dropped after compiling.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AttendStatus {
    String STATUS_ATTEND = "01";         // 出席
    String STATUS_LEAVE = "02";           // 请假
    String STATUS_OBSENCE = "03";

    String STATUS_ATTEND_ONLY = "04";
}
