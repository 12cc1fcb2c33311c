// Stand-in for AMap's RegeocodeAddress (AMap search SDK: its service can't be reached here): the
// address of a point, from an android.location.Address. There is no division code (adcode) there.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String township;

    public RegeocodeAddress(String formatAddress, String township) {
        this.formatAddress = formatAddress;
        this.township = township;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getTownship() {
        return township;
    }

    public String getAdCode() {
        return null;
    }
}
