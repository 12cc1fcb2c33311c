/*
 * Declares the contract between a presenter and the views that load lists of teachers, students,
 * classes, OTO entries and potential students. Presenter holds the fetch calls: the paged ones
 * take isRefresh, and the unpaged getAll variants take a remind type. SendObjectView receives the
 * loaded lists, three counts, failure messages and per-list finished flags. Each of the five list
 * views pairs BaseListView, typed with Presenter and its row list, with a noMoreData(boolean
 * isRefresh) callback.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;

import java.util.List;

public class SendObjectContract {
    /**
     * The five list views below are typed with this interface as their presenter.
     */
    public interface Presenter {
        /**
         * 获取已在班和已在one to one 以及潜在学生 的课课人数
         *
         * @param status
         */
        void getObjectNum(String status);

        /**
         * 获取已在班机构
         *
         * @param keyword
         * @param edustatus
         */
        void getClassList(boolean isRefresh, String keyword, String edustatus);

        /**
         * 获取已在班机构，不分页
         *
         * @param remindtype
         * @param keyword
         */
        void getAllClassList(int remindtype, String keyword);

        /**
         * 获取已在oto
         *
         * @param keyword
         * @param edustatus
         */
        void getOTOList(boolean isRefresh, String keyword, String edustatus);

        /**
         * 获取已在oto,不分页
         *
         * @param remindtype
         */
        void getAllOTOList(int remindtype);

        /**
         * 获取已在班学生
         *
         * @param keyword
         * @param edustatus
         */
        void getStudentList(boolean isRefresh, String keyword, String edustatus);

        /**
         * 获取已在班学生,不分页
         *
         * @param remindtype
         * @param keyword
         */
        void getAllStudentList(int remindtype, String keyword);

        /**
         * 获取教师
         *
         * @param keyword
         */
        void getTeacherList(boolean isRefresh, String keyword);

        /**
         * 获取教师
         *
         * @param remindType
         */
        void getAllTeacherList(int remindType);

        /**
         * 获取潜在学生
         *
         * @param backup1
         * @param keyword
         */
        void getPotentialList(boolean isRefresh, String status, String backup1, String keyword);
    }

    /**
     * Has success callbacks for four list kinds only; potential-student rows are typed as
     * EnrollManageStudentsBean.ListBean on PotentialListView.
     */
    public interface SendObjectView {
        void onTeaListSuccess(List<TeacherListSendObjectBean.DataBean> dataBeans);

        void onStuListSuccess(List<StudentListSendOjectBean.DataBean> dataBeans);

        void onClassListSuccess(List<ClassListSendObjectBean.DataBean> dataBeans);

        void onOTOListSuccess(List<OTOListSendObjectBean.DataBean> dataBeans);

        /**
         * Receives the three counts in one call; the parameters are positional ints, so callers
         * must keep the order tecNum, stuTudentCount, assertTudentCount.
         */
        void setObjectNum(int tecNum, int stuTudentCount, int assertTudentCount);

        void onFail(String msg);

        /**
         * There is one finished flag each for the student, class and OTO lists; teachers have none
         * in this interface.
         */
        void setStuListFinished(boolean isFinished);

        void setClassListFinished(boolean isFinished);

        void setOTOListFinished(boolean isFinished);

    }

    /**
     * Each list view adds noMoreData, whose isRefresh argument mirrors the flag that the paged
     * Presenter calls take.
     */
    public interface TeacherListView extends BaseListView<Presenter, List<TeacherListSendObjectBean.DataBean>> {
        void noMoreData(boolean isRefresh);
    }

    public interface StuListView extends BaseListView<Presenter, List<StudentListSendOjectBean.DataBean>> {
        void noMoreData(boolean isRefresh);
    }

    public interface ClassListView extends BaseListView<Presenter, List<ClassListSendObjectBean.DataBean>> {
        void noMoreData(boolean isRefresh);
    }

    public interface OTOListView extends BaseListView<Presenter, List<OTOListSendObjectBean.DataBean>> {

        void noMoreData(boolean isRefresh);
    }

    /**
     * Potential-student rows use EnrollManageStudentsBean.ListBean rather than a send-object bean
     * type.
     */
    public interface PotentialListView extends BaseListView<Presenter, List<EnrollManageStudentsBean.ListBean>> {
        void noMoreData(boolean isRefresh);
    }
}
