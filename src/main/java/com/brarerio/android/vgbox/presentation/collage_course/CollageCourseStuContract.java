/*
 * Declares view and presenter interface pairs for the collage-course screens. Each view extends
 * BaseView or BaseListView, typed with its presenter and, for lists, with the list element type.
 * It exposes getters the presenter reads for request values, plus success or fail callbacks for
 * results. Every presenter method takes at most a showLoading flag, so all other inputs come from
 * the view's getters.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.CancelCollageCourseBean;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseDetailBean;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;

import java.util.List;

public interface CollageCourseStuContract {
    /**
     * The list result type is List<CollageExistBean.DataBean>, the same one FindExistingCourseView
     * uses.
     */
    interface CollageCourseDetailView extends BaseListView<CollageCourseDetailPresenter, List<CollageExistBean.DataBean>> {
        String getNid();

        void getOutlineSuccess(CollageCourseOutlineBean data);

        void getOutlineFail(String msg);
    }

    interface CollageCourseDetailPresenter {
        void getCollageCourseOutline();

        /**
         * The view's getNid() is the only parameter source available to this argument-less call.
         */
        void findExistingCourse();
    }

    interface FindExistingCourseView extends BaseListView<FindExistingCoursePresenter, List<CollageExistBean.DataBean>> {
        String getNid();
    }

    interface FindExistingCoursePresenter {
        /**
         * showLoading lets a caller refresh without showing a loading indicator, for example on a
         * repeat load.
         */
        void findExistingCourseOnly(boolean showLoading);
    }

    /**
     * Every request field comes from these getters as a String, except ifK12, which is a boolean.
     */
    interface StartOrAttendCollageCourseView extends BaseView<StartOrAttendCollageCoursePresenter> {
        void startSuccess(StartOrAttendBean data);

        void startFail(String msg);

        void attendSuccess(StartOrAttendBean data);

        void attendFail(String msg);

        String getAge();

        String getMoney();

        String getPhone();

        String getName();

        String getGrade();


        String getGid();

        String getSchool();

        String getOrgId();

        String getPayType();

        String getPayMethod();

        String getNid();


        String getGroupStatus();

        String getBackup();

        String getInitiator();

        String getSex();

        String getActivityFrom();

        String getUpdateTime();

        boolean ifK12();
    }

    interface StartOrAttendCollageCoursePresenter {
        /**
         * One call serves both outcomes: the view receives either the start callbacks or the
         * attend callbacks.
         */
        void startOrAttendCollageCourse();
    }

    /**
     * The body is empty, so all behavior comes from BaseListView typed with
     * MineCollageCoursesBean.DataBean.
     */
    interface GetMineCollageCoursesView extends BaseListView<GetMineCollageCoursesPresenter, List<MineCollageCoursesBean.DataBean>> {

    }

    interface GetMineCollageCoursesPresenter {
        void getMineCollageCourses(boolean showLoading);
    }

    interface GetOneCollageCourseDetailView extends BaseView<GetOneCollageCourseDetailPresenter> {
        void getCourseDetailSuccess(OneCollageCourseDetailBean.DataBean data);

        void getCourseDetailFail(String msg);

        /**
         * The arid, group and bill ids are read from the view because both presenter methods take
         * no arguments.
         */
        String getArid();

        String getGroupId();

        String getBillId();

        void cancelSuccess(CancelCollageCourseBean data);

        void cancelFail(String message);

    }

    interface GetOneCollageCourseDetailPresenter {
        void getOneCollageCourseDetail();

        /**
         * The result is reported through cancelSuccess or cancelFail on
         * GetOneCollageCourseDetailView.
         */
        void cancelCollageCourse();
    }
}
