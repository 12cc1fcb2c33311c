/*
 * Defines the screen's view callbacks and the presenter's three requests: a deregistration that
 * needs review, a direct deregistration, and setting the hidden flag. The presenter reports
 * results back only through the View methods.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.hide_org_outside;

import com.common.android.applib.base.BaseView;

public interface HideOrgOutSideContract {

    interface View extends BaseView<Presenter> {

        void orgDelete();

        void orgHidden();

        void orgShow();

        void orgRequestDelete();

        void returnToMyOrgList();

        void error(String msg);

        void returndeleteOrList();

        void orgIsZero();
    }

    interface Presenter {

        /**
         * orgCStatus and orgCLevel are not sent to the server; the presenter uses them only to
         * pick which success callback to call.
         */
        void requestOrgOff(String identification, int rbiId, String orgName, String orgId, String address, String categoty, String orgStatus, String intr, String orgCStatus, double orgCLevel);

        void setOrgOff(int rbiId, String orgName, String orgId, String address, String categoty, String orgStatus, String intr, String orgCStatus, double orgCLevel);

        void setOrgHidden(String authId, String rbiId, String isHidden);
    }
}
