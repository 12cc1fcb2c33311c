/*
 * POST calls for purchase products, order creation, order status and the organisation's end time,
 * each returning an Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CheckOrderStatusBean;
import com.brarerio.android.vgbox.bean.VipProductBean;
import com.brarerio.android.vgbox.bean.VipProductOrderBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface VipPurchaseApi {

    @POST("code/appFindOrgPaySetmeal")
    Observable<VipProductBean> getVipProduct();

    @POST("appOrgPayRecharge")
    Observable<VipProductOrderBean> getVipOrder(@QueryMap Map<String, String> params);

    /**
     * checkOrderStatus and queryOrgVipEndTime both parse into CheckOrderStatusBean, so their
     * replies share one structure; only checkOrderStatus takes parameters.
     */
    @POST("exempt/appPayOrderQuery")
    Observable<CheckOrderStatusBean> checkOrderStatus(@QueryMap Map<String, String> params);

    @POST("appFindOrgPayInfo")
    Observable<CheckOrderStatusBean> queryOrgVipEndTime();
}
