/*
 * Sends the screen's requests through two data sources and turns each Retrofit result into a View
 * callback. In every request, a transport failure becomes a fixed network-error message, a body
 * that reports failure passes its errmsg to error, and a null body produces no callback. Both
 * deregister paths choose their success callback from the organisation's status and level. These
 * values are captured as final parameters so the anonymous callbacks can read them.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.hide_org_outside;

import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.OrgCountBean;
import com.brarerio.android.vgbox.data.datasource.OrgDetailDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org.OrgInfoDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class HideOrgOutSidePresenter implements HideOrgOutSideContract.Presenter {

    private HideOrgOutSideContract.View mView;
    private OrgInfoDataSource dataSource;
    private OrgDetailDataSource orgDetailDataSource;

    public HideOrgOutSidePresenter(HideOrgOutSideContract.View view) {
        mView = view;
        // This is how the activity gets its mPresenter; the activity never assigns it directly.
        mView.setPresenter(this);

        dataSource = new OrgInfoDataSource();
        orgDetailDataSource = new OrgDetailDataSource();
    }

    @Override
    public void requestOrgOff(String identification, int rbiId, String orgName, String orgId, String address, String categoty, String orgStatus, String intr, final String orgCStatus, final double orgCLevel) {
        orgDetailDataSource.deleteOthersOrg(
                identification,
                rbiId,
                orgName,
                orgId,
                address,
                categoty,
                orgStatus,
                intr,
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                        mView.error("当前网络不可用，请检查网络设置");

                    }

                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                        BaseResponseBean resultInfo = response.body();

                        if (resultInfo != null) {

                            if (resultInfo.isSucceed()) {
                                // With cstatus "11" or level 2.5, this calls returndeleteOrList.
                                // With another status and level 3.5, it calls orgRequestDelete.
                                if (TextUtils.equals(orgCStatus, "16") || TextUtils.equals(orgCStatus, "11") || orgCLevel < 3) {
                                    mView.returndeleteOrList();
                                } else {//申请注销需要后台审核通过后才能注销成功。
                                    mView.orgRequestDelete();
                                }
                            } else {
                                mView.error(resultInfo.errmsg);
                            }

                        } else {
                            // Retrofit leaves body() null for unsuccessful HTTP responses, so such
                            // a response ends here without notifying the view.
                            return;
                        }
                    }
                });
    }

    @Override
    public void setOrgHidden(String authId, String rbiId, final String isHidden) {

        dataSource.setOrgHidden(authId, rbiId, isHidden, new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                mView.error("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                BaseResponseBean result = response.body();

                if (result != null) {

                    if (result.isSucceed()) {

                        // The branch depends on the isHidden value that was requested, not on the
                        // response: "00" calls orgShow and any other value calls orgHidden.
                        if ("00".equals(isHidden)) {
                            //操作成功，机构已设为展示。
                            mView.orgShow();

                        } else {
                            //操作成功，机构已设为隐藏。
                            mView.orgHidden();

                        }

                    } else {
                        mView.error(result.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void setOrgOff(int rbiId, String orgName, String orgId, String address, String categoty, String orgStatus, String intr, final String orgCStatus, final double orgCLevel) {
        orgDetailDataSource.deletMyOrg(
                rbiId,
                orgName,
                orgId,
                address,
                categoty,
                orgStatus,
                intr,
                new Callback<OrgCountBean>() {
                    @Override
                    public void onFailure(Call<OrgCountBean> call, Throwable t) {

                        mView.error("当前网络不可用，请检查网络设置");
                    }

                    @Override
                    public void onResponse(Call<OrgCountBean> call, Response<OrgCountBean> response) {

                        OrgCountBean countResult = response.body();

                        if (countResult != null) {
                            if (countResult.isSucceed()) {
                                // A zero orgcount takes precedence over the status and level rule
                                // below.
                                if (countResult.orgcount == 0) {//没有可操作的机构了
                                    mView.orgIsZero();
                                } else {
                                    // This applies the same status and level rule as
                                    // requestOrgOff: "16", "11" or a level below 3 calls
                                    // returnToMyOrgList, otherwise orgDelete.
                                    if (TextUtils.equals(orgCStatus, "16") || TextUtils.equals(orgCStatus, "11") || orgCLevel < 3) {
                                        mView.returnToMyOrgList();
                                    } else {
                                        mView.orgDelete();
                                    }
                                }

                            } else {
                                mView.error(countResult.errmsg);
                            }
                        } else {
                            return;
                        }
                    }
                });
    }

}
