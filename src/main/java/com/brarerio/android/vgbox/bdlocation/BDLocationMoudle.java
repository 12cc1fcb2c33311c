/*
 * Wraps a Baidu LocationClient to obtain one position fix and hand it to a LocationCallBack. The
 * constructor registers the inner listener and applies the options. startLocation starts the
 * client and forces a request about one second later. The listener stops the client as soon as it
 * gets a result type it recognises, reporting either success with the BDLocation or failure with a
 * message. stopLocation can also be called directly to end scanning.
 */
package com.brarerio.android.vgbox.bdlocation;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.common.android.applib.components.util.Debug;

public class BDLocationMoudle {

    private LocationClient mLocationClient;
    private LocationListener mListener;
    private LocationClientOption option;
    private LocationCallBack mLocationCallBack;
    private Context context;

    public static final int STATUS = 0;

    public BDLocationMoudle(Context context, LocationCallBack locationCallBack) {
        this.mLocationCallBack = locationCallBack;
        this.context = context;
        mListener = new LocationListener();
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(mListener);
        initLocation();
    }

    private void initLocation() {
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // The client reports repeatedly at this interval until stopLocation runs, so the
        // listener's stop calls are what end scanning.
        int span = 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    public void startLocation(){
        if(null != mLocationClient){
            mLocationClient.start();
        }
        // The Handler binds to the calling thread's Looper, so startLocation must run on a Looper
        // thread such as the main thread; the 1001 ms delay places the explicit request just after
        // the first scan interval.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLocationClient.requestLocation();
            }
        },1001);
    }

    public void stopLocation(){
        if(null != mLocationClient){
            mLocationClient.stop();
        }
    }

    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // GPS, network and offline fixes all count as success, and each of these branches
            // stops the client before the callback runs. A type that matches no branch does
            // nothing, so the client keeps running and reports again at the next interval.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation){
                Debug.log("定位结果","gps定位成功");
                stopLocation();
                mLocationCallBack.onLocationSuccess(bdLocation);
            }else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation){
                //网络定位结果
                stopLocation();
                Debug.log("定位结果","离线定位成功，离线定位结果也是有效的");
                mLocationCallBack.onLocationSuccess(bdLocation);
            }else if(bdLocation.getLocType() == BDLocation.TypeOffLineLocation){
                //离线定位结果
                stopLocation();
                mLocationCallBack.onLocationSuccess(bdLocation);
                Debug.log("定位结果","离线定位成功，离线定位结果也是有效的");
            }else if(bdLocation.getLocType() == BDLocation.TypeServerError){
                //百度定位服务失败
                stopLocation();
                mLocationCallBack.onLocationFailed("定位失败,请检查是否给予app定位权限");
            }else if(bdLocation.getLocType() == BDLocation.TypeNetWorkException){
                //网络错误
                stopLocation();
                mLocationCallBack.onLocationFailed("网络不同导致定位失败，请检查网络是否通畅");
            }else if(bdLocation.getLocType() == BDLocation.TypeCriteriaException){
                //无法获取有效定位
                stopLocation();
                mLocationCallBack.onLocationFailed("无法获取有效定位");
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            // Hot-spot messages are treated as failure: the raw message string goes to the
            // callback, and then the client is stopped.
            mLocationCallBack.onLocationFailed(s);
            stopLocation();
        }
    }
}
