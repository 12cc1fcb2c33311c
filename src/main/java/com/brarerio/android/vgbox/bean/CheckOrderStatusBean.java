/*
 * Adds an order end time and a paid flag to ResponseData, both kept as raw strings with no
 * parsing.
 */
package com.brarerio.android.vgbox.bean;

public class CheckOrderStatusBean extends ResponseData {
    private String endtime;//订单到期时间
    private String ispay;//是否支付   Y是  N否

    /**
     * Returns the time as unparsed text, so any date comparison needs parsing first.
     */
    public String getEndtime() {
        return endtime;
    }

    public String getIspay() {
        return ispay;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

}
