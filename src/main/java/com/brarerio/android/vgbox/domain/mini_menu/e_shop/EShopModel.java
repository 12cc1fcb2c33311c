package com.brarerio.android.vgbox.domain.mini_menu.e_shop;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

/**
 * Contract for the online-shop requests. Every method takes the request fields as a string map and
 * returns nothing. The result or error arrives later through the callback, so callers must not
 * expect data when the call returns.
 */
public interface EShopModel {
    /**
     * 商城商品列表
     * @param params
     * @param callback
     */
    void findEShopList(Map<String,String> params, CommonCallback<EShopBean.CommodityListBean> callback);

    /**
     * 商品详情
     * @param params
     * @param callback
     */
    void findCommodityDetails(Map<String,String> params, CommonCallback<EShopBean.CommodityDetailsBean> callback);

    /**
     * 添加商品
     * @param params
     * @param callback
     */
    void addCommodity(Map<String,String> params, CommonCallback<ResponseData> callback);

    /**
     * 设置商城管理人
     * @param params
     * @param callback
     */
    void setShopManager(Map<String,String> params, CommonCallback<ResponseData> callback);

    /**
     * 修改采购
     * @param params
     * @param callback
     */
    void changeInventory(Map<String,String> params, CommonCallback<ResponseData> callback);

    /**
     * 采购修改记录
     * @param params
     * @param callback
     */
    void findInventoryChange(Map<String,String> params, CommonCallback<EShopBean.InventoryChangeBean> callback);

    /**
     * 编辑商品
     * @param params
     * @param callback
     */
    void updateCommodity(Map<String,String> params, CommonCallback<ResponseData> callback);

}
