/*
 * Pairs one StuInfoBean with a list of PaylistBean records. Money types are mixed: balance and
 * totalamount are doubles, while allmoney in both types is a String, so sums across them need
 * parsing first.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StudentDetailsBean extends ResponseData {

	public StuInfoBean stuInfo;
	public List<PaylistBean> paylist;

	public static class StuInfoBean {

		public double balance;//当前账户可用余额
		public double totalamount;//总缴费金额
		public String allmoney;
		public String backup;
		public String accid;
		public String relation;
		public String picurl;
		public String birthday;
		public String sex;
		public String systid;
		public String notename;
		public String claids;
		public String stids;
		public String stname;
		public String courseids;
		public String stcode;
		public String age;
		public String phone;
		/**
		 * Primitive int, so it reads 0 when absent.
		 */
		public int totalPunch; // 出勤次数
	}

	public static class PaylistBean {
		/**
		 * hour : 30
		 * surplus : 24
		 * name : 15次体验试听课
		 * type : 大课试用课
		 * paymentid : 1320466826bd4424b2c98aa874ad16e2
		 * stids : 628
		 * claname : 17周三下午英语大课3
		 * price : 0
		 * starttime : 1511412494
		 * endtime : 1514044938
		 * typesign : 1
		 * allmoney : 90
		 * aliasname : 15次体验试听课
		 * claids : 5522ca1750724d84b8fcca1e7e06fa3f
		 * status : 0
		 */

		public String hour;
		/**
		 * surplus is the only numeric field in PaylistBean. hour, price and allmoney stay Strings
		 * even though the sample shows plain numbers, such as hour 30 beside surplus 24.
		 */
		public double surplus;
		public String name;
		public String type;
		public String paymentid;
		public String stids;
		public String claname;
		public String price;
		public String starttime;
		public String endtime;
		public String typesign;
		public String allmoney;
		public String aliasname;
		public String claids;
		public String status;
		public String courseid;
	}
}
