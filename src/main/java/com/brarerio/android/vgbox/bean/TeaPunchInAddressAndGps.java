/*
 * Pairs an address with a gps string and a Wi-Fi name with its BSSID. TeaPunchInInfo creates
 * instances of it by parsing a record's punchinfo JSON.
 */
package com.brarerio.android.vgbox.bean;

public class TeaPunchInAddressAndGps {

    public AddressBean address;
    public WifiInfoBean wifiInfo;

    public static class AddressBean {

        public String address;
        public String gps;

        public AddressBean(String address, String gps) {
            this.address = address;
            this.gps = gps;
        }
    }

    public static class WifiInfoBean {

        public String name;
        public String BSSID;

        /**
         * The argument order is BSSID then name, the reverse of the field order, so swapping them
         * at a call site still compiles but stores the wrong values.
         */
        public WifiInfoBean(String BSSID, String name) {
            this.BSSID = BSSID;
            this.name = name;
        }
    }
}
