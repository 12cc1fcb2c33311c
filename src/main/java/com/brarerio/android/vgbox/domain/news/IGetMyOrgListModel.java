/*
 * Contract for fetching the current user's organization list through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.news;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MyOrgsBean;

public interface IGetMyOrgListModel {

    void getMyOrgList(CommonCallback<MyOrgsBean> callback);

}
