/*
 * Contract for two asynchronous organization lookups, one by a string id and one by a numeric id,
 * each answering through a BaseCallback.
 */
package com.brarerio.android.vgbox.domain.org_baseinfo;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;

public interface OrgBaseInfoModel {

    void getOrgBaseInfoByRbiid(String rbiid, BaseCallback<OrgInfoBean> callback);

    void getOrgHomePageInfo(int shopID,boolean isNeedVisTor, BaseCallback<OrgDetailBean> callback);
}
