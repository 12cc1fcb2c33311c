/*
 * Pairs the view and presenter of the main-page edit screen. The presenter fetches org info, the
 * main edit data and copy-list data. The view receives the results and shows or hides its HUD,
 * refresh indicator and copy-text view.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;

import retrofit2.Callback;

public interface EditMainPageContract {
    interface View extends BaseView<Presenter>{
        String getRbiid();

        void setOrgInfoBean(OrgInfoBean orgInfoBean);

        void setMainView(MainEditedBean.MapBean bean);

        void showHud();

        void dismissHud();

        void dismissRefresh();

        void finishedActivity();

        void toastMsg(String msg);

        void showCopyTextView();

        void dismissCopyTextView();

        void showRefresh();

        @Override
        boolean isViewFinished();
    }

    interface Presenter{
        void getOrgInfo(String orgid);
        /**
         * Takes a raw retrofit Callback from the caller, which receives the outcome of the edit
         * request.
         */
        void editOrgInfo(String orgid, OrgInfoBean.InfoBean infoBean, Callback callback);
        /*
           调取查询数据
         */
        void getMainEditBean(boolean showHud);

        void getCopyListData(String targetId);
    }
}
