/*
 * Presenter for the base-info edit screen that forwards an organization edit straight to an
 * OrgInfoDataSource created along with the presenter. It keeps no per-request state; results reach
 * the caller only through the listener and callback it passes in.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.datasource.OrgDetailDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org.OrgInfoDataSource;

import retrofit2.Callback;

public class CompleteOrgBaseInfoPresenter extends BaseMvpPresenter<CompleteOrgBaseInfoContract.View>
    implements CompleteOrgBaseInfoContract.Presenter{

  private OrgInfoDataSource dataSource = new OrgInfoDataSource();
  private CompleteOrgBaseInfoContract.View mView;
  private OrgDetailDataSource orgDetailDataSource = new OrgDetailDataSource();

  public CompleteOrgBaseInfoPresenter(CompleteOrgBaseInfoContract.View view) {
    super(view);
  }

  @Override
  public void editOrgInfo(String orgId,
                          OrgInfoBean.InfoBean bean,
                          IUpLoadLogoListener uploadImageListener,
                          Callback callBack) {
    // No checks happen here; orgId, bean and both callbacks reach the data source unchanged.
    dataSource.editOrgInfo(orgId,bean,uploadImageListener,callBack);

  }


}
