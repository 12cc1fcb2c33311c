/*
 * Declares three follower-data queries for an organization; none returns a value, and each hands
 * its parsed bean or an error text to the BaseCallback it is given.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.new_fantypes;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.FansTypesCountBean;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;

public interface NewFansTypesModel {
    void getFansTypesCount(String orgId,BaseCallback<FansTypesCountBean> baseCallback);

    void getNewConcrenOrgList(String name, String key, BaseCallback<NewConcrenMarketListBeans> callback);

    void getVisitorCount(String orgId, BaseCallback<FansTypesCountBean> callback);
}
