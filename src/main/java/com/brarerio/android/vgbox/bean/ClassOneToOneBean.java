package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One-to-one class list. The sample key Circleflg has no matching field, and teaName has no sample
 * value.
 */
public class ClassOneToOneBean extends ListResponseData implements Serializable{

    /**
     * systid : strid153
     * stid : jq57qwenvkb5zg5rmvta
     * stname : 待跟进1
     * ststatus : 3
     * claid : edu329750785
     * picurl : head/default_head.png
     * cilname : 班级
     * className : 拖长
     * mTid : edu2272128952
     * classtableCnt : 2
     * stdCnt : 6
     * teaCnt : 6
     * attendclassCnt : 1233
     * transferflg : 00
     * refundflg : 00
     * closureflg : 00
     * Circleflg : 00
     * stopflg : 01
     * istop : 00
     * nextClaTime :
     */

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String systid;
        public String stid;
        public String stname;
        public String ststatus;
        public String claid;
        public String picurl;
        public String cilname;
        public String className;
        public String mTid;
        /**
         * Counts are ints. Flags such as transferflg, refundflg, closureflg, stopflg and istop are
         * two-character Strings, "00" or "01" in the sample.
         */
        public int classtableCnt;
        public int stdCnt;
        public String teaName;
        public int teaCnt;
        public int attendclassCnt;
        public String transferflg;
        public String refundflg;
        public String closureflg;
        public String stopflg;
        public String istop;
        public String nextClaTime;
    }
}
