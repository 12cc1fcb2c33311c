/*
 * Pairs the contact screen's View with its Presenter: the presenter drives the hud, toasts, phone
 * rows and organisation display through View, and the view calls the three Presenter methods.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.one_org;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;

public interface ConnectOneOrgContract {

    interface View extends BaseView<Presenter>{

        void showHud();

        void hideHud();

        void showToast(String msg);

        int getRbiid();

        void showPayCount(int count);

        void dismissFirstPhoneVis();

        /**
         * Takes android.view.View visibility constants; the presenter passes GONE or VISIBLE for
         * each row.
         */
        void showTwoAndThreePhone(int twoVis,int threeVis);

        void setPhoneText(String one,String two,String three);

        void finishActivity();

        void initializeData();

        boolean isViewFinish();

        void showOrgInfo(ConnectOrgBean.ListBean listBean);
    }

    interface Presenter {

        void handldePhone(String phone);

        void onUserClickSave(MainEditedBean.MapBean mapBean, int type, String branchName);

        void requestOrgInfo();

    }
}
