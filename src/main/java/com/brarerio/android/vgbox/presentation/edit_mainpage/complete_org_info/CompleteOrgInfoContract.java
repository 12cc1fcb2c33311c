/*
 * Declares the view and presenter roles for completing an organization's info: the presenter loads
 * info by id into a LiveData the view observes, and submits edits through a Retrofit callback.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info;

import android.arch.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.OrgInfoBean;

import retrofit2.Callback;

/**
 * @Description: 完善机构信息契约 view presenter
 */
interface CompleteOrgInfoContract {
  interface View extends BaseView<Presenter> {

  }
  interface Presenter{
    //获取机构信息
    void getOrgInfo(String id);
    //获取机构信息LiveData
    MutableLiveData<OrgInfoBean> getOrgInfoBeanMutableLiveData();
    //编辑机构信息
    void editOrgInfo(String type,OrgInfoBean.InfoBean mNewOrgInfo,Callback callback);
  }
}
