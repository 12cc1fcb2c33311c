/*
 * Declares what the inventory change screen and its presenter each provide: one load request and
 * its callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records;

import com.brarerio.android.vgbox.bean.EShopBean;

public class InventoryChangeContract  {

    public interface View {
        void onSuccess(EShopBean.InventoryChangeBean inventoryChangeBean);

        void onFail(String msg);

        /**
         * True makes the presenter drop a result instead of delivering it.
         */
        boolean isViewFinished();
    }

    public interface Presenter {
        void getData(String id);
    }
}
