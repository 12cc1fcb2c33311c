/*
 * Int view types 0 to 6. No two share a value, so all seven can be separate cases in one switch.
 */
package com.brarerio.android.vgbox.constant;

public @interface CourseScheduleViewType {
    int TEACHER = 0;

    int ADDRESS = 1;

    int COURSE = 2;

    int STU = 3;

    int CLASS = 4;

    int EDIT = 5;

    int INCOMPLETE = 6;
}
