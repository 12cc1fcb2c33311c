/*
 * Defines both sides of the shop home page screen. The presenter takes user actions such as phone
 * calls, joining a team, an identity change and shares, and is started with start(). The view
 * supplies the id to load, reports whether it is finishing, and shows results, dialogs, progress
 * and messages.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.home_page;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.OrgDetailBean;

public interface HomePageContract {
    interface Presenter {
        void onUserCallOrgPhone(String orgId, String orgName);

        void onUserCancelCallOrgPhone(String orgId, String orgName);

        void onClickJoinTeam(OrgDetailBean orgDetailBean);

        void changeToSaleIdentity();

        void handleFromMate(String orgId);

        void start();

        void addReadOrgShreNum(String s, String orgId, String fromflg, String shares);

    }

    interface View extends BaseView<Presenter> {

        /**
         * Read by the presenter's start() to choose which organization record to load.
         */
        int getRbiid();

        /**
         * Checked by the presenter before it touches the view from an asynchronous callback.
         */
        boolean isViewFinish();

        void finishActivity();
        void onGetOrgInfo(OrgDetailBean orgDetailBean);
        void showUserIsNotLoginDialog();

        void toLoginActivity();

        void showIdentNotSaleDialog();

        void showHud();

        void dissMissHud();

        void toastMsg(String msg);

        void showProgress();

        void toTeamSessionActivity(String nimTeamId);

        void dissMissProgress();
    }
}
