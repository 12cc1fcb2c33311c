/*
 * Groups the view and presenter interfaces for the collage course screens into MVP pairs. Each
 * view exposes the inputs its presenter reads, such as ids, form values or a commit bean, and
 * receives success or failure callbacks. Each presenter exposes one or two actions that start the
 * work. The list-style views extend BaseListView with a List of CollageExistBean.DataBean as their
 * data, and the others extend BaseView typed with their presenter.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import com.brarerio.android.vgbox.base.BaseListView;
import com.brarerio.android.vgbox.base.BaseView;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;

import java.util.List;

public interface CollageCourseContract {
    /** 合班课程 - 详情 */
    interface CollageCourseDetailView extends BaseListView<CollageCourseDetailPresenter, List<CollageExistBean.DataBean>> {
        String getNid();

        void getOutlineSuccess(CollageCourseOutlineBean bean);

        void getOutlineFail(String errorMsg);
    }

    /** 合班课程 - 详情 */
    interface CollageCourseDetailPresenter {
        /** 获取合班课程大纲 */
        void getCollageCourseOutline();

        /** 查询已合班情况 */
        void findExistingCourse();
    }

    /** 查询已合班情况 */
    interface FindExistingCourseView extends BaseListView<FindExistingCoursePresenter, List<CollageExistBean.DataBean>> {
        String getNid();
    }

    /** 查询已合班情况 */
    interface FindExistingCoursePresenter {
        void findExistingCourseOnly();
    }

    /** 课程发布 */
    interface CommitCourseView extends BaseView<CommitCoursePresenter> {
        /**
         * The whole submission is handed over as a single bean rather than field by field.
         */
        CollageCourseCommitBean getCommitBean();

        void commitSuccess();

        void commitFail(String errorMsg);
    }

    /** 课程发布 */
    interface CommitCoursePresenter {
        void commitCourse();
    }

    /** 发起 / 参与合班课程 */
    interface StartOrAttendCollageCourseView extends BaseView<StartOrAttendCollageCoursePresenter> {
        /**
         * The getters from here to getName supply each field of the start or attend request as a
         * separate string.
         */
        String getGid();

        String getInitiator();

        String getGroupStatus();

        String getNid();

        String getSex();

        String getAge();

        String getPhone();

        String getOrgId();

        String getActivityFrom();

        String getMoney();

        String getPayType();

        String getPayMethod();

        String getName();

        /**
         * Outcomes are reported through separate success and failure pairs for starting and for
         * attending.
         */
        void startSuccess(StartOrAttendBean startBean);

        void startFail(String errorMsg);

        void attendSuccess(StartOrAttendBean attendBean);

        void attendFail(String errorMsg);
    }

    /** 发起 / 参与合班课程 */
    interface StartOrAttendCollageCoursePresenter {
        /**
         * One entry point covers both starting and attending, and the view callback pair that gets
         * called tells the two apart.
         */
        void startOrAttendCollageCourse();
    }
}
