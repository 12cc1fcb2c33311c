/*
 * Declares an asynchronous keyword search that delivers a MarkerListBean through a BaseCallback.
 */
package com.brarerio.android.vgbox.domain.copylistall;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.MarkerListBean;

public interface GetOrgCopyListModel {
    void getOrgCopyListData(String keywords, BaseCallback<MarkerListBean> callback);
}
