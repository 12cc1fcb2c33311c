/*
 * Abstract base for attendance detail fragments. It lets the host screen drive each page's filter,
 * sort order and data through one shared type, without knowing the concrete fragment.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail;

import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.fragment.FragmentBase;

@SuppressWarnings("unused")
public abstract class AttendanceRecDetailFragment extends FragmentBase {

    /**
     * 刷新数据
     */
    public abstract void refreshData();

    /**
     * 设置排序规则
     */
    public abstract void setSortflg(boolean isTimeAsc);

    /**
     * 设置班级id
     */
    public abstract void setClaid(String claid);

    /**
     * 更新数据
     */
    public abstract void updateData(StuAttendanceResponse.DataBean dataBean);

}
