/*
 * Defines how the course-class screen and its presenter talk: getCourseList answers through the
 * HomePageView callbacks (full list, cached list, empty, failure, total count). A separate view
 * and presenter pair handles submitting a class sort order through commit, with success or failure
 * reported back.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.NewCourseBean;

import java.util.List;

public class CourseClassContract {
    public interface HomePageView {
        void getCourseSuccess(List<NewCourseBean.DataBean> data);

        void getCacheSuccess(List<NewCourseBean.DataBean> data);

        void noData();

        void getCourseFail(String msg);

        void setCourseTotalNum(int total);
    }


    public interface Presenter {
        void getCourseList();
    }

    public interface SortClassView extends BaseView<SortClassPresenter>{
        void onSuccess();
        void onFailed();
        String getClassSort();


    }

    public interface SortClassPresenter {
        void commit();
    }
}
