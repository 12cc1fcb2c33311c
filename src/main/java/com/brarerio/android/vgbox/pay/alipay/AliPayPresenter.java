/*
 * Runs an Alipay payment from start to end. getOrderInfo builds the parameters from the view and
 * asks AliPayBiz for either the campaign order or the group-course order. On success it tells the
 * view and at once pays that order through the SDK, passing the outcome to the view. A failure at
 * either stage goes to the matching view method.
 */
package com.brarerio.android.vgbox.pay.alipay;

import android.content.Context;
import android.text.TextUtils;

import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the order parameters from the view, gets the Alipay order and pays it, telling the view
 * of each step.
 */
public class AliPayPresenter implements AliPayContact.OnGetOrderInfoListener {

    private AliPayContact.IAliPayView view;
    private AliPayContact.IAliPayBiz biz;

    public AliPayPresenter(AliPayContact.IAliPayView view, Context context) {
        this.view = view;
        biz = new AliPayBiz(context);
    }

    /**
     * type "01" is a campaign's registration fee, "02" a group course's fee.
     */
    public void getOrderInfo(String type) {
        // Only "02" selects the group-course fee; "01", null or any other value falls to the
        // campaign registration fee.
        if ("02".equals(type)) {
            biz.getCollageCourseOrderInfo(getParams(), this);
        } else {
            biz.getCampaignOrderInfo(getParams(), this);
        }
    }

    /**
     * Optional fields are added only when non-empty, so blank values are never sent. authId,
     * tradplattype and paymenttype "appAliPay" are always sent; paymenttype tells the shared fee
     * endpoint to make an Alipay order.
     */
    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        if (!TextUtils.isEmpty(view.getActivityId())) {
            params.put("arid", view.getActivityId());
        }
        if (!TextUtils.isEmpty(view.getAliNewsId())) {
            params.put("nid", view.getAliNewsId());
        }
        params.put("tradplattype", "yqxds");
        if (!TextUtils.isEmpty(view.getOperatorName())) {
            params.put("operator", view.getOperatorName());
        }
        if (!TextUtils.isEmpty(view.getOperatorPhone())) {
            params.put("phone", view.getOperatorPhone());
        }
        if (!StringUtils.isEmptyString(view.getBillId())) {
            params.put("billid", view.getBillId());
        }
        if (!StringUtils.isEmptyString(view.getOrderNo())) {
            params.put("orderNo", view.getOrderNo());
        }
        if (!StringUtils.isEmptyString(view.getSingleFlag())) {
            params.put("singleflg", view.getSingleFlag());
        }
        params.put("paymenttype", "appAliPay");
        return params;
    }

    @Override
    public void getOrderInfoFail(String msg) {
        view.getOrderInfoFail(msg);
    }

    @Override
    public void getOrderInfoSuccess(AliPayOrderInfoBean orderInfoBean) {
        // The view hears of the order before the payment starts, and the order string from the
        // server goes to the SDK unchanged.
        view.getOrderInfoSuccess(orderInfoBean);
        biz.doAliPay(orderInfoBean.getOrderInfo(), new AliPayContact.OnAliPayListener() {
            @Override
            public void aliPaySuccess(PayResult payResult) {
                view.doAliPaySuccess(payResult);
            }

            @Override
            public void aliPayFail(String msg) {
                view.doAliPayFail(msg);
            }
        });
    }
}
