/*
 * Implements OnlineShoppingMallModel. It declares an OnlineShoppingMallApi field and a request key
 * string beside the overridden list method, which receives the caller's parameter map and
 * callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.online_shopping_mall;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.api.OnlineShoppingMallApi;
import com.brarerio.android.vgbox.bean.AddOnlineShoppingProductBean;

import java.util.Map;

public class OnlineShoppingMallModellmpl implements OnlineShoppingMallModel {

    private OnlineShoppingMallApi api;

    private String apiManageKey;

    @Override
    public void getShoppingMallListDisplay(Map<String, String> map, CommonCallback<AddOnlineShoppingProductBean> callback) {

    }
}
