/*
 * Links the sub-purchase screen's presenter, which pays for a product code, to its view, which
 * reports whether it is finished, the loading state and the payment outcome.
 */
package com.brarerio.android.vgbox.activity.mine.vip.sub;

import com.brarerio.android.vgbox.bean.ResponseData;

public interface VipPurchaseSubContract {
    interface Presenter {
        void pay(int product);
    }

    interface View {
        boolean isViewFinished();

        void setLoading(boolean isLoading, boolean isCancelable, String tip);

        void paySuccess(ResponseData data);

        void payFailure(String failMsg);
    }
}
