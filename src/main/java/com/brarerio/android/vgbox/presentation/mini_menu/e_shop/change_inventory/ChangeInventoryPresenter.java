/*
 * Sends one stock-change request for the activity. It takes pid and type from the caller and
 * quantity and note from the view, and hands them to the e-shop model. It then routes the model's
 * result back to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.change_inventory;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModel;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModelImpl;
import com.brarerio.android.vgbox.event.CommodityChangeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangeInventoryPresenter implements ChangeInventoryContract.Presenter {

    private Context context;

    private ChangeInventoryContract.View mView;

    private EShopModel model;

    public ChangeInventoryPresenter(Context context, ChangeInventoryContract.View mView) {
        this.context = context;
        this.mView = mView;
        this.model = new EShopModelImpl();
    }

    @Override
    public void changeInventory(String pid, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        // status is the activity's change type string, sent under the key type.
        map.put("type", status);
        map.put("number", mView.getNumber());
        map.put("remark", mView.getExplain());
        model.changeInventory(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                if (result.isSucceed()) {
                    // Posted before onSuccess, which finishes the activity, so subscribers to
                    // commodity changes can refresh. A response not marked succeeded posts nothing
                    // and passes its errmsg to onFail.
                    EventBus.getDefault().post(new CommodityChangeEvent("商品信息修改"));
                    mView.onSuccess();
                } else {
                    mView.onFail(result.errmsg);
                }
            }

            @Override
            public void onError(String errMsg) {
                // Request errors take the same path as rejected responses, so the view re-enables
                // submit in both cases.
                mView.onFail(errMsg);
            }
        });
    }
}
