/*
 * Holds one page of recharge rows plus a page-wide totalMoney, under the ListResponseData pager;
 * getList returns null, so rows come through getData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class MsgRechargeRecResponse extends ListResponseData implements Serializable {
    public List<DataBean> data;
    /**
     * Primitive double, so it reads 0.0 when unset, while each row's money is a boxed Double that
     * can be null.
     */
    public double totalMoney;

    public List<DataBean> getData() {
        return data;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public static class DataBean implements Serializable {
        public String uname;
        public String phone;
        public String rechargetype;
        public String createtime;
        /**
         * Unboxing a null money, as in double d = getMoney(), throws NullPointerException, so
         * check it first.
         */
        public Double money;
        public String oname;
        public String orderNo;
        public String type;
        public String setmeal;
        /**
         * count and price are Strings, so arithmetic on them needs parsing, which throws
         * NumberFormatException on null or non-numeric text.
         */
        public String count;
        public String price;
        public String rechargeid;

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getRechargetype() {
            return rechargetype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public Double getMoney() {
            return money;
        }

        public String getOname() {
            return oname;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getType() {
            return type;
        }

        public String getSetmeal() {
            return setmeal;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getRechargeid() {
            return rechargeid;
        }
    }
}
