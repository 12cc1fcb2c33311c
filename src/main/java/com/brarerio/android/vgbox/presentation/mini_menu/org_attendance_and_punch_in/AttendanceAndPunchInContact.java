/*
 * Groups the contracts for the attendance and punch-in screens. There is one model plus presenter
 * and view pairs for the punch-in mode, the class-or-single list, records by class or by student,
 * and records by teacher. Each model method takes a request parameter map and reports its result
 * through a CommonCallback typed to its response bean. The list views supply query inputs such as
 * flag, type, keywords and closure flag, and they receive page results with an isOver flag, along
 * with empty, no-more and failure callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassOrSingleResponse;
import com.brarerio.android.vgbox.bean.PunchInRecByTeaResponse;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;

import java.util.List;
import java.util.Map;

public class AttendanceAndPunchInContact {
    /**
     * Each method is asynchronous, so its result arrives later through the callback and not as a
     * return value.
     */
    public interface AttendanceAndPunchInModel {
        void getClassOrSingleList(Map<String, String> map, CommonCallback<ClassOrSingleResponse> callback);
        void getRecByClass(Map<String, String> map, CommonCallback<PunchInRecClassResponse> callback);
        void getRecByTea(Map<String, String> map, CommonCallback<PunchInRecByTeaResponse> callback);
        void getRecordByStu(Map<String, String> map, CommonCallback<PunchInRecStuResponse> callback);
    }

    public interface AttendanceAndPunchInView extends BaseView<AttendanceAndPunchInPresenter> {
        void onFailed(String failMsg);
        void getPunchInModeSuccess(String flg);
        /**
         * Reports the outcome of a mode change as a success flag together with a message.
         */
        void onResult(boolean isSuccess, String msg);
    }

    public interface AttendanceAndPunchInPresenter {
        void getPunchInMode();
        void setPunchInMode(String stat);
    }

    public interface ClassOrSinglePresenter extends BaseListInterfacePresenter {
    }

    /**
     * Through BaseListView, this view's list data is typed as a list of
     * ClassOrSingleResponse.DataBean.
     */
    public interface ClassOrSingleView extends BaseListView<ClassOrSinglePresenter, List<ClassOrSingleResponse.DataBean>> {
        String getFlg();
        String getKeyWords();
        String getClosureflg();
    }

    public interface AttendanceRecPresenter extends BaseListInterfacePresenter {
    }

    /**
     * A single view serves both class and student records, with a separate success callback for
     * each bean type.
     */
    public interface AttendanceRecView extends BaseView<AttendanceRecPresenter> {
        String getFlg();
        boolean isByClassType();
        String getType();
        String getKeyWords();
        void getStuListDataSuccess(List<PunchInRecStuResponse.DataBean> list, boolean isOver);
        void getClassListDataSuccess(List<PunchInRecClassResponse.DataBean> list, boolean isOver);
        void noData();
        void noMoreData();
        void getListDataFail(String errmsg);
        String getClosureflg();
        /**
         * Receives a total row count, which is separate from the size of any page that has been
         * delivered.
         */
        void onTotalRowsNum(int totalNum);
    }

    public interface AttendanceRecByTeaPresenter extends BaseListInterfacePresenter {
    }

    public interface AttendanceRecByTeaView extends BaseView<AttendanceRecByTeaPresenter> {
        String getFlg();
        String getType();
        String getKeyWords();
        void getListDataSuccess(List<PunchInRecByTeaResponse.DataBean> list, boolean isOver);
        void noData();
        void noMoreData();
        void getListDataFail(String errmsg);
        void onTotalRowsNum(int totalNum);
    }
}
