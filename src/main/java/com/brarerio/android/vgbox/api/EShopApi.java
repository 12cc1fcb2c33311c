/*
 * Declares the shop endpoints for commodity lists and details, inventory change history, shop
 * settings, stock adjustment, and adding or editing products. All paths sit under exempt/, and
 * every call returns an rx Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 我的小店API
 */
public interface EShopApi {
    /**
     * Queries and simple updates pass their map in the URL query string.
     */
    @POST("exempt/appFindNetworkMall")
    Observable<EShopBean.CommodityListBean> findEShopList(@QueryMap Map<String, String> params);

    @POST("exempt/appFindProductDetail")
    Observable<EShopBean.CommodityDetailsBean> findCommodityDetails(@QueryMap Map<String, String> params);

    @POST("exempt/appUpdateNetworkMall")
    Observable<ResponseData> setShopManager(@QueryMap Map<String, String> params);

    @POST("exempt/appFindProductStockChange")
    Observable<EShopBean.InventoryChangeBean> findInventoryChange(@QueryMap Map<String, String> params);

    /**
     * changeInventory posts to appModifyPurchase and gets back only a ResponseData.
     */
    @POST("exempt/appModifyPurchase")
    Observable<ResponseData> changeInventory(@QueryMap Map<String, String> params);

    /**
     * Adding and editing products send the map as a form-encoded POST body instead, so the product
     * fields stay out of the URL.
     */
    @FormUrlEncoded
    @POST("exempt/appInputProduct")
    Observable<ResponseData> addCommodity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("exempt/appUpdateProductInfo")
    Observable<ResponseData> updateCommodity(@FieldMap Map<String, String> params);
}
