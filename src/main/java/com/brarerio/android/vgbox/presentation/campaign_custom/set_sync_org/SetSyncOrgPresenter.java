/*
 * Loads the user's org list through GetMyOrgListModelImpl and hands the outcome to the view. A
 * successful response passes its data list, a failed response passes the server's errmsg, and a
 * call that fails outright passes the error string.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.domain.news.GetMyOrgListModelImpl;

public class SetSyncOrgPresenter implements SetSyncOrgContact.Presenter {

    private SetSyncOrgContact.View mView;
    private Context context;

    public SetSyncOrgPresenter(Context context, SetSyncOrgContact.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getOrgList() {
        new GetMyOrgListModelImpl().getMyOrgList(new CommonCallback<MyOrgsBean>() {
            @Override
            public void onSuccess(MyOrgsBean bean) {
                // A successful response with null data triggers neither callback, so
                // SetSyncOrgActivity keeps its loading layout visible.
                if (bean.isSucceed()) {
                    if (bean.getData() != null)
                        mView.onSuccess(bean.getData());
                } else {
                    mView.onFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String e) {
                mView.onFail(e);
            }
        });
    }
}
