/*
 * Pairs the follow-up record screen's view callbacks with the presenter requests that drive them.
 * FollowRecordPresenter implements Presenter and reports back through View.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import com.brarerio.android.vgbox.bean.EnrollManageFollowRecordDetailsBean;
import com.brarerio.android.vgbox.bean.EnrollMangeCommunicationRecordBean;

import java.util.List;

public class FollowRecordContact {

    public interface View {

        /**
         * Failures and successes come in pairs, one pair for the student info request and one for
         * the communication list, carrying either the server message or the parsed data.
         */
        void onFailStuInfo(String errMsg);

        void onFailCommunication(String errMsg);

        void onSuccessStuInfo(EnrollManageFollowRecordDetailsBean.EnrolStudentBean bean);

        void onSuccessCommunication(List<EnrollMangeCommunicationRecordBean.ListBean> bean);

        /**
         * FollowRecordPresenter calls these with true on each successful response, before the
         * success or failure callback of that same request.
         */
        void setFinishedInfo(boolean refreshing);

        void setFinishedList(boolean refreshing);
    }

    public interface Presenter {
        /*获取电话跟踪列表*/
        void getCommunicationList(String enrollStuId);

        /*获取跟踪详情*/
        void getFollowRecordDetails(String enrollStuId);

        /*锁定报名学生,00:非锁定状态 01：被锁定*/
        void lockEnrollStu(String id,boolean isLock);

        /*锁定定意向学生*/
        void lockStudent(String enrollStuId);

        /*解锁定意向学生*/
        void unLockStudent(String enrollStuId);

        /*更新意向度*/
        void updatePriority(String id, String priority);
    }
}
