/*
 * Holds sign-in rows on top of ListResponseData, with three int headcounts and a time string
 * alongside the DataBean list. The headcounts are stored fields and are not computed from data.
 * SignInConditionBean is a separate response type that extends ResponseData rather than
 * ListResponseData and carries a class list and a list of date strings.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NoticeBoardSignInBean extends ListResponseData {

    /**
     * peopleCnt : 0
     * insignCnt : 0
     * outsignCnt : 0
     * data : [{"phone":"","id":"0","sex":"2","adjustflg":"0","age":"1","createdate":"20181003","refundflg":"0","intime":"","oneforone":"0","courseid":"","stname":"","claid":"1696","claname":"","closureflg":"0","transferflg":"0","signintime":"","signouttime":"","stid":"","stopflg":"0","picurl":""}]
     * time : 00:00:00~2018-10-03 23:59:59
     */

    public int peopleCnt;
    public int insignCnt;
    public int outsignCnt;
    public List<DataBean> data;
    /**
     * time is one String. The sample joins two parts with ~, so splitting it into start and end is
     * up to the caller.
     */
    public String time;


    /**
     * Every field is a String, including id, age, claid and the flag fields. The sample shows
     * createdate as eight digits with no separators.
     */
    public static class DataBean {
        /**
         * phone :
         * id : 0
         * sex : 2
         * adjustflg : 0
         * age : 1
         * createdate : 20181003
         * refundflg : 0
         * intime :
         * oneforone : 0
         * courseid :
         * stname :
         * claid : 1696
         * claname :
         * closureflg : 0
         * transferflg : 0
         * signintime :
         * signouttime :
         * stid :
         * stopflg : 0
         * picurl :
         */
        public String className;
        public String phone;
        public String id;
        public String sex;
        public String adjustflg;
        public String age;
        public String createdate;
        public String refundflg;
        public String intime;
        /**
         * outtime has no entry in the sample block, which lists intime, signintime and signouttime
         * as separate keys.
         */
        public String outtime;
        public String oneforone;
        public String courseid;
        public String stname;
        public String claid;
        public String claname;
        public String closureflg;
        public String transferflg;
        public String signintime;
        public String signouttime;
        public String stid;
        public String stopflg;
        public String picurl;

        public String orgid;
        public String sname;
        public String systid;
        public String coursename;

    }

    public static class SignInConditionBean extends ResponseData{

        /**
         * classlist and datelist are public and null until assigned.
         */
        public List<ClasslistBean> classlist;
        public List<String> datelist;

        public static class ClasslistBean{
            /**
             * orgid :
             * claid : 40las
             * className : test
             */

            public String orgid;
            public String claid;
            public String className;
        }
    }
}
