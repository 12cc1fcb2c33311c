/*
 * Carries out the import request for the view. It passes the source rbiid, target rbiid and orgId
 * to OrgInfoDataSource and turns the Retrofit callback into view calls. A result is dropped when
 * the view reports it is finished. Otherwise a network failure or an empty body becomes an error
 * message, a server failure shows the server's errmsg, and success calls setShareEnable with the
 * response's isShowHint flag.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.bean.EditOrgReponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyOrgInfoPresenter extends BaseMvpPresenter<CopyOrgInfoContract.View> implements CopyOrgInfoContract.Presenter {

    private CopyOrgInfoContract.View mView;

    private OrgInfoDataSource orgInfoDataSource = new OrgInfoDataSource();


    public CopyOrgInfoPresenter(CopyOrgInfoContract.View mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void importOrgByRbiid(String fromOrgId, String rbiid, String orgId) {

        orgInfoDataSource.importOrgByRbiid(fromOrgId, rbiid, orgId, new Callback<EditOrgReponseBean>() {
            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                // onFailure covers transport errors such as no connection, and shows a fixed
                // network message.
                if (!mView.isFinish()) {
                    mView.showErros("当前网络不可用，请检查网络设置");
                }
            }

            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                if (mView.isFinish()) {
                    return;
                }
                EditOrgReponseBean bean = response.body();
                // An empty body, as Retrofit gives for a non-2xx response, is reported as an error.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        // The hint flag becomes the shared extra that the fragment returns to its
                        // caller.
                        if (bean.isShowHint()) {
                            mView.setShareEnable(true);
                        } else {
                            mView.setShareEnable(false);
                        }
                    } else {
                        mView.showErros(bean.errmsg);
                    }
                } else {
                    mView.showErros("请求失败，请稍后重试");
                }
            }
        });

    }
}
