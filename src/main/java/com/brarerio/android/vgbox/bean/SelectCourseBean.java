/*
 * Adds a list of DataBean records to ListResponseData. Each record is a flat set of public string
 * fields, read through getters. No value is parsed: price, hour and unittime stay as the text they
 * were set to.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCourseBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implements Serializable itself because serializing the outer object also serializes every
     * element of its data list. A non-serializable element would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        public String chargetype;
        public String unittime;
        public String cilid;
        public String cilname;
        public String price;
        public String hour;
        public String type;
        public String lid;

        public String getChargetype() {
            return chargetype;
        }

        public String getUnittime() {
            return unittime;
        }

        public String getCilid() {
            return cilid;
        }

        public String getCilname() {
            return cilname;
        }

        public String getPrice() {
            return price;
        }

        public String getHour() {
            return hour;
        }

        public String getType() {
            return type;
        }

        public String getLid() {
            return lid;
        }
    }
}
