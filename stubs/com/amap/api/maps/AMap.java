// Stand-in for AMap's map controller (AMap map SDK, not usable here): keeps the camera, markers,
// settings and listeners of a plain MapView that draws no map. Camera moves take effect at once and
// are reported to the camera listener; "my location" comes from the caller's LocationSource, else
// from AMapLocationClient (the device's own position).
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private int mapType = MAP_TYPE_NORMAL;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private LocationSource activeSource;
    private LatLng myLocation;
    private boolean locatedOnce;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private AMapGestureListener gestureListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return 19;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom >= 0 ? Math.min(update.zoom, getMaxZoomLevel()) : camera.zoom);
        if (cameraChangeListener != null) {
            // Both callbacks run once, synchronously inside moveCamera, whereas AMap calls
            // onCameraChange repeatedly while the camera moves and onCameraChangeFinish when it
            // stops.
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        mapView.showInfoWindow(null);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // The listener is only stored: the plain map view never reports taps, so it is never
        // called here, unlike AMap, which calls it when a marker is tapped.
        this.markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        this.gestureListener = listener;
    }

    /** Nothing to load: the listener is told on the main thread right after. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        mapView.showInfoWindow(view);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (activeSource != null) {
            activeSource.deactivate();
            activeSource = null;
        }
        if (enabled) {
            activeSource = locationSource != null ? locationSource : new DeviceLocationSource(mapView.getContext());
            activeSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onMyLocation(location);
                }
            });
        }
    }

    private void onMyLocation(Location location) {
        // The position is kept, but no location dot, icon or accuracy circle is drawn, unlike
        // AMap, which shows them as the MyLocationStyle sets.
        myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        int type = myLocationStyle.getMyLocationType();
        if (type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= 4
                && !(type == MyLocationStyle.LOCATION_TYPE_LOCATE && locatedOnce)) {
            locatedOnce = true;
            moveCamera(new CameraUpdate(myLocation, -1));
        }
    }

    /** The device's position through AMapLocationClient, at the style's interval. */
    private final class DeviceLocationSource implements LocationSource {
        private final AMapLocationClient client;

        DeviceLocationSource(Context context) {
            client = new AMapLocationClient(context);
        }

        @Override
        public void activate(final OnLocationChangedListener listener) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location.getErrorCode() == 0) {
                        listener.onLocationChanged(location);
                    }
                }
            });
            client.startLocation();
        }

        @Override
        public void deactivate() {
            client.onDestroy();
        }
    }
}
