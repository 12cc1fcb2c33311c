/*
 * Contract for a paged arrangement list; GetStuCourseArrangeListModelImpl sends the second
 * argument under the key date.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;

public interface IGetStuCourseArrangeListModel {
    void getStuCourseArrangeList(String orgid, String searchcs, String pageNo, String pageSize, CommonCallback<StuCourseArrangeListBean> callback);
}
