/*
 * Holds a response made of a String flag and a list of ListpayBean entries. Each entry wraps a
 * StdpayBeanX, which in turn wraps one StdpayBean, so reaching the detailed record takes two
 * calls, getStdpay() then getStdpay() again, and either call returns null if its field was never
 * set. Every class here implements Serializable, and the innermost one uses Gson's SerializedName
 * so that the key status fills statusX. Nothing is computed or validated.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import com.google.gson.annotations.SerializedName;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable itself with no declared serialVersionUID, so the JVM computes one from
 * the class shape; changing fields stops streams written earlier from being read back.
 */
public class ListPayInfoBean extends ResponseData implements Serializable{
    /**
     * Kept as a String, not a boolean, so any yes/no reading of it, and handling of its null
     * default, is left to callers.
     */
    private String isPunchCard;

    /**
     * The getter returns the same list object given to setListpay, with no copy; it is null if
     * never set.
     */
    private List<ListpayBean> listpay;


    public String getIsPunchCard() {
        return isPunchCard;
    }

    public List<ListpayBean> getListpay() {
        return listpay;
    }

    public void setIsPunchCard(String isPunchCard) {
        this.isPunchCard = isPunchCard;
    }

    public void setListpay(List<ListpayBean> listpay) {
        this.listpay = listpay;
    }

    /**
     * alllasthour and allmoney are ints while alllastmoney is a String, so these values need
     * different handling: the ints default to 0, the String to null.
     */
    public static class ListpayBean implements Serializable{

        private int alllasthour;
        private String alllastmoney;
        private int allmoney;
        private String claname;
        private String endtime;

        /**
         * A wrapper, not the record itself. Callers go through getStdpay().getStdpay() and must
         * guard each step against null.
         */
        private StdpayBeanX stdpay;
        private String stid;

        public int getAlllasthour() {
            return alllasthour;
        }

        public String getAlllastmoney() {
            return alllastmoney;
        }

        public int getAllmoney() {
            return allmoney;
        }

        public String getClaname() {
            return claname;
        }

        public String getEndtime() {
            return endtime;
        }

        public StdpayBeanX getStdpay() {
            return stdpay;
        }

        public String getStid() {
            return stid;
        }

        public void setAlllasthour(int alllasthour) {
            this.alllasthour = alllasthour;
        }

        public void setAlllastmoney(String alllastmoney) {
            this.alllastmoney = alllastmoney;
        }

