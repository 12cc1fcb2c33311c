/*
 * Groups three payment beans as static nested classes; the outer class declares nothing of its
 * own. PaymentListBean carries a list of PaymentDetailsBean.DataBean rows with three double
 * totals. PaymentCourseBean carries a list of Strings. PaymentDetailsBean carries one DataBean
 * plus a separate double. Because the list and the detail share DataBean, a field added there
 * appears in both.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class PaymentBean {
    /**
     * The totals sit beside the list as separate doubles; nothing here sums the rows, so the
     * figures match the rows only as delivered.
     */
    public static class PaymentListBean extends ListResponseData{
        public List<PaymentDetailsBean.DataBean> data;
        public double allPayMoney;
        public double totalTransfermoney;
        public double allRefundMoney;

    }


    public static class PaymentCourseBean extends ResponseData{

        public List<String> data;
    }
    public static class PaymentDetailsBean extends ResponseData{

        /**
         * Spelled sutdentAccount as written; a double that reads 0.0 until set.
         */
        public double sutdentAccount;
        public DataBean data;

        /**
         * All fields are public with no accessors, so any code can change a row in place. Text and
         * numeric forms sit side by side: price and hour are Strings, while courseprice, inputhour
         * and lasthour are doubles, so the two kinds need different handling.
         */
        public static class DataBean {

            public String disposal;
            public String starttime;
            public String orgname;
            public String courseid;
            public String pname;
            public String type;
            public String orgid;
            public String stid;
            public String paymentid;
            /**
             * classline is an int that reads 0 until set, as do warnline, purchasenum and stopday
             * further down.
             */
            public int classline;
            public String classname;
            public String stop;
            public String endtime;
            public String hour;
            public String price;
            public String stname;
            public String stphone;
            public String usestatus;
            public String aliasname;
            public String pmethod;
            public String explains;
            public String claname;
            public String cause;
            public String paytime;

            public String ascriptionname;//所属人


            public double arrearagehour;//欠费课时

            public String refundtime;//退款时间
            public String ascription;//所属人id
            public String istransfer;
            public String ascriptionphone;//所属人电话
            public String transferrecord;
            public String transfer;


            public String attendstatus;
            public String stdid;
            public String channel;


            public String typesign;//课程标记
            public String status;

            public double inputhour;//共计课时

            public double lasthour;//剩余课时

            public String createtime;//创建时间
            public String handletime;//操作时间
            public double discount;
            public double alllargess;//赠送课时
            public int purchasenum;//购买数量


            public double courseprice;
            public double reducemoney;
            public String inputpaymentid;//输入支付ID




            public double showhour;//当前剩余课时
            public double expirehour;//当前过期课时
            public double expirelarhour;


            public double allhour;//累计课时（含赠送）
            public double clearhour;//清零课时

            public double everycost;


            public double inputmoney;//收款
            public double outputmoney;//转款
            public double actualmoney;//实际
            public double largess;//赠送课时
            public double transferMoney;//退款
            public String tid;


            public String inputclaname;//输入课程名
            public double outputhour;//输出课时


            public String backup;
            public String outputclaname;//输出课程名



            public double balance;//余额

            public String ttnameid;//来源ID

            public String ttname;//来源名

            public String outputpaymentid;//输出支付

            public int warnline;//提示课程

            public String discountType;//折扣类型

            public String neglect;//是否忽略

            public String settingEndTime;//设置结束时间


            public int stopday;

            public String tname;

            public String claids;//班级ID

            public String delflg;//删除标志


            public String stage;

            public String cilid;//课程ID

            public double deducthour;//扣除课时

            public String cutype;//购买类型

            public String choose;//报班ID

            public String ttnamephone;//老师电话

            public String createuid;//创建人

            public String stsex;//性别

            public String ststatus;//学生属性

            public String stids;

        }
        }
}
