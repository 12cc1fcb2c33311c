/*
 * Sets the contract between the attendance records screen and its presenter: the presenter loads a
 * page of records, and the view gets the list and a flag saying whether more pages remain.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;

import java.util.List;

public class AttendanceRecordsContract {
    public interface Presenter {
        void getAttendanceRecords(boolean getMore, String comefrom, String systid, String stid);
    }

    public interface View extends BaseListView<Presenter, List<PunchInRecStuResponse.DataBean>> {
        void isNoMoreData(boolean isNoMoreData);
    }
}
