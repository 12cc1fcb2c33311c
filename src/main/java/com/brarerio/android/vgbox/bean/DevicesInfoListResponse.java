/*
 * Holds a paged device list response whose DataBean entries carry ids, names and timestamps, plus
 * a helper that picks a display name.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import java.util.List;

public class DevicesInfoListResponse extends ListResponseData {
    public List<DataBean> devices;

    public static class DataBean {

        public String id;
        public String orgid;
        public String deviceimei;
        public String devicename;
        public String devicealias;
        public String createtime;
        public String lasttime;

        /**
         * Falls back from devicealias to devicename to deviceimei, then to the fixed "未知设备" label.
         * TextUtils.isEmpty treats null and "" alike, so a blank alias with devicename "Pump"
         * yields "Pump".
         */
        public String getDeviceName() {
            String name = devicealias;
            if (TextUtils.isEmpty(name)) {
                name = devicename;
            }
            if (TextUtils.isEmpty(name)) {
                name = deviceimei;
            }
            if (TextUtils.isEmpty(name)) {
                name = "未知设备";
            }
            return name;
        }
    }
}
