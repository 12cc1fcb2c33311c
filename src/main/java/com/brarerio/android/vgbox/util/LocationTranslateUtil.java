/*
 * Turns region codes into names using the location.txt asset, parsed by Gson into a tree of
 * provinces, cities and sites. loadLocationData flattens every level into codeNameMap keyed by
 * sid, so one map serves all three levels, and the city and province lookups derive their codes
 * from a full area code. initLocation and both loadLocations variants trigger the same load; a
 * lookup made while the map is null gets the code back, and one made after the map exists but
 * lacks the entry gets null.
 */
package com.brarerio.android.vgbox.util;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.LocationBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class LocationTranslateUtil {

    /**
     * location.txt
     */
    private static List<LocationBean> locationBeanList;
    /**
     * Created at the start of the first load, before parsing, and kept for later loads; volatile
     * so other threads see the assignment.
     */
    @Nullable
    private static volatile Map<String, String> codeNameMap;

    /**
     * @param areaCode 全地区code
     * @return 城市名称
     */
    public static String getCityNameByAreaCode(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return "";
        }

        // Keeps the first four characters and zero-fills the rest: "110105" becomes "110100". The
        // code needs at least four characters or substring throws.
        String cityCode = areaCode.substring(0, 4) + "00";
        return getLocationNameByCode(cityCode);
    }

    /**
     * @param areaCode 全地区code
     * @return 省名称
     */
    public static String getProvinceNameByAreaCode(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return "";
        }
        // Same as the city case with two characters: "110105" becomes "110000".
        String provinceCode = areaCode.substring(0, 2) + "0000";
        return getLocationNameByCode(provinceCode);
    }

    /**
     * 根据参数code匹配名称
     *
     * @param code 参数code
     * @return 名称
     */
    public static String getLocationNameByCode(String code) {

        // Before any load the code is returned unchanged, so callers see a raw code rather than
        // null.
        if (codeNameMap == null) {
            return code;
        }
        return codeNameMap.get(code);
    }

    public static void initLocation() {
        // Runs the load on AsyncTask's shared executor so the asset read and parse stay off the
        // caller's thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                loadLocationData();
            }
        });
    }

    private static void loadLocationData() {
        // Locking the class serializes concurrent loads; each load re-reads the asset, replaces
        // locationBeanList and re-puts every entry into the same map without clearing it.
        synchronized (LocationTranslateUtil.class) {
            if (codeNameMap == null) {
                codeNameMap = Collections.synchronizedMap(new HashMap<String, String>());
            }

            String txt = CommonUtil.getDataFromAssets(MyApplication.getContext(), "location.txt");
            Gson gson = new Gson();
            locationBeanList = gson.fromJson(txt, new TypeToken<List<LocationBean>>() {
            }.getType());

            // If parsing yields null, the map keeps its earlier entries and locationBeanList stays
            // null.
            if (locationBeanList != null) {
                for (LocationBean temp : locationBeanList) {
                    codeNameMap.put(temp.getSid(), temp.getSname());
                    if (temp.getCity() != null) {
                        for (LocationBean.CityBean cityBean : temp.getCity()) {
                            codeNameMap.put(cityBean.getSid(), cityBean.getSname());
                            if (cityBean.getSite() != null) {
                                for (LocationBean.CityBean.SiteBean siteBean : cityBean.getSite()) {
                                    codeNameMap.put(siteBean.getSid(), siteBean.getSname());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void loadLocations(@NonNull final Action1<List<LocationBean>> callback) {
        Preconditions.checkNotNull(callback);
        // When already loaded the callback runs synchronously on the caller's thread; otherwise it
        // runs on a background thread after loading, and receives null if parsing yielded nothing.
        if (locationBeanList != null) {
            callback.call(locationBeanList);
        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    loadLocationData();
                    callback.call(LocationTranslateUtil.locationBeanList);
                }
            });
        }
    }

    @NonNull
    public static Observable<List<LocationBean>> loadLocations() {
        return Observable.create(new Observable.OnSubscribe<List<LocationBean>>() {
            @Override
            public void call(Subscriber<? super List<LocationBean>> subscriber) {
                // Loading happens synchronously on whichever thread subscribes, so the
                // subscription's scheduler decides where the asset is read.
                if (locationBeanList != null) {
                    subscriber.onNext(locationBeanList);
                    subscriber.onCompleted();
                } else {
                    loadLocationData();
                    subscriber.onNext(locationBeanList);
                    subscriber.onCompleted();
                }
            }
        });
    }
}
