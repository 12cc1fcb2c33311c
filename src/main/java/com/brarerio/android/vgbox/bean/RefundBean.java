package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean extends ResponseData {

    /**
     * data stays null until it is set.
     */
    public List<DataBean> data;

    /**
     * Amounts are split between double and String fields. actualmoney, hour, price, surplusMoney
     * and consumeMoney are text (e.g. "3200.00"-style) and must be parsed before arithmetic.
     */
    public static class DataBean implements Serializable {
        /**
         * stdid :
         * allmoney : 3200.00
         * actualmoney : 1500.00
         * hour : 12.00
         * lasthour : 0.00
         * createtime : 2017-09-01
         * paytime : 2017-09-01
         * type : 00
         * typesign : 00
         * surplusMoney :
         * consumeMoney :
         * buyDay :
         * changeMoney :
         * largess : 0.0
         * consumeHour :
         * surplus :
         * endtime :
         * changeHour :
         * discount :
         */

        public String stdid;
        public double allmoney;
        public String actualmoney;
        public String hour;
        public String createtime;
        public String paytime;
        public String type;
        public String typesign;
        public String surplusMoney;
        public String consumeMoney;
        public double buyDay;
        public double changeMoney;
        public double largess;
        public double consumeHour;
        public double lasthour;
        public double surplus;
        public String endtime;
        public double changeHour;
        public double discount;
        public String starttime;
        public String discountType;              //	折扣类型	N	是否折扣，返回这个值不为空，代表此单有折扣
        public double reducemoney;               //	抵扣金额	N	如果有折扣就有抵扣金额
        public String price;                             //	价格	N
        public double courseprice;                       //	课程单价	N
        public int    purchasenum;                       //	购买的课时	N
        public double alllargess;                        //	赠送的总金额	N
        public double allhour;                           //	赠送课时	N
    }
}
