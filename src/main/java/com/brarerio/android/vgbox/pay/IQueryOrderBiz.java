/*
 * Sends the order-status query for QueryOrderPresenter and turns the answer into one callback. The
 * parameters are turned into strings, the request runs on the io scheduler, and the outcome is
 * reported on the main thread as paid or failed.
 */
package com.brarerio.android.vgbox.pay;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.VipPurchaseApi;
import com.brarerio.android.vgbox.bean.CheckOrderStatusBean;
import com.brarerio.android.vgbox.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server (exempt/appPayOrderQuery) whether an order is paid: ispay "Y" is paid.
 */
public class IQueryOrderBiz implements IQueryOrderContact.IQueryOrderBiz {

    private VipPurchaseApi api;

    public IQueryOrderBiz() {
        // The API service is created once here and reused by each check made through this
        // instance.
        api = RequestUtils.createService(VipPurchaseApi.class);
    }

    @Override
    public void doCheckOrderInfo(Map<String, Object> params, final IQueryOrderContact.IQueryOrderCallBack callBack) {
        Map<String, String> query = new HashMap<>();
        // Null values are dropped rather than sent, since String.valueOf would turn them into the
        // text "null"; for example, a null paytype leaves that key out of the query.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                query.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        api.checkOrderStatus(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckOrderStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error on the stream is turned into a tip text by NetworkUtil and
                        // reported as a failure.
                        callBack.onQueryFailed(NetworkUtil.getNetworkErrorTip(e));
                    }

                    @Override
                    public void onNext(CheckOrderStatusBean bean) {
                        // The order counts as paid only when the response succeeded and ispay is
                        // exactly "Y". A successful but unpaid answer fails with a fixed unpaid
                        // text, and a failed response fails with the server's errmsg.
                        if (bean.isSucceed() && "Y".equals(bean.getIspay())) {
                            callBack.onQuerySuccessed();
                        } else {
                            callBack.onQueryFailed(bean.isSucceed() ? "订单未支付" : bean.errmsg);
                        }
                    }
                });
    }
}
