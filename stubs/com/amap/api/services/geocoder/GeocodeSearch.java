// Stand-in for AMap's GeocodeSearch (AMap search SDK: its service can't be reached here): hands
// on to android.location.Geocoder and answers on the main thread with code 1000 (found) or 1900
// (no geocoder, or it failed).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    static final int CODE_SUCCESS = 1000;
    static final int CODE_FAILED = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    static String addressLine(Address address) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            line.append(address.getAddressLine(i));
        }
        return line.toString();
    }

    /**
     * Runs the geocoder on the calling thread, which waits for it; only the listener call goes to
     * the main thread, while AMap's Asyn calls return at once.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = CODE_FAILED;
        try {
            if (Geocoder.isPresent()) {
                // The query's radius and coordinate type are ignored; the single nearest address
                // is taken.
                List<Address> found = new Geocoder(context).getFromLocation(
                        query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    result = new RegeocodeResult(query, new RegeocodeAddress(addressLine(address), address.getThoroughfare()));
                    code = CODE_SUCCESS;
                }
            }
        } catch (IOException e) {
            code = CODE_FAILED;
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, rCode);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> addresses = new ArrayList<>();
        int code = CODE_FAILED;
        try {
            if (Geocoder.isPresent()) {
                // The query's city is not passed on, so results are not confined to it as in AMap.
                List<Address> found = new Geocoder(context).getFromLocationName(query.getLocationName(), 10);
                if (found != null) {
                    for (Address address : found) {
                        addresses.add(new GeocodeAddress(addressLine(address),
                                new LatLonPoint(address.getLatitude(), address.getLongitude())));
                    }
                    code = CODE_SUCCESS;
                }
            }
        } catch (IOException e) {
            code = CODE_FAILED;
        }
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, addresses), rCode);
                }
            }
        });
    }
}
