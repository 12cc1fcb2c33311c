/*
 * Holds a paged list of rows pairing a student and class with actualmoney and invalidhour amounts.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class EndClassIncomeListData extends ListResponseData {

    public List<DataBean> data;

    public static class DataBean implements Serializable{

        /**
         * Both amounts are doubles, so totals over many rows can drift by rounding.
         */
        public double actualmoney;
        public double invalidhour;

        public String createtime;
        public String stname;
        public String caid;
        public String phone;
        public String claname;
        public String teaname;
        public String picurl;
        public String stid;

    }


}
