/*
 * Loads organization info through OrgInfoDataSource and posts each outcome, either the response
 * body or an error placeholder, to a LiveData that the view observes. Edits go to the same data
 * source with the caller's callback. The data source is created once in the constructor and shared
 * by both calls.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info;

import android.arch.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org.OrgInfoDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteOrgInfoPresenter extends BaseMvpPresenter<CompleteOrgInfoContract.View> implements CompleteOrgInfoContract.Presenter {
  private CompleteOrgInfoContract.View mView;

  /**
   * Created with the field, so getOrgInfoBeanMutableLiveData never returns null, even before the
   * first fetch.
   */
  private MutableLiveData<OrgInfoBean> orgInfoBeanMutableLiveData = new MutableLiveData<>();

  private OrgInfoDataSource dataSource;

  @Override
  public void editOrgInfo(String type, OrgInfoBean.InfoBean mNewOrgInfo, Callback callback) {
    // Passes null as the third argument and forwards the caller's callback unchanged, so edit
    // results never reach the LiveData.
    dataSource.editOrgInfo(type,mNewOrgInfo,null,callback);
  }

  public CompleteOrgInfoPresenter(CompleteOrgInfoContract.View view) {
    super(view);
    dataSource = new OrgInfoDataSource();
  }

  @Override
  public void getOrgInfo(String id) {
    dataSource.getOrgInfo(id,new Callback<OrgInfoBean>() {
      @Override
      public void onFailure(Call<OrgInfoBean> call, Throwable t) {
        // On failure, posts a new bean that carries only an error message, so observers must check
        // errmsg before reading any data.
        OrgInfoBean errorObject = new OrgInfoBean();
        errorObject.errmsg = "当前网络不可用，请检查网络设置";
        orgInfoBeanMutableLiveData.postValue(errorObject);
      }

      @Override
      public void onResponse(Call<OrgInfoBean> call, Response<OrgInfoBean> response) {
        // postValue can be called from any thread; Retrofit's body() is null for an unsuccessful
        // HTTP status, so observers may receive null.
        orgInfoBeanMutableLiveData.postValue(response.body());
      }
    });
  }

  @Override
  public MutableLiveData<OrgInfoBean> getOrgInfoBeanMutableLiveData() {
    return orgInfoBeanMutableLiveData;
  }


}
