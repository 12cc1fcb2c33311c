/*
 * Wraps AMap GeocodeSearch in both directions, coordinates to address and address to coordinates,
 * and reports results to MapAdressPresenter. Both lookups are asynchronous, and results arrive in
 * the two OnGeocodeSearchListener methods. The reverse lookup stores its input coordinates in
 * fields, because its result carries only an address and onRegeocodeSearched reports those stored
 * fields with it.
 */
package com.brarerio.android.vgbox.activity.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class MapAdressBiz implements MapContact.IMapAdressBiz,GeocodeSearch.OnGeocodeSearchListener{
    GeocodeSearch geocodeSearch;
    MapAdressPresenter presenter;
    Context context;
    /**
     * Boxed so they can be passed straight to the presenter's Double parameters. They stay null
     * until a lookup sets them.
     */
    Double latitude, longitude;
    String address;

    public MapAdressBiz(MapAdressPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        geocodeSearch = new GeocodeSearch(context);
    }

    @Override
    public void getAdressStringByLoLa(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void getPointByAdress(String adress) {
        GeocodeQuery query = new GeocodeQuery(adress,GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationNameAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // 1000 is AMap's success code; any other code is reported as "错误码" plus the code. Only the
        // first match is used, and an empty list is reported as a failure.
        if (i == 1000 && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            // Forward lookup overwrites the coordinate fields with the first match's point.
            String address = geocodeResult.getGeocodeAddressList().get(0).getFormatAddress();
            latitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            longitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
            presenter.getAdressSucess(latitude,longitude,address);
        }else{
            presenter.getAdressFailed("错误码"+i);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == 1000) {
            String address =regeocodeResult.getRegeocodeAddress().getFormatAddress();
            // The coordinates reported are the ones last stored in the fields by a lookup, not
            // values taken from regeocodeResult.
            presenter.getAdressSucess(latitude,longitude,address);
        } else {
            presenter.getAdressFailed("错误码"+i);
        }
    }

}
