/*
 * Declares the contract between the notice-board screen and its presenter: the presenter methods
 * that start each request and the view callbacks that receive the results. The screen-level View
 * gets the class list, summary counts and backlog, each as a success and failure pair whose
 * failure carries a message. Three list views for sign-in, lessons and attendance extend
 * BaseListView, typed with this Presenter and their own bean list. They add total counts, cached
 * lists and a no-more-data flag.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;
import com.brarerio.android.vgbox.bean.NoticeBoardNumBean;
import com.brarerio.android.vgbox.bean.NoticeBoardSignInBean;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;

import java.util.List;

public class NoticeBoardContract {

    public interface View {
        void onSuccessClassList(List<ClassInfoBean.DataBean> list);
        void onFailClasssList(String msg);
        void onSuccessNum(NoticeBoardNumBean.DataBean dataBean);
        void onFailNum(String msg);
        void onSuccessBacklog(NoticeBoardBacklogListBean.DataBean dataBean);
        void onFailBacklog(String msg);

        boolean isViewFinished();
    }

    public interface Presenter {
        void getClassList();
        void getNoticeBoardNum();
        void getSignInCondition();

        /**
         * The three list loaders take an isRefresh flag; sign-in is narrowed by a start and end
         * time, the other two by a clid passed as a string.
         */
        void getSignInList(boolean isRefresh, String startTime, String endTime);
        void getHaveLessonList(boolean isRefresh, String clid);
        void getCheckingInList(boolean isRefresh, String clid);

        void stuPunchIn();

        void getBackLogEvent();
    }

    public interface SignInView extends BaseListView<Presenter, List<NoticeBoardSignInBean.DataBean>> {
        void setTotalNum(int totalNum);
        void setNum(int checkNum, int lateNum, int absenteeismNum, String notCheckNum);
        void onSuccessCondition(NoticeBoardSignInBean.SignInConditionBean dataBean);
        void onFailCondition(String msg);

        void getCacheSuccess(List<NoticeBoardSignInBean.DataBean> list);

        void isNoMoreData(boolean isNoMoreData);//数据是否还有下一页
    }

    public interface HaveLessonView extends BaseListView<Presenter, List<NoticeBoardStuBean.DataBean>> {
        void setTotalNum(int totalNum);
        void setDueActualNum(int goNum, int notGoNum);
        /**
         * Presenter.stuPunchIn takes no arguments; this view exposes the punch-in data as a string
         * and has its own success and failure callbacks for that action.
         */
        String getPunchInGson();
        void onSuccessPunchIn();
        void onFailPunchIn(String msg);

        void getCacheSuccess(List<NoticeBoardStuBean.DataBean> list);

        void isNoMoreData(boolean isNoMoreData);//数据是否还有下一页
    }

    public interface CheckingInView extends BaseListView<Presenter, List<NoticeBoardStuBean.DataBean>> {
        void setTotalNum(int totalNum);

        void getCacheSuccess(List<NoticeBoardStuBean.DataBean> list);

        void isNoMoreData(boolean isNoMoreData);//数据是否还有下一页
    }

}
