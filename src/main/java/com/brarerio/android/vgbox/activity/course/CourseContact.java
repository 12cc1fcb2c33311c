/*
 * Groups the view and presenter contracts for course screens as nested interfaces. A presenter
 * method takes its request parameters as strings, and each view operation has a pair of callbacks:
 * one receives a response bean on success and the other a message string on failure. The course
 * contract covers loading, refund and lack-hour checks. The record contracts cover check-in
 * records with sub-course selection, and payment records.
 */
package com.brarerio.android.vgbox.activity.course;

import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.SubCourseListBean;

public class CourseContact {

    public interface CourseIView {
        void loadDataSucessed(CourseListBean courseListBean);

        void loadFailed(String msg);


        void refundSucessed(ResponseData responseData);

        void refundFailed(String msg);


        void checkLackHour(LackHourBean responseData);

        void checkLackFailed(String msg);

    }

    public interface CourseIPresenter {
        /**
         * authid and lid are passed as plain strings, the same form the other presenters here use
         * for ids, dates and page numbers.
         */
        void requestData(String authid, String lid);


        void refund(String authid, String lid);
    }


    //报到到记录
    public interface CourseCheckRecordIView {
        void loadCheckDataSucessed(CourseCheckListBean courseListBean);

        void loadCheckFailed(String msg);


        void loadSelectSucessed(SubCourseListBean data);

        void loadSelectFailed(String s);
    }

    public interface CourseCheckIPresenter {
        void requestCheckRecord(String sid, String cid, String fromdate, String todate, String pageNo);

        void requestPayRecord(String sid, String cid, String lid, String pageNo);

        void requestSubCourseList(String lids, String compUid);
    }

//缴费记录
    public interface CoursePayRecordIView {
        void loadPayDataSucessed(CoursePayListBean courseListBean);

        void loadPayFailed(String msg);
    }


}
