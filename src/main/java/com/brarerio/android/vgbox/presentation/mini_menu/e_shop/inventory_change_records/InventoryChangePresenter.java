/*
 * Loads one commodity's stock change history through EShopModel and routes the answer to the view.
 * getData sends the id as parameter "pid". Transport errors go to onFail with their message. A
 * response whose isSucceed() is false goes to onFail with its errmsg, and only a successful
 * response reaches onSuccess. Both callbacks first check isViewFinished and do nothing if the
 * screen is closing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModel;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModelImpl;

import java.util.HashMap;
import java.util.Map;

public class InventoryChangePresenter implements InventoryChangeContract.Presenter {
    private InventoryChangeContract.View mView;
    private EShopModel model;
    private Context context;

    public InventoryChangePresenter(Context context, InventoryChangeContract.View mView) {
        this.context = context;
        this.mView = mView;
        model = new EShopModelImpl();
    }

    @Override
    public void getData(String id) {
        Map<String,String> params = new HashMap<>();
        // The key is "pid". A null id is still put into the map.
        params.put("pid",id);
        model.findInventoryChange(params, new CommonCallback<EShopBean.InventoryChangeBean>() {
            @Override
            public void onError(String msg) {
                // Skips updating views of an activity that is already finishing.
                if (mView.isViewFinished()) return;
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(EShopBean.InventoryChangeBean inventoryChangeBean) {
                if (mView.isViewFinished()) return;
                // A delivered response can still report failure, so it is sent to onFail with the
                // server's message.
                if (inventoryChangeBean.isSucceed()){
                    mView.onSuccess(inventoryChangeBean);
                }else {
                    mView.onFail(inventoryChangeBean.errmsg);
                }
            }
        });
    }
}
