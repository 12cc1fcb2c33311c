/*
 * Holds a list of DataBean package records whose field names match the keys in the sample comment.
 * The time fields are Strings even though the sample shows them as bare numbers.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StuMutiRenewalPreList  extends ResponseData{
	
	
	public List<DataBean> data;

	

	public static class DataBean{


        /**
         * createtime : 1516271964
         * systid : 77d5f629-bc3e-419a-a497-c794dfbad27b
         * cilid : 84102574869049a7b6402638f6ed4e09
         * ttname : 测试套餐
         * stid : daef6bfda4dc4365b1d706c9e40f165a
         * status : 0
         * stname : 测试账号课卡
         * alllargess : 0.0
         * reducemoney : 0.0
         * purchasenum : 1
         * endtime : 1516271905
         * picurl : ""
         * paymentid : 2cbbaf16909544ad87ec105b2496fdde
         */

        public String createtime;
        public String systid;
        public String cilid;
        public String ttname;
        public String stid;
        public String status;
        public String stname;
        /**
         * alllargess and reducemoney are doubles, matching the 0.0 form in the sample. purchasenum
         * is a primitive int, so it reads 0 when unset.
         */
        public double alllargess;
        public double reducemoney;
        public int purchasenum;
        public String endtime;
        public String picurl;
        public String paymentid;


    }
}
