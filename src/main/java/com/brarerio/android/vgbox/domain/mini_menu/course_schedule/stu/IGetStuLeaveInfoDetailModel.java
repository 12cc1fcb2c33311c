/*
 * Contract for loading one leave record's details, filtered by student, flag, leave id and
 * organization, and for cancelling a leave application by its id; results arrive through
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;

public interface IGetStuLeaveInfoDetailModel {

    void getLeaveInfoDetail(String stid, String flg, String leaveid
            , String orgid,CommonCallback<StuLeaveInfoDetailAndOrgAdjustCourseDetailBean> callback);


    void doCancelLeaveApply(String leaveid,CommonCallback<StringResponseData> callback);

}
