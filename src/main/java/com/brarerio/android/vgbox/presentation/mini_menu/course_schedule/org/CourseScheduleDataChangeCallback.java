/*
 * Callback contract for course-schedule hosts that adds a row-count change notification to the
 * fragment data-change callback.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;

public interface CourseScheduleDataChangeCallback extends OnFragmentDataChangeCallback {

    void onRawNumChange(int rawNum, int viewRadio);

}
