/*
 * Defines how the main page screen and its presenter talk to each other. Presenter methods start
 * requests, and View methods receive the results. BaseView supplies setPresenter, which lets the
 * view be handed the presenter it receives callbacks from.
 */
package com.brarerio.android.vgbox.presentation.main_page;

import android.graphics.Bitmap;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.DraftsNumBean;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.HomepageAnnouncementResponse;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.StuBirthdayFestivalInfoBean;
import com.brarerio.android.vgbox.bean.VersionInfoBean;

import java.util.List;

public interface MainPageContract {
    interface View extends BaseView<Presenter> {

        void getStuBirthdayFestivalInfoSuccess(StuBirthdayFestivalInfoBean.DataBean bean);

        void getStuBirthdayFestivalInfoFail(String msg);

        void setVersionBean(VersionInfoBean bean);

        /**
         * MainPagePresenter passes the Android build number from VersionInfoBean here, and only
         * when updateVersion was called with 1.
         */
        void showUpdateDialog(int latestVersionName);

        void showHomepageAnnouncement(HomepageAnnouncementResponse.Data data, Bitmap bitmap);

        void toastMsg(String msg);

        void onInvitationInfoShow(List<InviteListBean.DataBean> beans);

        /**
         * isTeacher is the same flag the caller passed to queryHomeRedCnt, so the view can tell
         * whose counts arrived.
         */
        void queryHomeRedCntSuccess(boolean isTeacher, HomeRedCntResponse homeRedCntResponse);

        void onIntellPosterTipShow();

        void onFailDraftsNum(String msg);
        /**
         * 查询会刷新到的信息的结果
         */
        void onQueryNewToRefreshResult(boolean hadNotices, boolean hasAfterClassNotices);

        void onSuccessDraftsNum(List<DraftsNumBean.DraftsCntBean> beans);
    }

    interface Presenter {
        /**
         * Only a state of 1 also triggers showUpdateDialog; every successful result is first
         * handed to setVersionBean.
         */
        void updateVersion(int state);

        void findHomepageAnnouncement(String notid);

        void getInvitationInfo();

        /**
         * 机构查询草稿箱数量
         */
        void getNewsDraftsNum();

        void getStuBirthdayFestivalInfo();

        /**
         * 查询是否有新的订正消息或者通知消息
         */
        void queryHasNewToRefresh();
        /**
         * 查询首页红点数
         * @param isTeacher 是否为老师身份
         * @param authId 身份id
         */
        void queryHomeRedCnt(boolean isTeacher,String authId);

        void queryUserKnowPosterTransfer();

        void setKnowPosterTransfer();

        void acceptInvitationInfo(String reqId);


        /**
         * After this call the presenter no longer holds the view, so results that arrive later are
         * dropped instead of delivered.
         */
        void destory();
    }
}
