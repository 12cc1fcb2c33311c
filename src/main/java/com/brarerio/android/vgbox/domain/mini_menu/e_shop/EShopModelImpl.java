/*
 * Carries out the seven e-shop requests by creating a service from EShopApi once, then for each
 * method building that service's call from the caller's params map and registering it through
 * RxUtils.addSubscription with a BaseSubscriber. Each subscriber passes a failure message to
 * callback.onError and the parsed bean to callback.onSuccess, so the caller sees at most those two
 * outcomes. Before each call the shared apiManageKey field is set to an endpoint path plus the
 * current user's cache key suffix, and that string is handed to the subscriber.
 */
package com.brarerio.android.vgbox.domain.mini_menu.e_shop;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.EShopApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

/**
 * Holds no per-request state besides apiManageKey, so one instance can serve many calls; callers
 * pass all request data in the params map.
 */
public class EShopModelImpl implements EShopModel {
    /**
     * Created once in the constructor and reused by every method, so each request goes through the
     * same service instance.
     */
    private EShopApi api;
    /**
     * Overwritten by every method, so it only ever holds the key of the most recent call; each
     * subscriber receives the string value at construction, so a later call does not change an
     * earlier subscriber's key.
     */
    private String apiManageKey;

    public EShopModelImpl(){
        api = RequestUtils.createService(EShopApi.class);
    }

    @Override
    public void addCommodity(Map<String, String> params,final CommonCallback<ResponseData> callback) {
        // The key joins the endpoint path with UserRepository's cache key suffix, so the same
        // endpoint gets a different key when the suffix differs, as it may between users.
        apiManageKey =  "exempt/appInputProduct" + UserRepository.getInstance().getCacheKeySuffix();
        // The BaseSubscriber takes the key built just above, so the key must be assigned before
        // this line runs.
        RxUtils.addSubscription(api.addCommodity(params),new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                // Only the message string reaches the caller; the underlying error object is not
                // passed on.
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                // The bean is handed over as received, with no check or conversion here.
                callback.onSuccess(bean);
            }

            // Left empty, so the caller gets no separate completion signal and must treat onError
            // or onSuccess as the end of the request.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void changeInventory(Map<String, String> params,final CommonCallback<ResponseData> callback) {
        // Same key scheme as addCommodity, but with this method's endpoint path before the suffix.
        apiManageKey =  "exempt/appModifyPurchase" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.changeInventory(params),new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findCommodityDetails(Map<String, String> params, final CommonCallback<EShopBean.CommodityDetailsBean> callback) {
        apiManageKey =  "exempt/appFindProductDetail" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findCommodityDetails(params),new BaseSubscriber<EShopBean.CommodityDetailsBean>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(EShopBean.CommodityDetailsBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findEShopList(Map<String, String> params, final CommonCallback<EShopBean.CommodityListBean> callback) {
        // The list query follows the same key scheme, so repeated list requests for one user reuse
        // the same key.
        apiManageKey =  "exempt/appFindNetworkMall" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findEShopList(params),new BaseSubscriber<EShopBean.CommodityListBean>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(EShopBean.CommodityListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findInventoryChange(Map<String, String> params, final CommonCallback<EShopBean.InventoryChangeBean> callback) {
        // The inventory change record uses its own endpoint path, which keeps its key apart from
        // changeInventory's.
        apiManageKey =  "exempt/appFindProductStockChange" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findInventoryChange(params),new BaseSubscriber<EShopBean.InventoryChangeBean>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(EShopBean.InventoryChangeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void setShopManager(Map<String, String> params,final CommonCallback<ResponseData> callback) {
        // setShopManager's key is built from its own path, separate from the path used by
        // findEShopList.
        apiManageKey =  "exempt/appUpdateNetworkMall" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.setShopManager(params),new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateCommodity(Map<String, String> params,final CommonCallback<ResponseData> callback) {
        apiManageKey =  "exempt/appUpdateProductInfo" + UserRepository.getInstance().getCacheKeySuffix();
        // Same relay pattern as the other six methods: service call, key, then forwarding of the
        // failure message or the bean.
        RxUtils.addSubscription(api.updateCommodity(params),new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
