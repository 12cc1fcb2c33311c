/*
 * List response whose list holds one record per visitor: picture URL, read flag, nickname, phone,
 * last time, explanation, gps, origin, device name and visit count.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CampaignVisitorsBean extends ListResponseData implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Every field is a String, including viscnt, gps and lasttime, so callers must parse
         * counts, coordinates and times themselves; no field has a setter.
         */
        public String spicurl;
        public String readflg;
        public String randnick;
        public String phone;
        public String lasttime;
        public String gexplain;
        public String gps;
        public String comefrom;
        public String devicename;
        public String viscnt;

        public String getSpicurl() {
            return spicurl;
        }

        public String getReadflg() {
            return readflg;
        }

        public String getRandnick() {
            return randnick;
        }

        public String getPhone() {
            return phone;
        }

        public String getLasttime() {
            return lasttime;
        }

        public String getGexplain() {
            return gexplain;
        }

        public String getGps() {
            return gps;
        }

        public String getComefrom() {
            return comefrom;
        }

        public String getDevicename() {
            return devicename;
        }

        public String getViscnt() {
            return viscnt;
        }
    }
}
