/*
 * Contract for fetching one page of leave applications, with the page number and size passed as
 * strings.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LeaveApplyListBean;

public interface ILeaveApplyListModel {

    void getLeaveApplyList(String ctid, String flg,String pageno
            ,String pagesize,CommonCallback<LeaveApplyListBean> callback);

}
