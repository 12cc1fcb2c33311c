// Stand-in for AMap's GeoFenceClient (AMap location SDK, not usable here): round fences checked
// against the device's position from AMapLocationClient. Entering, leaving, or staying inside for
// ten minutes is broadcast with the action of createPendingIntent, the event (1 in, 2 out,
// 4 stayed) as the int extra "event", when setActivateAction asked for it.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Locating starts with the first addGeoFence, and each fix with error code 0 is checked against
 * every fence. A fence starts at status 0, so being outside at first reports nothing. It goes IN
 * on entering, STAYED once inside for ten minutes since entering, and OUT on leaving from either.
 * Each change is broadcast only when createPendingIntent has set an action and the event's bit is
 * in activateAction, which is IN alone by default.
 */
public class GeoFenceClient {

    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;
    private static final long STAY_MILLIS = 10 * 60 * 1000;

    private final Context context;
    private final AMapLocationClient locationClient;
    private final List<GeoFence> fences = new ArrayList<>();
    private String action;
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationClient = new AMapLocationClient(this.context);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == 0) {
                    check(location);
                }
            }
        });
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        return PendingIntent.getBroadcast(context, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    public void setActivateAction(int activateAction) {
        this.activateAction = activateAction;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void addGeoFence(DPoint center, float radius, final String customId) {
        final GeoFence fence = new GeoFence(center, radius, customId);
        fences.add(fence);
        // Only the first fence starts locating. removeGeoFence stops it, so the next add starts it
        // again.
        if (fences.size() == 1) {
            locationClient.startLocation();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    List<GeoFence> added = new ArrayList<>();
                    added.add(fence);
                    listener.onGeoFenceCreateFinished(added, 0, customId);
                }
            }
        });
    }

    public void removeGeoFence() {
        fences.clear();
        locationClient.stopLocation();
    }

    private void check(Location location) {
        float[] distance = new float[1];
        for (GeoFence fence : fences) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    fence.center.getLatitude(), fence.center.getLongitude(), distance);
            boolean inside = distance[0] <= fence.radius;
            long now = System.currentTimeMillis();
            if (inside && fence.status != GEOFENCE_IN && fence.status != GEOFENCE_STAYED) {
                fence.enteredAt = now;
                report(fence, GEOFENCE_IN);
            } else if (inside && fence.status == GEOFENCE_IN && now - fence.enteredAt >= STAY_MILLIS) {
                report(fence, GEOFENCE_STAYED);
            } else if (!inside && (fence.status == GEOFENCE_IN || fence.status == GEOFENCE_STAYED)) {
                report(fence, GEOFENCE_OUT);
            }
        }
    }

    private void report(GeoFence fence, int event) {
        fence.status = event;
        if (action != null && (activateAction & event) != 0) {
            context.sendBroadcast(new Intent(action).putExtra("event", event).putExtra("customId", fence.customId));
        }
    }
}
