package com.brarerio.android.vgbox.pay.alipay;

import com.brarerio.android.vgbox.bean.ResponseData;

/**
 * An Alipay order made by the server: the bill and the signed order string for the Alipay SDK.
 */
public class AliPayOrderInfoBean extends ResponseData {

    private String billid;
    private String billno;
    private String orderInfo;

    public String getBillid() {
        return billid;
    }

    public String getBillno() {
        return billno;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
