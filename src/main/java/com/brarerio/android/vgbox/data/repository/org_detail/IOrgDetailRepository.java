package com.brarerio.android.vgbox.data.repository.org_detail;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.android.vgbox.bean.OrgDetailBean;

public interface IOrgDetailRepository {

    void clearSingleInstace();

    /**
     * get live data
     * @return live data
     */
    MutableLiveData<OrgDetailBean> getOrgDetailLiveData();

    MutableLiveData<OrgDetailBean> getOrgBottomBarLiveData();

    /**
     * get live data
     * @return live data
     */
    MutableLiveData<Integer> getScrollLiveData();

    /**
     * get live data
     * @return live data
     */
    MutableLiveData<Boolean> getBottomBarAniLiveData();

    /**
     * detail info from server
     * @param orgId orgid
     */
    void requestOrgDetail(int orgId);
}
