// Stand-in for AMap's Tip (AMap search SDK: its service can't be reached here): a suggested place
// for a typed keyword. A place found by the geocoder has its "lat,lng" as its id.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {

    private String poiID;
    private LatLonPoint point;
    private String name;
    private String address;

    public Tip() {
    }

    public String getPoiID() {
        return poiID;
    }

    public void setID(String poiID) {
        this.poiID = poiID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id, point, name and address are kept; AMap's Tip also carries district, adcode and
        // type code, which this stub lacks.
        dest.writeString(poiID);
        dest.writeInt(point != null ? 1 : 0);
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
        dest.writeString(name);
        dest.writeString(address);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel source) {
            Tip tip = new Tip();
            tip.poiID = source.readString();
            if (source.readInt() == 1) {
                tip.point = new LatLonPoint(source.readDouble(), source.readDouble());
            }
            tip.name = source.readString();
            tip.address = source.readString();
            return tip;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
