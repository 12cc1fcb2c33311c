/*
 * Holds a teapunch flag beside the rule DataBean; per its comment, the value 1 means teachers need
 * not punch in. Rule values such as workshift, gpsaccuracy and punchgps all stay Strings.
 */
package com.brarerio.android.vgbox.bean;

public class TeaPunchInRuleBean extends ResponseData {

    public DataBean data;
    public String teapunch; //1-老师端不需要,其它则需要打卡

    public static class DataBean {
        /**
         * workshift : 12:30-14:00,13:30-15:00
         * createtime : 1517207087
         * closingtime : 1547044866
         * gpsaccuracy : 500
         * punchgps : 1,2
         * updatetime : 1517207093
         */

        public String workshift;
        public String createuid;
        public String createtime;
        public String closingtime;
        public String gpsaccuracy;
        public String orgid;
        public String updateuid;
        public String punchgps;
        public String updatetime;
        public String punchwifi;
        public String id;
        public String wifi;
    }
}
