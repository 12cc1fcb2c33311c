/*
 * Declares the presenter and view roles for the course picker: the presenter loads one page of
 * courses from filter values, and the view receives the results and paging signals and supplies
 * the course id to exclude.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.select_course;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NewCourseBean;

import java.util.List;

public class SelectCourseContract {

    public interface Presenter {
        void getListData(boolean isLoadMore,String cityName,String status,String sortFlg,String cilName);
    }

    public interface View extends BaseListView<Presenter, List<NewCourseBean.DataBean>> {
        void noMoreData(boolean noMoreData);

        void setCourseTotalNum(int courseTotalNum);

        // 需要从列表中排除的课程id
        String getExcludeCourseId();
    }
}
