/*
 * Pairs the view's two callbacks, a failure message or the loaded org list, with the presenter's
 * single request to load orgs.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org;

import com.brarerio.android.vgbox.bean.MyOrgsBean;

import java.util.List;

public class SetSyncOrgContact {

    public interface View {
        void onFail(String message);

        void onSuccess(List<MyOrgsBean.DataBean> data);
    }

    public interface Presenter {
        void getOrgList();
    }
}
