/*
 * Collects the contracts between the course screens and their presenter. Presenter interfaces take
 * string ids and paging values and start requests. Each view interface receives either a parsed
 * bean on success or a message string on failure. CoursePressenter implements both presenter
 * interfaces.
 */
package com.brarerio.android.vgbox.activity.cuurse;

import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SubCourseListBean;

/**
 * 课程消耗
 */
public class CourseContact {

    public interface CourseIPresenter{
        void requestData(String stdId);
        void refund(String stid, String money);
        void Lack(String claname, String stid);
    }

    public interface CourseIView{
        void loadDataSucessed(CourseListBean listBean);
        void loadFailed(String e);

        void refundSucessed(ResponseData data);
        void refundFailed(String e);
    }

    /**
     * pageNo is passed as a string and is sent unchanged as a request parameter.
     */
    public interface CourseCheckIPresenter{
        void requestCheckRecord(String stId, String stdId, String pageNo, String claname, String subcourse);
        void requestPayRecord(String stId, String stdId, String pageNo, String claname);
        void requestSubCourseList(String s, String stdId);
    }

    public interface CoursePayRecordIView{
        void loadPayDataSucessed(CoursePayListBean checkListBean);
        void loadPayFailed(String msg);
    }

    /**
     * Check-record results and the sub-course selection list are both delivered to this one view.
     */
    public interface CourseCheckRecordIView{
        void loadCheckDataSucessed(CourseCheckListBean checkListBean);
        void loadCheckFailed(String msg);

        void loadSelectSucessed(SubCourseListBean subCourseListBean);
        void loadSelectFailed(String msg);
    }


    public interface CourseAcapterView{
        void checkLackHour(LackHourBean bean);
        void checkLackFailed(String e);
    }
}
