/*
 * Declares the one asynchronous call that loads a schedule's student list by ctid and reports the
 * result through a CommonCallback.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseArrangeStuListBen;

public interface IGetStuListModel {
    /*获取日程安排中学员列表*/
    void appGetStuListByCtid(String ctid, CommonCallback<CourseArrangeStuListBen> callback);
}
