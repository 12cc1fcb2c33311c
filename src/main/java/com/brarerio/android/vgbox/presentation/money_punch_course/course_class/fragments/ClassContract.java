/*
 * Defines the contract between the class-list screens and their presenter. The presenter loads,
 * pins, ends, opens, deletes, edits and copies classes by class id. The views get loaded or cached
 * bean lists back, plus success or failure callbacks for each of those actions.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;

import java.util.List;

public class ClassContract {
    /**
     * Class-list screen, with callbacks for every action the presenter offers.
     */
    public interface  ClassView extends BaseListView<Presenter, List<ClassOneToOneBean.DataBean>>{
        void getCacheSuccess(List<ClassOneToOneBean.DataBean> dataBeans);

        void setTopSuccess(boolean isTop);

        void setTopFailed(boolean isTop);

        void onEndCourseSuccess();

        void onEndCourseFailed(String message);

        void onOpenCourseSuccess();

        void onDeleteClassSuccess();

        void onDeleteClassError(String errMsg);

        void onError(String msg);

        void doEditClass(ClassDetailBean.DataBean classBean);

        void doCopyClass(String bindCourse, String classId);
    }

    /**
     * One-to-one screen; beyond the base list view it adds only the cached-list callback.
     */
    public interface OneToOneView extends BaseListView<Presenter, List<ClassOneToOneBean.DataBean>>{
        void getCacheSuccess(List<ClassOneToOneBean.DataBean> dataBeans);

    }

    public interface  Presenter{
        void setTopOrCancel(String classId, boolean isTop);

        /**
         * isRefresh, state, stuName and className are passed through as given; getOTOList takes
         * the same parameters.
         */
        void getClassList(boolean isRefresh, String state, String stuName, String className);

        void getOTOList(boolean isRefresh, String state, String stuName, String className);


        void endCourse(String classId, String courseId);

        void openClassCourse(String classId);

        void deleteClass(String classId);

        void editClass(String classId);

        void copyClass(String classId);
    }
}
