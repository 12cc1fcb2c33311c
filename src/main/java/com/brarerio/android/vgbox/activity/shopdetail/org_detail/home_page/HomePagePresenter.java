/*
 * Drives the home page. The constructor registers itself with the view through setPresenter and
 * shows progress. start() then loads the organization record for the view's rbiid through
 * OrgBaseInfoModelImpl. The callback ignores a view that is finishing, hands a loaded
 * OrgDetailBean to onGetOrgInfo, and on error hides progress and shows the message. Phone-call
 * events go to OrgDetailDataSource.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.home_page;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.data.datasource.OrgDetailDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.org_baseinfo.OrgBaseInfoModelImpl;

public class HomePagePresenter implements HomePageContract.Presenter {
    private HomePageContract.View mView;
    private OrgDetailDataSource mDetailDataSource;

    public HomePagePresenter(HomePageContract.View mView) {
        this.mView = mView;
        // The view's presenter is set as soon as this object is constructed, before any start()
        // call.
        this.mView.setPresenter(this);
        this.mView.showProgress();
        mDetailDataSource = new OrgDetailDataSource();

    }

    @Override
    public void onUserCallOrgPhone(String orgId, String orgName) {
        // Records the call with code "00" for this orgId; the cancel path below records "01" for
        // the same id.
        mDetailDataSource.saveUserCallData("00", orgId);
    }

    @Override
    public void onUserCancelCallOrgPhone(String orgId, String orgName) {
        mDetailDataSource.saveUserCallData("01", orgId);
    }

    @Override
    public void onClickJoinTeam(OrgDetailBean orgDetailBean) {
    }

    @Override
    public void changeToSaleIdentity() {
    }

    @Override
    public void handleFromMate(String nimOrgId) {
    }

    @Override
    public void addReadOrgShreNum(String s, String orgId, String flg, String shares) {
        if (!UserRepository.getInstance().isNormal()) return;
        if (!TextUtils.equals(shares, "00")) return;
        if (!TextUtils.equals("00", s)) return;
    }

    private void getOrgInfo(int rbiid) {
        new OrgBaseInfoModelImpl().getOrgHomePageInfo(rbiid, false, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onSucceed(@NonNull OrgDetailBean orgDetailBean) {
                // Results that arrive after the view has begun finishing are dropped, so no
                // finished screen is updated.
                if (mView.isViewFinish()) {
                    return;
                }
                mView.onGetOrgInfo(orgDetailBean);

            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                // Progress is hidden here on error; the success branch above does not hide it
                // itself.
                mView.dissMissProgress();
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void start() {
        // Needs the view to be able to report its rbiid by the time start() is called.
        getOrgInfo(mView.getRbiid());
    }
}
