/*
 * Pairs the presenter, which loads the course data, with the view, which receives cached data,
 * fresh data, an empty result or a failure message.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import com.brarerio.android.vgbox.bean.MyCourseBean;

import java.util.List;

public class MyCourseContract {

    public interface Presenter{
        void getDataList();
    }

    public interface View{
        void getCacheSuccess(List<MyCourseBean.DataBean> dataBeanList);
        void onSuccess(List<MyCourseBean.DataBean> dataBeanList);
        void onFail(String msg);

        void noData();
        boolean isViewFinished();
    }
}
