/*
 * Contract for the course schedule's header counts and for reading and writing the punch-in mode,
 * with each call answering through its own CommonCallback type.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseTopCountInfo;
import com.brarerio.android.vgbox.bean.PunchInModeResponse;
import com.brarerio.android.vgbox.bean.ResponseData;

public interface IGetCountInfoModel {
    /**
     * 获取课程表顶部视图数据
     * */
    void getCountInfo(String orgid, CommonCallback<CourseTopCountInfo> callback);

    /**
     * 设置打卡模式
     * */
    void setPunchInMode(String punch_mode, CommonCallback<ResponseData> callback);

    /**
     * 获取打卡模式
     * */
    void getPunchInMode(CommonCallback<PunchInModeResponse> callback);
}
