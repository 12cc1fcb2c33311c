/*
 * Drives the check after a payment. checkOrder shows progress, gathers the bill fields from the
 * view into a parameter map, and hands it to IQueryOrderBiz with this presenter as the callback.
 * Each callback hides the progress first and then forwards the result to the view.
 */
package com.brarerio.android.vgbox.pay;

import android.text.TextUtils;

import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * After a payment, checks with the server that the view's bill is paid and tells the view.
 */
public class QueryOrderPresenter implements IQueryOrderContact.IQueryOrderCallBack {

    private IQueryOrderContact.IQueryOrderView view;
    private IQueryOrderContact.IQueryOrderBiz biz;

    public QueryOrderPresenter(IQueryOrderContact.IQueryOrderView view) {
        this.view = view;
        // The business object is always the network-backed IQueryOrderBiz built here.
        biz = new IQueryOrderBiz();
    }

    public void checkOrder() {
        view.onProgressShow();
        Map<String, Object> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("paytype", view.getPaymentType());
        params.put("billno", view.getOrderNo());
        params.put("billid", view.getBillId());
        params.put("businessType", view.getBusinessType());
        params.put("tradplattype", "yqxds");
        // singleflg is sent only when the view gives a non-empty flag. The other values may be
        // null, and the biz layer then leaves them out of the query.
        if (!TextUtils.isEmpty(view.getSingleFlag())) {
            params.put("singleflg", view.getSingleFlag());
        }
        biz.doCheckOrderInfo(params, this);
    }

    @Override
    public void onQuerySuccessed() {
        view.onProgressDismiss();
        view.onQuerySuccessed();
    }

    @Override
    public void onQueryFailed(String msg) {
        view.onProgressDismiss();
        view.onQueryFailed(msg);
    }
}
