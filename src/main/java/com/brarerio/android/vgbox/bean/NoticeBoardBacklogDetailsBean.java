/*
 * Holds a page of backlog detail rows on top of ListResponseData, with each row kept in DataBean
 * as public fields. Most values are Strings, including numeric-looking ones such as size, hour and
 * price; only stnum is an int and actualmoney a double. The sample's price of 888 therefore
 * arrives as the text "888" and must be parsed by the caller before any arithmetic.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NoticeBoardBacklogDetailsBean extends ListResponseData {


    /**
     * data : [{"lname":"","istop":"","cilname":"","sex":"2","delflg":"0","type":"3","sendphone":"","stnum":13,"orgid":"","size":"4","hour":"5","visible":"0","opentime":"2018-11-03 22:55:42","stname":"","clastatus":"2","uid":null,"createtime":"2018-10-26 12:40:21","chargetype":"1","price":"888","stid":null,"cilid":"","actualmoney":0,"picurl":""}]
     * pageid : 1
     * size : 3
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * lname :
         * istop :
         * cilname :
         * sex : 2
         * delflg : 0
         * type : 3
         * sendphone :
         * stnum : 13
         * orgid :
         * size : 4
         * hour : 5
         * visible : 0
         * opentime : 2018-11-03 22:55:42
         * stname :
         * clastatus : 2
         * uid : null
         * createtime : 2018-10-26 12:40:21
         * chargetype : 1
         * price : 888
         * stid : null
         * cilid :
         * picurl :
         */

        public String lname;
        public String istop;
        public String cilname;
        public String sex;
        public String delflg;
        public String type;
        public String sendphone;
        public int stnum;
        public String orgid;
        public String size;
        public String hour;
        public String visible;
        public String opentime;
        public String stname;
        public String clastatus;
        /**
         * The sample shows uid and stid as null. These String fields can therefore hold null
         * rather than an empty string, so check them before calling methods on them.
         */
        public String uid;
        public String createtime;
        public String chargetype;
        public String price;
        public String stid;
        public String cilid;
        public String picurl;
        /**
         * The fields from age through claid are not in the sample block. name, claname and
         * className are separate fields, and none is derived from another.
         */
        public String age;
        public double actualmoney;
        public String name;
        public String claname;
        public String className;
        public String claid;

    }
}
