/*
 * Declares the asynchronous contract for loading one organization's contact details by id and for
 * saving edited contact details, each reporting its outcome through a BaseCallback.
 */
package com.brarerio.android.vgbox.domain.connect_us;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface ConnectOneOrgModel {
    void getConnectOrgInfo(int orgid, BaseCallback<ConnectOrgBean> callback);

    void saveConnectOrgInfo(MainEditedBean.MapBean mapBean, int type, String cmcdid, BaseCallback<BaseResponseBean> callback);
}
