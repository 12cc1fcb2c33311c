/*
 * Declares a callback-based request for a MineCollageCoursesBean, taking month, type and page
 * size, all passed as strings.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;

public interface IGetMineCollageCoursesModel {
    void getMineCollageCourses(String month, String type, String pageSize, CommonCallback<MineCollageCoursesBean> callback);
}
