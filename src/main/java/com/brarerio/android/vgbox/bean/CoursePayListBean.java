/*
 * Carries a list of payment rows together with two overall totals, allPayMoney and allRefundMoney.
 * Every value is a string, so amounts, times and counts must be parsed by the reader. The outer
 * object also exposes status, a field it does not declare itself. An unset list reads as null, not
 * as an empty list.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CoursePayListBean extends ResponseData implements Serializable {
    public List<DataBean> data;
    /**
     * The totals arrive as strings next to the list; nothing here sums the rows' actualmoney, so
     * the totals are never checked against the rows.
     */
    public String allPayMoney;
    public String allRefundMoney;

    /**
     * status is not declared in this class, so this returns the field inherited from the parent
     * response type.
     */
    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getAllPayMoney() {
        return allPayMoney;
    }

    public String getAllRefundMoney() {
        return allRefundMoney;
    }

    /**
     * One row of the list; every field is a string, including actualmoney and counts such as
     * allhour and alllargess, so comparing or adding them first needs parsing.
     */
    public static class DataBean implements Serializable {
        public String typesign;
        public String name;
        public String pmethod;
        public String refundStatus;
        public String backupCode;
        public String createtime;
        public String actualmoney;
        public String statusflg;
        public String claname;
        public String type;
        public String allhour;
        public String starttime;
        public String endtime;
        public String alllargess;
        public String cause;
        public String backup;
        public String paytime;
        public String oname;
        public String className;
        public String choose;
        public String stname;
        public String sex;
        public String age;

        public String getTypesign() {
            return typesign;
        }

        public String getName() {
            return name;
        }

        public String getPmethod() {
            return pmethod;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getBackupCode() {
            return backupCode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getActualmoney() {
            return actualmoney;
        }

        public String getStatusflg() {
            return statusflg;
        }

        public String getClaname() {
            return claname;
        }

        public String getType() {
            return type;
        }

        public String getAllhour() {
            return allhour;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getAlllargess() {
            return alllargess;
        }

        public String getCause() {
            return cause;
        }

        public String getBackup() {
            return backup;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getOname() {
            return oname;
        }

        public String getClassName() {
            return className;
        }

        public String getChoose() {
            return choose;
        }

        public String getStname() {
            return stname;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        /**
         * largess is private and has no setter, unlike the public fields above, so it reaches an
         * object only through deserialization or reflection.
         */
        private String largess;

        public String getLargess() {
            return largess;
        }
    }
}
