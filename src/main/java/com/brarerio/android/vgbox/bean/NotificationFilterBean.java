/*
 * Holds a list of DataBean entries, each pairing oname, orgid and stids strings with an int
 * notifyNum, plus an int totalNumber. Fields are private, behind plain accessors that store and
 * return values unchanged.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NotificationFilterBean extends ResponseData {

    /**
     * Set independently of data, so it need not equal the list size or the sum of the notifyNum
     * values; it reads 0 until set.
     */
    private int totalNumber;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public static class DataBean {

        private int notifyNum;
        private String oname;
        private String orgid;
        private String stids;

        public int getNotifyNum() {
            return notifyNum;
        }

        public void setNotifyNum(int notifyNum) {
            this.notifyNum = notifyNum;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getStids() {
            return stids;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }
    }
}
