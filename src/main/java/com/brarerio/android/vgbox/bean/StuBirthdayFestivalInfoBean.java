/*
 * Wraps one DataBean that holds a blessing flag, name and picture path plus a list of BirthStdBean
 * entries with student name, id and organization name. Data moves only through plain getters and
 * setters, and the nesting follows the response shape: the response holds data, which holds the
 * birthStd list.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StuBirthdayFestivalInfoBean extends ResponseData {


    /**
     * A single object, not a list, and null until setData assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Flag kept as a String; its values are not interpreted anywhere in this class.
         */
        private String blessingsFlg;
        private String blessingsName;
        private String blessingsPicurl;
        /**
         * Returned by getBirthStd as the stored reference, without a copy, so a caller's changes
         * to the list show up here.
         */
        private List<BirthStdBean> birthStd;

        public String getBlessingsFlg() {
            return blessingsFlg;
        }

        public void setBlessingsFlg(String blessingsFlg) {
            this.blessingsFlg = blessingsFlg;
        }

        public String getBlessingsName() {
            return blessingsName;
        }

        public void setBlessingsName(String blessingsName) {
            this.blessingsName = blessingsName;
        }

        public String getBlessingsPicurl() {
            return blessingsPicurl;
        }

        public void setBlessingsPicurl(String blessingsPicurl) {
            this.blessingsPicurl = blessingsPicurl;
        }

        public List<BirthStdBean> getBirthStd() {
            return birthStd;
        }

        public void setBirthStd(List<BirthStdBean> birthStd) {
            this.birthStd = birthStd;
        }

        /**
         * One student entry inside birthStd, with three String fields and no logic.
         */
        public static class BirthStdBean {

            private String stname;
            private String stid;
            private String oname;

            public String getStname() {
                return stname;
            }

            public void setStname(String stname) {
                this.stname = stname;
            }

            public String getStid() {
                return stid;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public String getOname() {
                return oname;
            }

            public void setOname(String oname) {
                this.oname = oname;
            }
        }
    }
}