        public void setAllmoney(int allmoney) {
            this.allmoney = allmoney;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setStdpay(StdpayBeanX stdpay) {
            this.stdpay = stdpay;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        /**
         * Holds one StdpayBean in a field named stdpay, the same name as its parent's field. Under
         * Gson's default naming, the JSON therefore nests an object under the key stdpay inside
         * another stdpay.
         */
        public static class StdpayBeanX implements Serializable {
            private StdpayBean stdpay;

            public StdpayBean getStdpay() {
                return stdpay;
            }

            public void setStdpay(StdpayBean stdpay) {
                this.stdpay = stdpay;
            }

            /**
             * Detailed record. Amounts and hours such as actualmoney, allhour, shouldmoney and
             * everycost are ints here, whereas GrowthRecDetailBean keeps actualmoney and allhour
             * as Strings, so values moved between the two need conversion. addmoney and
             * addmoneyexp remain Strings.
             */
            public static class StdpayBean implements Serializable {

                private int actualmoney;
                private String addmoney;
                private String addmoneyexp;
                private int allhour;
                private int alllargess;
                private String attendstatus;
                private String backup;

                private String cause;
                private String cilid;
                private String claname;
                private String createtime;
                private String createuid;
                private String delflg;
                private String endtime;
                private int everycost;
                private int largess;
                private int lasthour;
                private String orgid;
                private String paytime;
                private String pmethod;
                private String pname;
                private int shouldmoney;
                private String starttime;
                /**
                 * Gson reads and writes this field under the key status rather than statusX. Other
                 * fields use their own names under default naming, so renaming any of them changes
                 * which key fills it, while renaming statusX does not as long as the annotation
                 * stays.
                 */
                @SerializedName("status")
                private String statusX;
                private String stdid;
                private String stid;
                private String ststatus;
                private String type;
                private String typesign;
                private String usestatus;
                /**
                 * Stored as given. Nothing here compares lasthour against it; for example,
                 * lasthour 2 with warnline 5 stays as stored, with no flag raised.
                 */
                private int warnline;

                public int getActualmoney() {
                    return actualmoney;
                }

                public String getAddmoney() {
                    return addmoney;
                }

                public String getAddmoneyexp() {
                    return addmoneyexp;
                }

                public int getAllhour() {
                    return allhour;
                }

                public int getAlllargess() {
                    return alllargess;
                }

                public String getAttendstatus() {
                    return attendstatus;
                }

                public String getBackup() {
                    return backup;
                }

                public String getCause() {
                    return cause;
                }

                public String getCilid() {
                    return cilid;
                }

                public String getClaname() {
                    return claname;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getCreateuid() {
                    return createuid;
                }

                public String getDelflg() {
                    return delflg;
                }

                public String getEndtime() {
                    return endtime;
                }

                public int getEverycost() {
                    return everycost;
                }

                public int getLargess() {
                    return largess;
                }

                public int getLasthour() {
                    return lasthour;
                }

                public String getOrgid() {
                    return orgid;
                }

                public String getPaytime() {
                    return paytime;
                }

                public String getPmethod() {
                    return pmethod;
                }

                public String getPname() {
                    return pname;
                }

                public int getShouldmoney() {
                    return shouldmoney;
                }

                public String getStarttime() {
                    return starttime;
                }

                /**
                 * Returns the value that arrived under the key status, or null if none was set.
                 */
                public String getStatusX() {
                    return statusX;
                }

                public String getStdid() {
                    return stdid;
                }

                public String getStid() {
                    return stid;
                }

                public String getStstatus() {
                    return ststatus;
                }

                public String getType() {
                    return type;
                }

                public String getTypesign() {
                    return typesign;
                }

                public String getUsestatus() {
                    return usestatus;
                }

                public int getWarnline() {
                    return warnline;
                }

                /**
                 * Setters store values as given, with no range or null checks; a negative amount
                 * is kept as is.
                 */
                public void setActualmoney(int actualmoney) {
                    this.actualmoney = actualmoney;
                }

                public void setAddmoney(String addmoney) {
                    this.addmoney = addmoney;
                }

                public void setAddmoneyexp(String addmoneyexp) {
                    this.addmoneyexp = addmoneyexp;
                }

                public void setAllhour(int allhour) {
                    this.allhour = allhour;
                }

                public void setAlllargess(int alllargess) {
                    this.alllargess = alllargess;
                }

                public void setAttendstatus(String attendstatus) {
                    this.attendstatus = attendstatus;
                }

                public void setBackup(String backup) {
                    this.backup = backup;
                }

                public void setCause(String cause) {
                    this.cause = cause;
                }

                public void setCilid(String cilid) {
                    this.cilid = cilid;
                }

                public void setClaname(String claname) {
                    this.claname = claname;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public void setCreateuid(String createuid) {
                    this.createuid = createuid;
                }

                public void setDelflg(String delflg) {
                    this.delflg = delflg;
                }

                public void setEndtime(String endtime) {
                    this.endtime = endtime;
                }

                public void setEverycost(int everycost) {
                    this.everycost = everycost;
                }

                public void setLargess(int largess) {
                    this.largess = largess;
                }

                public void setLasthour(int lasthour) {
                    this.lasthour = lasthour;
                }

                public void setOrgid(String orgid) {
                    this.orgid = orgid;
                }

                public void setPaytime(String paytime) {
                    this.paytime = paytime;
                }

                public void setPmethod(String pmethod) {
                    this.pmethod = pmethod;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public void setShouldmoney(int shouldmoney) {
                    this.shouldmoney = shouldmoney;
                }

                public void setStarttime(String starttime) {
                    this.starttime = starttime;
                }

                public void setStatusX(String statusX) {
                    this.statusX = statusX;
                }

                public void setStdid(String stdid) {
                    this.stdid = stdid;
                }

                public void setStid(String stid) {
                    this.stid = stid;
                }

                public void setStstatus(String ststatus) {
                    this.ststatus = ststatus;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypesign(String typesign) {
                    this.typesign = typesign;
                }

                public void setUsestatus(String usestatus) {
                    this.usestatus = usestatus;
                }

                public void setWarnline(int warnline) {
                    this.warnline = warnline;
                }
            }
        }
    }

}
