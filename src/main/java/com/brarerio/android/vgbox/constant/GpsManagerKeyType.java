/*
 * String keys for stored location data: city code, GPS and district info, address, and the two
 * coordinates under gps_la and gps_lo.
 */
package com.brarerio.android.vgbox.constant;

public @interface GpsManagerKeyType {

    String KEY_CITY = "city_code";

    /**
     * gps信息
     */
    String KEY_GPS = "gps_normal_info";

    /**
     * 二维区县信息
     */
    String KEY_DISTRICT = "district_normal_info";

    String KEY_ADDRESS = "gps_address";

    String KEY_LA = "gps_la";

    String KEY_LO = "gps_lo";



}
