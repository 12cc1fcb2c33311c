/*
 * Pairs a view and a presenter for a paged course list: the presenter reads filter ids from the
 * view and reports results and totals back through it.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NewCourseBean;

import java.util.List;

public class AllCourseContract {
    public interface View extends BaseListView<Presenter, List<NewCourseBean.DataBean>> {
        void noMoreData(boolean noMore);
        String getStids();
        String getExcludeCourseId();

        void setCourseTotalNum(int num);
    }

    public interface Presenter {
        void getListData(boolean clear,String type, String status, String flg, String cilname, String oldornew);
    }
}
