/*
 * Holds visitor records as DataBean entries, together with a total count and an int read flag, on
 * top of ResponseData. totalSize is a separate int and is not computed from data, so the two need
 * not agree; the sample pairs 7 with a single entry.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NewsVisitorBean extends ResponseData {

    /**
     * Newsreadflg : 1
     * data : [{"lasttime":"2017-06-27 02:04:00","gexplain":"","phone":"","gps":"","vissta":"1","title":"","spicurl":"","name":""}]
     * totalSize : 7
     */

    private int Newsreadflg;
    private int totalSize;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getNewsreadflg() {
        return Newsreadflg;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setNewsreadflg(int newsreadflg) {
        Newsreadflg = newsreadflg;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * All fields are String, including lasttime, so the date-time text in the sample is not parsed
     * here.
     */
    public static class DataBean {
        /**
         * lasttime : 2017-06-27 02:04:00
         * gexplain :
         * phone :
         * gps :
         * vissta : 1
         * title :
         * spicurl :
         * name :
         */

        private String lasttime;
        /**
         * devicename and comefrom are not in the sample block; comefrom's accessors sit at the top
         * of the class.
         */
        private String devicename;
        private String gexplain;
        private String phone;
        private String gps;
        private String vissta;
        private String title;
        private String spicurl;
        private String name;
        private String comefrom;

        public String getComefrom() {
            return comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public String getGexplain() {
            return gexplain;
        }

        public void setGexplain(String gexplain) {
            this.gexplain = gexplain;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }


        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        /**
         * getReadflg and setReadflg read and write the vissta field. No accessor in this class
         * carries the name vissta.
         */
        public String getReadflg() {
            return vissta;
        }

        public void setReadflg(String vissta) {
            this.vissta = vissta;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpicurl() {
            return spicurl;
        }

        public void setSpicurl(String spicurl) {
            this.spicurl = spicurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
