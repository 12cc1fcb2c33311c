/*
 * Declares one asynchronous call that takes a request parameter map and delivers an
 * AddOnlineShoppingProductBean through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.online_shopping_mall;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.AddOnlineShoppingProductBean;

import java.util.Map;

public interface OnlineShoppingMallModel {
    void getShoppingMallListDisplay(Map<String, String> map, CommonCallback<AddOnlineShoppingProductBean> callback);
}
