/*
 * Declares a single call that sends a parameter map built by the caller and returns a
 * StartOrAttendBean through a callback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;

import java.util.Map;

public interface IStartOrAttendCollageCourseModel {
    void startOrAttendCollageCourse(Map<String,String> params, CommonCallback<StartOrAttendBean> callback);
}
