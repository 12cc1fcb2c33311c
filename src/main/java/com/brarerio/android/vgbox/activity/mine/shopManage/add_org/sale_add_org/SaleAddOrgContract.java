/*
 * Declares both sides of the sale add-organization screen. The view shows toasts, finishes, and
 * reports success with the server response. The presenter commits the data, fetches a token, reads
 * the saved district and sends the add request with a callback.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.sale_add_org;

import android.content.Context;
import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AddOrgResponseBean;
import com.brarerio.android.vgbox.bean.SaleAddOrgData;

import retrofit2.Callback;

interface SaleAddOrgContract {
    interface View extends BaseView<Presenter> {
        Context getContext();

        void toastCenter(@NonNull String text);

        void sendAddSucceedEventAndFinish(@NonNull AddOrgResponseBean response);

        void finishActivity();

    }
    interface Presenter{
        void commit(SaleAddOrgData data);

        void getToken();

        String getSaveDistrict();

        void addOrg(SaleAddOrgData data, String token, Callback callback);
    }
}
