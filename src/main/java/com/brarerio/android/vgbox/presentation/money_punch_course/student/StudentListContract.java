/*
 * Defines the two interfaces the student list screen is split into: a list view, based on
 * BaseListView over a list of DataBean, that also accepts cached rows and a more-data flag, and a
 * presenter that loads the list either as a refresh or as the next page, optionally within a time
 * range, and assigns a student to a class with the result delivered through a CommonCallback.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentListBean;

import java.util.List;

public class StudentListContract {
    public interface View extends BaseListView<Presenetr, List<StudentListBean.DataBean>> {
        /**
         * 获取缓存成功
         * @param list 缓存列表数据
         */
        void getCacheSuccess(List<StudentListBean.DataBean> list);

        /**
         * Takes a hasMoreData flag despite the method name, so callers pass whether further pages
         * exist.
         */
        void noMoreData(boolean hasMoreData);
    }

    /**
     * Presenter side of the contract, with its name spelled as it stands in the code; the two
     * getStudentList overloads differ only by the time range arguments.
     */
    public interface Presenetr {
        /**
         * 请求学员管理列表数据
         * @param isRefresh true刷新，false加载更多
         */
        void getStudentList(boolean isRefresh, String sval, String sort, String cmflg, String version);

        /**
         * 请求学员管理列表数据
         * @param isRefresh true刷新，false加载更多
         */
        void getStudentList(boolean isRefresh, String sval, String sort, String cmflg, String version, String startTime, String endTime);

        /**
         * 分配班级
         * @param stuid 学员ID
         * @param clasid 班级ID
         * @param courseid 班级里的课程ID
         */
        void stuAllotClass(String stuid, String clasid, String courseid, CommonCallback<ResponseData> callback);
    }
}
