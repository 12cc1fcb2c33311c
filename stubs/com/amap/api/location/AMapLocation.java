// Stand-in for AMap's AMapLocation (AMap location SDK, not usable here): an android.location
// fix with the address android.location.Geocoder found for it, or an error code (0 is success).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String address;
    private String province;
    private String city;
    private String district;
    private String poiName;

    public AMapLocation(Location location) {
        super(location);
        if (location instanceof AMapLocation) {
            AMapLocation other = (AMapLocation) location;
            errorCode = other.errorCode;
            errorInfo = other.errorInfo;
            address = other.address;
            province = other.province;
            city = other.city;
            district = other.district;
            poiName = other.poiName;
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(Address found) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
            line.append(found.getAddressLine(i));
        }
        address = line.toString();
        province = found.getAdminArea();
        city = found.getLocality();
        district = found.getSubLocality();
        poiName = found.getFeatureName();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }

    /** The administrative division code: android.location.Address has none, so it is null. */
    public String getAdCode() {
        return null;
    }
}
