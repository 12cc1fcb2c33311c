/*
 * Response payload, extending ResponseData, that holds a list of student entries. Each entry
 * carries an int attend type and an int deduction count, a name, a picture URL and its own list of
 * payment entries whose fields are all strings. Both nested classes are static, so they can be
 * built without an outer instance.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class PunchInStuListBean extends ResponseData {


    /**
     * Null until set; the getter returns this same list object, so changes made through it show in
     * the bean.
     */
    private List<StuListBean> stuList;

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    public static class StuListBean {

        /**
         * An int here, whereas PunchInRequestBean stores its attendType as a String such as "04";
         * both int fields read 0 until set.
         */
        private int attendType;
        private int deductionNum;
        private String name;
        private String picUrl;
        /**
         * Holds the payment entries of this one student; null until set.
         */
        private List<StdPayListBean> stdPayList;

        public int getAttendType() {
            return attendType;
        }

        public void setAttendType(int attendType) {
            this.attendType = attendType;
        }

        public int getDeductionNum() {
            return deductionNum;
        }

        public void setDeductionNum(int deductionNum) {
            this.deductionNum = deductionNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<StdPayListBean> getStdPayList() {
            return stdPayList;
        }

        public void setStdPayList(List<StdPayListBean> stdPayList) {
            this.stdPayList = stdPayList;
        }

        /**
         * Every field is a String, including hour, price and selectFlg, so any numeric parsing or
         * flag comparison is left to callers.
         */
        public static class StdPayListBean {

            private String chargetype;
            private String cilid;
            private String cilname;
            private String hour;
            private String lid;
            private String price;
            private String selectFlg;
            private String type;

            public String getChargetype() {
                return chargetype;
            }

            public void setChargetype(String chargetype) {
                this.chargetype = chargetype;
            }

            public String getCilid() {
                return cilid;
            }

            public void setCilid(String cilid) {
                this.cilid = cilid;
            }

            public String getCilname() {
                return cilname;
            }

            public void setCilname(String cilname) {
                this.cilname = cilname;
            }

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSelectFlg() {
                return selectFlg;
            }

            public void setSelectFlg(String selectFlg) {
                this.selectFlg = selectFlg;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
