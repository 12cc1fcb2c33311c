/*
 * Singleton holding the LiveData objects an organisation detail screen shares: two that receive
 * the same fetched OrgDetailBean, plus a scroll value and a bottom-bar animation flag that this
 * class only exposes. requestOrgDetail fetches through OrgBaseInfoModelImpl and publishes the
 * result, while clearSingleInstace drops the instance so the next getInstance builds fresh
 * LiveData objects.
 */
package com.brarerio.android.vgbox.data.repository.org_detail;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.data.datasource.OrgDetailDataSource;
import com.brarerio.android.vgbox.domain.org_baseinfo.OrgBaseInfoModelImpl;
import com.brarerio.android.vgbox.event.SingleLiveEvent;

public class OrgDetailRepository implements IOrgDetailRepository {

    private MutableLiveData<OrgDetailBean> mOrgLiveData = new SingleLiveEvent<>();
    private MutableLiveData<OrgDetailBean> mOrgLiveDataNoCache = new SingleLiveEvent<>();
    private MutableLiveData<Integer> mScrollRangeLiveData = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> mBottomBarAniLiveData = new SingleLiveEvent<>();
    private OrgDetailDataSource mDetailDataSource;
    public static OrgDetailRepository instance;

    public static IOrgDetailRepository getInstance() {
        if (instance == null) {
            synchronized (OrgDetailRepository.class) {
                if (instance == null) {
                    instance = new OrgDetailRepository();
                }
            }

        }
        return instance;
    }

    @Override
    public void clearSingleInstace() {
        // Code still holding the old instance keeps its old LiveData, which later requests no
        // longer update.
        instance = null;
    }

    private OrgDetailRepository() {
        mDetailDataSource = new OrgDetailDataSource();
    }

    @Override
    public MutableLiveData<OrgDetailBean> getOrgDetailLiveData() {
        return mOrgLiveData;
    }

    @Override
    public MutableLiveData<OrgDetailBean> getOrgBottomBarLiveData() {
        return mOrgLiveDataNoCache;
    }

    @Override
    public MutableLiveData<Integer> getScrollLiveData() {
        return mScrollRangeLiveData;
    }

    @Override
    public MutableLiveData<Boolean> getBottomBarAniLiveData() {
        return mBottomBarAniLiveData;
    }

    @Override
    public void requestOrgDetail(int orgId) {
        new OrgBaseInfoModelImpl().getOrgHomePageInfo(orgId, true, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onSucceed(OrgDetailBean t) {
                // setValue must run on the main thread, so this callback is expected to arrive
                // there; both LiveData get the same bean so observers of either are notified.
                mOrgLiveData.setValue(t);

                mOrgLiveDataNoCache.setValue(t);
            }

            // Errors are dropped, so both LiveData keep their previous values.
            @Override
            public void onError(String errorMessage) {
            }
        });
    }
}
