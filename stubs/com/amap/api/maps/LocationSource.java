// Stand-in for AMap's LocationSource (AMap map SDK, not usable here): a caller's own source of
// the positions the map shows as "my location".
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
