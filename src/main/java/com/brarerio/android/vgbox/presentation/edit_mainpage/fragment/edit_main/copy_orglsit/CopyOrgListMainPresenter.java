/*
 * Sends the import request through OrgInfoDataSource and turns the Retrofit callback into view
 * calls. A succeeding body becomes setShareEnable with its show-hint flag, a failing or missing
 * body becomes an error message, and a network failure becomes a connectivity message. Every reply
 * is dropped once the view reports it is finishing.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.copy_orglsit;

import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org.OrgInfoDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyOrgListMainPresenter implements CopyOrgListMainContract.Presenter {
    private OrgInfoDataSource orgInfoDataSource;
    private CopyOrgListMainContract.View mView;
    public CopyOrgListMainPresenter(CopyOrgListMainContract.View view) {
        mView = view;
        // Because the presenter registers itself with the view here, constructing it is all the
        // view needs to do.
        mView.setPresenter(this);
        orgInfoDataSource = new OrgInfoDataSource();
    }


    @Override
    public void importOrgByRbiid(String rbiid, String strRbiid, String orgId) {
        orgInfoDataSource.importOrgByRbiid(rbiid, strRbiid,orgId, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                // Skips all UI work when the activity is gone or closing, since the reply can
                // arrive after the user has left.
                if (mView.isFinish()) {
                    return;
                }
                EditOrgReponseBean editOrgReponseBean = response.body();
                // A null body, as Retrofit gives for a non-2xx response, is reported as an error.
                if (editOrgReponseBean != null) {
                    if (editOrgReponseBean.isSucceed()) {
                        // The show-hint flag becomes the shared extra that the fragment returns to
                        // its caller.
                        if (editOrgReponseBean.isShowHint()) {
                            mView.setShareEnable(true);
                        } else {
                            mView.setShareEnable(false);
                        }
                    } else {
                        mView.showErros(editOrgReponseBean.errmsg);
                    }
                } else {
                    mView.showErros("请求失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if(!mView.isFinish()){
                    mView.showErros("当前网络不可用，请检查网络设置");
                }
            }
        });
    }
}
