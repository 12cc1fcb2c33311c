/*
 * Pairs the presenter's single import action with the view callbacks it reports back to: a share
 * flag on success, error text on failure, and a finishing check before either.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.copy_orglsit;

import com.common.android.applib.base.BaseView;

public interface CopyOrgListMainContract {
    interface Presenter{
        void importOrgByRbiid(String fromRbiid, String toRbiid, String orgid);
    }

    interface View extends BaseView<CopyOrgListMainContract.Presenter>{

        void setShareEnable(Boolean shared);

        void showErros(String errText);

        boolean isFinish();
    }
}
