/*
 * Wraps VipPurchaseApi, which comes from RequestUtils, for the four contract calls. Each method
 * subscribes on the io scheduler, delivers on the Android main thread and unsubscribes on io, so
 * callers can update views directly in their subscribers. Order creation and status queries first
 * build a string map of form fields and strip any entries with empty values, so absent arguments
 * are left out of the request.
 */
package com.brarerio.android.vgbox.activity.mine.vip;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.VipPurchaseApi;
import com.brarerio.android.vgbox.bean.CheckOrderStatusBean;
import com.brarerio.android.vgbox.bean.VipProductBean;
import com.brarerio.android.vgbox.bean.VipProductOrderBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipPurchaseModel implements VipPurchaseContract.Model {

    /**
     * Created once per model instance and reused for every call.
     */
    private final VipPurchaseApi api= RequestUtils.createService(VipPurchaseApi.class);

    @Override
    public Observable<VipProductBean> getVipProduct() {
        return api.getVipProduct().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public Observable<VipProductOrderBean> getVipOrder(String billId, String payType) {

        // Maps billId to the setmealid key and payType to type; either key is dropped if its value
        // is empty.
        Map<String,String> map = new HashMap<>();
        map.put("setmealid",billId);
        map.put("type",payType);

        //去除map为空的任意键值对
        CommonUtil.removeMapEmptyValue(map);

        // Same scheduling as getVipProduct, so order results also arrive on the main thread.
        return api.getVipOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CheckOrderStatusBean> checkOrderStatus(String payType, String orderId, String serialNo) {

        Map<String,String> map = new HashMap<>();
        map.put("paytype",payType);
        map.put("billid",orderId);
        map.put("billno",serialNo);
        // Sent with every status query whatever the arguments; the other three keys may be
        // stripped when empty.
        map.put("businessType", "09");

        //去除map为空的任意键值对
        CommonUtil.removeMapEmptyValue(map);

        return api.checkOrderStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CheckOrderStatusBean> queryOrgVipEndTime() {
        return api.queryOrgVipEndTime().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
