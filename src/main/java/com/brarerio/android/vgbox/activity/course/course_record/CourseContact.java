/*
 * Groups the contracts for the course record screen. Two paged list views expose filter values
 * (stid, filter type, class name, payment id) that presenters read when building requests. A
 * separate view, presenter and callback trio loads course package names for a stid.
 */
package com.brarerio.android.vgbox.activity.course.course_record;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;

import java.util.List;

/**
 * activity_course_record 的 p和v 相关接口的集合
 *
 */
public class CourseContact {

    public interface CoursePayRecordIView extends BaseListView<CoursePayIPresenter, CoursePayListBean> {
        String getStid();

        String getFilyerType();

        String getClaname();

        String getPaymentid();//根据课程包id 筛选，可以为null
    }

    public interface CourseCheckRecordIView extends BaseListView<CourseCheckIPresenter,List<CourseCheckListBean.DataBean>>{
        String getStid();

        String getFilyerType();

        String getClaname();//根据班级筛选，可以为null
    }

    public interface CourseCheckIPresenter  {
        /**
         * true requests the next page and false restarts from the first page.
         */
        void requestCheckRecord(boolean isLoadMore);
    }
    public interface CoursePayIPresenter  {
        void requestPayRecord(boolean isLoadMore);
    }

    public interface ICourseRecordBiz {
        /**
         * The result arrives asynchronously through the CommonCallback rather than as a return
         * value.
         */
        void doGetCoursePkgNameList(String leavestid, CommonCallback<List<CoursePkgNameResponse.DataBean>> callback);
    }

    public interface ICoursePkgNameView {
        void getCoursePkgNameListSuccess(List<CoursePkgNameResponse.DataBean> dataBeans);

        void getCoursePkgNameListFailed(String errmsg);

        /**
         * Supplies the stid the name list is loaded for.
         */
        String getStid();
    }

    public interface ICoursePkgNamePresenter {
        void getCoursePkgNameList();
    }

    public interface ICoursePkgNameChangeCallBack {
        void getCoursePkgNameListSuccess(List<CoursePkgNameResponse.DataBean> dataBeans);
    }
}
