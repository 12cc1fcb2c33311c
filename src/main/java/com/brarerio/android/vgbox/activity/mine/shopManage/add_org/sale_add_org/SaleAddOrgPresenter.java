/*
 * Handles the screen that registers a new organization: getToken fetches a token and stores it in
 * a field, and commit sends the form data through SaleAddOrgDataSource with that token. Both
 * network replies are dropped once ViewUtils reports the view finished, so no toast or loading
 * change reaches a closed screen. commit depends on getToken having succeeded earlier; until then
 * the stored token is null and null is sent. getSaveDistrict only forwards to GpsManager.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.sale_add_org;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.SaleAddOrgDataSource;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.TokenBean;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.bean.AddOrgResponseBean;
import com.brarerio.android.vgbox.bean.SaleAddOrgData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleAddOrgPresenter extends BaseMvpPresenter<SaleAddOrgContract.View> implements SaleAddOrgContract.Presenter {

    /**
     * Kept separately from the base presenter's view so the anonymous callbacks can reach the
     * typed contract methods directly.
     */
    private SaleAddOrgContract.View mView;
    private SaleAddOrgDataSource dataSource;
    /**
     * Written only by a successful getToken reply and read by commit; a failed or empty reply
     * leaves the previous value in place.
     */
    private String token;

    public SaleAddOrgPresenter(SaleAddOrgContract.View mView) {
        super(mView);
        this.mView = mView;
        dataSource = new SaleAddOrgDataSource();
    }

    @Override
    public void addOrg(SaleAddOrgData data, String saleid, Callback callback) {
        // The callback is raw-typed, so requestData's Callback<AddOrgResponseBean> passes through
        // unchecked.
        dataSource.saleAddOrg(data, saleid, callback);
    }

    @Override
    public void commit(SaleAddOrgData data) {
        // The loader is turned off only inside requestData's callbacks, so every outcome path
        // there must call showLoading(false).
        mView.showLoading(true);
        requestData(token, data);
    }

    @Override
    public String getSaveDistrict() {
        return GpsManager.getInstance().getSaveDistrictWithDeault();
    }

    @Override
    public void getToken() {
        UserRepository.getInstance().getToken(new Callback<TokenBean>() {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                if (ViewUtils.isViewFinish(mView)) {
                    return;
                }
                TokenBean bean = response.body();
                // An empty body gives the user no message, and token stays unchanged.
                if (bean == null) {
                    return;
                }
                if (bean.isSucceed()) {
                    token = bean.token;
                } else {
                    mView.toastCenter("获取token失败：" + bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<TokenBean> call, Throwable t) {
                if (ViewUtils.isViewFinish(mView)) {
                    return;
                }
                mView.toastCenter("当前网络不可用，请检查网络设置");
            }
        });
    }

    /**
     * The parameter named saleid receives the token from commit, which becomes the saleid argument
     * of the data source call.
     */
    private void requestData(String saleid, SaleAddOrgData data) {

        addOrg(data, saleid, new Callback<AddOrgResponseBean>() {
            @Override
            public void onResponse(Call<AddOrgResponseBean> call, Response<AddOrgResponseBean> response) {
                if (ViewUtils.isViewFinish(mView)) {
                    return;
                }
                AddOrgResponseBean bean = response.body();
                // Loading was turned on in commit. Every reply turns it off, an empty body too.
                mView.showLoading(false);
                if (bean == null) {
                    return;
                }
                if (bean.isSucceed()) {
                    mView.toastCenter("登记成功!");
                    mView.sendAddSucceedEventAndFinish(bean);
                } else {
                    // A failure with a null errmsg shows nothing, though the loader has already
                    // been hidden.
                    if (bean.errmsg != null) {
                        if (bean.errmsg.contains("token")) {
                            mView.finishActivity();
                            mView.toastCenter("登记成功!");
                        } else {
                            mView.toastCenter(bean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddOrgResponseBean> call, Throwable t) {
                if (ViewUtils.isViewFinish(mView)) {
                    return;
                }
                mView.showLoading(false);
                mView.toastCenter("当前网络不可用，请检查网络设置");
            }
        });
    }

}
