/*
 * A list response of a class's students. Each DataBean row carries a student's ids, names, phones
 * and pictures, plus String flags for status changes and int counters for punches, growth records
 * and classes. Every field is public with no default, so Strings start null and ints start 0.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ClassDetailStuListBean extends ResponseData {
    public List<DataBean> data;

    /**
     * Serializable, so a single row can be passed on its own with Java serialization; the outer
     * response is not.
     */
    public static class DataBean implements Serializable {
        public String flg;
        //学员未排课标识00，01
        public String typesign;
        public String stopflg;//停课
        public String closureflg;//结课
        public String oneforone;
        public String ststatus;//学员状态（00：试听，01：在读，02：退费）（推荐使用）
        public String lasthour;//体验课可上次数
        public String paymentid;//消耗单id
        /**
         * classCnt, growthnum and punchnum default to 0, so an absent count cannot be told apart
         * from a real zero.
         */
        public int classCnt;//综合成长次数
        public String stpicurl;
        public int growthnum;//成长档案
        public String transferflg;//转班
        public String stname;//学员名字
        public String stid;//学员id
        public String renewalsflg;//续费
        public int punchnum;//打卡数
        public String phone;
        /**
         * phone and stphone are separate fields, as are picurl and stpicurl; each is set on its
         * own, and neither falls back to the other.
         */
        public String stphone;
        public String uid;
        public String claid;//班级id
        public String refundflg;//退费
        public String picurl;//头像
        public String adjustflg;//调班
        public String delflg;
        public String notename;//备注
        public String courseid;
        /**
         * age is a String, so it must be parsed, for example with Integer.parseInt("8"), before
         * any arithmetic.
         */
        public String age;
        public String sex;
        public String endtime;
        public String orgid;
        public String stdid;
        public String systid;
    }
}
