/*
 * Groups a moduleName, a time and an address with a list of AddressGpsBean entries. Each entry
 * pairs an address with a gps string and a showGps string. Every value is a String, and the outer
 * fields and the list can all be replaced through setters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class TimeAddressInfoBean implements Serializable {
    public String moduleName;
    public String time;
    public String address;
    public List<AddressGpsBean> addressList;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<AddressGpsBean> getAddressList() {
        return addressList;
    }

    /**
     * Replaces the list reference, so the list passed in becomes the one getAddressList returns.
     */
    public void setAddressList(List<AddressGpsBean> addressList) {
        this.addressList = addressList;
    }

    /**
     * Serializable so the entries can be serialized inside addressList with the outer object.
     */
    public static class AddressGpsBean implements Serializable {
        public String address;
        public String gps;
        public String showGps;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        /**
         * showGps has a setter but no getter. It can be read only through the public field.
         */
        public void setShowGps(String showGps) {
            this.showGps = showGps;
        }
    }
}
