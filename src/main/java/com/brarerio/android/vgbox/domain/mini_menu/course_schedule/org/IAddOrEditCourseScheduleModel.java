/*
 * Contract for creating and editing a scheduled course. Each method takes a commit bean as the
 * request body and reports through a CommonCallback: creation yields a StringResponseData and
 * editing yields an EditSuccessResponseData.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.AddCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.EditCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.EditSuccessResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface IAddOrEditCourseScheduleModel {
    /**
     * 课程表排课
     * 新建课程
     * */
    void addCourseSchedule(AddCourseScheduleCommitBean body, final CommonCallback<StringResponseData> callback);

    /**
     * 课程表排课
     * 修改课程
     * */
    void editCourseSchedule(EditCourseScheduleCommitBean body, final CommonCallback<EditSuccessResponseData> callback);
}
