/*
 * Groups the contract between one notice presenter and four page views. Presenter methods return
 * nothing; results arrive through the view interfaces. HomePageNoticeView receives the
 * publish-hint flag, home notice beans, org top numbers and the student org list. The circle, mine
 * and IM views each get one notice bean. The IM view also receives notification message data and
 * finishRefresh, which ends a refresh.
 */
package com.brarerio.android.vgbox.activity.main;

import com.brarerio.android.vgbox.bean.CirclePageNoticeBean;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.bean.IMPageNoticeBean;
import com.brarerio.android.vgbox.bean.MinePageNoticeBean;
import com.brarerio.android.vgbox.bean.NotificationMessageResponse;
import com.brarerio.android.vgbox.bean.OrgHomeTopNumBean;
import com.brarerio.android.vgbox.bean.StuOrgListResponse;

import java.util.List;

public class MainPageNoticeContact {

    public interface Presenter{
        void getClickPublishBtnCnt();
        void clickPublishBtn();
        void getMessageNotificationData();
        void getHomePageNotice();
        void getCirclePageNotice(String identity);
        void getMinePageNotice();
        void getIMPageNotice();

        void getOrgHomeTopNum();
        void getStuOrgList();
    }

    public interface HomePageNoticeView{
        void needShowPublishHint(boolean needShowPublishHint);
        void onNoticeSuccess(HomePageNoticeBean bean);

        void refreshStuHomeRemindNotice(HomePageNoticeBean bean);
        void refreshOrgHomeTopNum(OrgHomeTopNumBean bean);

        void onStuOrgResult(List<StuOrgListResponse.OrgListBean> orgListBeans);


    }

    public interface CirclePageNoticeView{
        void onNoticeSuccess(CirclePageNoticeBean bean);
    }

    public interface IMPageNoticeView{
        void onNoticeSuccess(IMPageNoticeBean.InformationRedCntBean bean);

        void getMessageNotificationDataSuccess(NotificationMessageResponse bean);

        void finishRefresh();
    }

    public interface MinePageNoticeView{
        void onNoticeSuccess(MinePageNoticeBean bean);
    }
}
