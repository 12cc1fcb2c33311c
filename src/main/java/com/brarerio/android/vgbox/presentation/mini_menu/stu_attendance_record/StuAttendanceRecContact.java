/*
 * Defines the contract between the student attendance record view and its presenter. Each of the
 * three presenter requests answers through a matching success and failure pair on the view. The
 * view's getters supply the request parameters.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;

import java.util.List;

public class StuAttendanceRecContact {

    public interface StuAttendanceRecView extends BaseView<StuAttendanceRecPresenter> {

        void onGetStuInfoSuccess(AttendanceRecStuInfo attendanceRecStuInfo);

        void onGetStuInfoFailed(String msg);

        void onGetAllStuInfoSuccess(List<OrgRelationStuInfo.StdInfoBean> stdInfo);

        void onGetAllStuInfoFailed(String msg);

        void onGetStuOrgClassesDataSuccess(AllOrgClassInfo data);

        void onGetStuOrgClassesDataFailed(String msg);

        /**
         * A null getter value leaves that parameter out of the request. A null getStid stops
         * requestData, and a null getSystid stops getStuOrgClassesData.
         */
        String getStPhone();

        String getStid();
        String getClaid();

        String getOrgid();

        String getflg();

        String getSystid();
    }

    public interface StuAttendanceRecPresenter {

        /**
         * Reports through onGetStuInfoSuccess or onGetStuInfoFailed. The next two requests report
         * through onGetAllStuInfo and onGetStuOrgClassesData.
         */
        void requestData();

        void getStuAllIndentiesInfo();

        void getStuOrgClassesData();
    }
}
