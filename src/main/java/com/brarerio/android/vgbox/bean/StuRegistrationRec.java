/*
 * Extends ListResponseData with a needHandleNum counter and a list of DataBean records. Each
 * record puts group-activity fields, student contact fields and bill or payment fields into one
 * flat set of public fields.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StuRegistrationRec extends ListResponseData {

    /**
     * Primitive int, so it reads 0 when not set.
     */
    public int needHandleNum;
    public List<DataBean> data;
    public static class DataBean {
        public String title;

        public String logosurl;
        public String oname;
        public String givegroupprice;
    
        public int activitynum;
        public String createdate;

        public int studentnum;
        /**
         * money is a double while givegroupprice is a String, so the two amounts need different
         * handling before any arithmetic.
         */
        public double money;
        public String groupstatus;
        public String headimg;
        public String gid;
        public String name;
        public String age;
        public String grade;
        public String sex;
        public String phone;
        public String nid;
        public String orgid;
        public String activityflg;
        public String activityfrom;
        public String createtime;

        public String tradplattype;

        public String stname;
        public String address;
        public String school;

        public String cancelflg;

        /**
         * unread is an int count that defaults to 0.
         */
        public int unread;

        public String contphone;
        public String arid;
        public String otype;
        public String hideflg;
        /**
         * The capitalised field name K12 is used as it stands; any name-based mapping must match
         * that exact spelling.
         */
        public String K12;
        public String backup;
        
        public String paymethod;
        
        public String paytype;
        
        public String transactiondate;
        
        public String paymenttype;
        
        /**
         * billid is an int while billno is a String.
         */
        public int billid;
        public String billno;
        public String delflg;
        public String oldflg;
        public String status;
        public String updatetime;
    }
}
