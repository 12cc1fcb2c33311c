// Stand-in for AMap's Inputtips (AMap search SDK: its service can't be reached here): suggestions
// for a keyword from android.location.Geocoder, answered on the main thread with code 1000 (looked
// up) or 1900 (no geocoder, or it failed).
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the geocoder on the calling thread, which waits for it; only the listener call is
     * posted to the main thread, while AMap's requestInputtipsAsyn returns at once.
     */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        int code = 1900;
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(context).getFromLocationName(query.getKeyword(), 10);
                if (found != null) {
                    for (Address address : found) {
                        if (query.getCityLimit() && query.getCity() != null && !query.getCity().equals(address.getLocality())) {
                            continue;
                        }
                        Tip tip = new Tip();
                        tip.setName(address.getFeatureName());
                        StringBuilder line = new StringBuilder();
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            line.append(address.getAddressLine(i));
                        }
                        tip.setAddress(line.toString());
                        if (address.hasLatitude() && address.hasLongitude()) {
                            LatLonPoint point = new LatLonPoint(address.getLatitude(), address.getLongitude());
                            tip.setPostion(point);
                            // The id is "lat,lng", not an AMap POI id; without coordinates, id and
                            // point stay null.
                            tip.setID(point.toString());
                        }
                        tips.add(tip);
                    }
                    code = 1000;
                }
            }
        } catch (IOException e) {
            code = 1900;
        }
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, rCode);
                }
            }
        });
    }
}
