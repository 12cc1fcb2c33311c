/*
 * Declares the package-private MVP interfaces for the map screen and for address lookup. IMapView
 * and IMapViewPresenter pair BDMapActivity with its presenter. IMapAdressView, IMapAdressPrenter
 * and IMapAdressBiz chain view to presenter to biz for geocoding, and the biz calls back into the
 * presenter's success and failure methods.
 */
package com.brarerio.android.vgbox.activity.map;

import com.amap.api.maps.AMap;

/*
 * 地图页面与地址查询的 MVP 接口约定
 */
public class MapContact {
    interface IMapView{
        void  setAddress(String address);
        void  setGps(String gps);
        //留给view层 进行map 操作的接口，view从getAMap中获取Amap，实现复杂的Amap操纵。
        AMap getAMap();
        /**
         * BDMapActivity returns true in every mode except organisation mode.
         */
        boolean isNeedLocationChange();
    }
    interface IMapViewPresenter{
        void setLocationOnMap();
        void saveLocationAddress();
        void stopLocation();
    }
    interface  IMapAdressView{
        void setAddress(Double lo , Double la ,String adress );
        void setGps(String lola);
    }
    interface  IMapAdressPrenter {
        void  getStringAdressByLalo(double lo , double la);
        void  getStringLaloByAdress(String address);
        /**
         * These two methods are called by the biz when a lookup finishes, not by the view.
         */
        void  getAdressSucess(Double lo , Double la,String address);
        void  getAdressFailed(String msg);
    }


    interface IMapAdressBiz{
        /**
         * MapAdressBiz treats the first argument as latitude and the second as longitude.
         */
        void  getAdressStringByLoLa(double lo ,double la);
        void  getPointByAdress(String adress);
    }

}
