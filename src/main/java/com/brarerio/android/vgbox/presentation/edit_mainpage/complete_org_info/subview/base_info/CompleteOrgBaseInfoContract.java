/*
 * Pairs the view and presenter roles for editing organization base info: the view reports errors
 * as text, and the presenter sends the edit.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.OrgInfoBean;

import retrofit2.Callback;

interface CompleteOrgBaseInfoContract {
  interface View extends BaseView<Presenter>{
    void error(String string);
  }
  interface Presenter{
    /**
     * Outcomes arrive later through the logo listener and Retrofit callback; nothing is returned.
     */
    void editOrgInfo(String orgId,
                     OrgInfoBean.InfoBean bean,
                     IUpLoadLogoListener uploadImageListener,
                     Callback callBack);
  }
}
