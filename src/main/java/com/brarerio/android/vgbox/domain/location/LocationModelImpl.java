/*
 * Serves lookups over a tree of provinces, cities and sites that is loaded once from the bundled
 * asset location.txt. Codes are six characters: the first two pick the province, the first four
 * pick the city, and the last two pick the site. initLocation parses the JSON through
 * ThreadExecutor and fills locationBeanList, nameCodeMap and secondList, which every later call
 * shares. Until that load finishes, lookups that read the tree return an empty string, -1, null or
 * a zero pair. The code helpers getProvinceCode, getCityCode and getAreaCode feed the index and
 * name lookups, and the formatting methods join the results of several lookups.
 */
package com.brarerio.android.vgbox.domain.location;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.LocSearchBean;
import com.brarerio.android.vgbox.bean.LocationBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ThreadExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationModelImpl implements ILocationModel {

    public static final String TAG = "LocationModelImpl";

    /**
     * Lazily created singleton, set once inside the synchronized block of getInstance.
     */
    private static LocationModelImpl sInstance;
    /**
     * Parsed province list. It stays null until initLocation has run, and its non-emptiness is the
     * "already loaded" test used by both initLocation overloads and by isLoadingSuccess.
     */
    private List<LocationBean> locationBeanList;
    private List<String> secondList = new ArrayList<>();//无区县列表,存所有不带区县的二级地址码
    /**
     * Keyed by place name, valued by code, and filled during initLocation. If two places share a
     * name, the later put overwrites the earlier code for that name.
     */
    private Map<String, String> nameCodeMap;
    private Handler mHandler ;

    private LocationModelImpl() {
         // The no-argument Handler binds to the Looper of the thread that runs this constructor.
         // isLoadingSuccess therefore delivers its deferred callbacks on whichever thread first
         // called getInstance.
         mHandler = new Handler();
    }

    public static ILocationModel getInstance() {
        if (sInstance == null) {
            synchronized (LocationModelImpl.class) {
                if (sInstance == null) {
                    sInstance = new LocationModelImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getLocationNameByCode(String code) {

        // The map is only created inside initLocation, so a null map means the data has not loaded
        // yet.
        if (nameCodeMap == null){
            return "";
        }

        // Reverse lookup by linear scan over name-to-code entries. If a code's name was later
        // reused for another code, this returns empty for the first code.
        for(Map.Entry<String,String> entry:nameCodeMap.entrySet()){
            if(TextUtils.equals(code, entry.getValue())){
                return entry.getKey();
            }
        }

        return "";
    }

    @Override
    @Nullable
    public List<LocationBean> getLocationList() {
        return locationBeanList;
    }

    @Override
    public int getPListIndex(@Nullable String code) {
        // The result indexes locationBeanList. The province is found by matching the first two
        // characters plus "0000", so "110105", "110100" and "110000" all return the same index.
        if (TextUtils.isEmpty(code)) {
            return -1;
        }
        if (locationBeanList == null || locationBeanList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < locationBeanList.size(); i++) {

            if (TextUtils.equals(getProvinceCode(code), locationBeanList.get(i).getSid())) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getAListIndex(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return -1;
        }
        // Codes with no site part, such as "110100" or a city code listed in secondList, have no
        // site index.
        if (TextUtils.isEmpty(getAreaCode(code))) { //不存在区县码返回-1
            return -1;
        }
        if (locationBeanList == null || locationBeanList.size() == 0) {
            return -1;
        }

        // The site is located in two steps: the province index, then the city index within that
        // province. Either step failing yields -1.
        int pIndex = getPListIndex(code);
        int cIndex = getCListIndex(code);

        if (pIndex < 0 || pIndex >= locationBeanList.size()) {
            return -1;
        }
        if (cIndex < 0 || cIndex >= locationBeanList.size()) {
            return -1;
        }

        List<LocationBean.CityBean.SiteBean> siteBeanList = locationBeanList.get(pIndex)
                .getCity().get(cIndex).getSite();

        // The full code must equal a site's sid. A partial code is not matched here.
        for (int i = 0; i < siteBeanList.size(); i++) {

            if (TextUtils.equals(code, siteBeanList.get(i).getSid())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getAName(@Nullable String code) {

        if (TextUtils.isEmpty(code)) {
            return "";
        }

        // Derived the same way as getProvinceCode, but without its empty check. A null code is
        // rejected above; a code shorter than four characters throws on the substring below.
        String mProvinceCode = code.substring(0, 2).concat("0000");
        // A city that has no sites is stored in secondList under its own code, so that code is
        // used whole. Otherwise the city code is the first four characters plus "00", e.g.
        // "110105" gives "110100".
        String mCityCode = secondList.indexOf(code) != -1
                ? code : code.substring(0, 4).concat("00");

        if (locationBeanList == null) {
            return "";
        }

        for (LocationBean bean : locationBeanList) {
            if (bean.getSid().equals(mProvinceCode)) {
                // For this province code the province entry's own name is returned, without
                // looking at cities.
                if(TextUtils.equals("710000", bean.getSid())) {
                    return bean.getSname();
                }

                for (LocationBean.CityBean city : bean.getCity()) {
                    if (mCityCode.equals(city.getSid())) {

                        // For codes listed in secondList the city itself is the most specific
                        // level, so the city name is returned.
                        if(secondList.indexOf(code) != -1){
                            return city.getSname();
                        }

                        for (LocationBean.CityBean.SiteBean site : city.getSite()) {
                            if (code.equals(site.getSid())) {
                                return site.getSname();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    public String getAreaName(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (locationBeanList == null || locationBeanList.size() == 0) {
            return "";
        }
        // Same two-step walk as getAListIndex. Here the city index is checked against the chosen
        // province's city list before that list is indexed.
        int pIndex = getPListIndex(code);
        int cIndex = getCListIndex(code);
        if (pIndex < 0 || pIndex >= locationBeanList.size()) {
            return "";
        }
        if (cIndex < 0 || cIndex >= locationBeanList.get(pIndex).getCity().size()) {
            return "";
        }

        List<LocationBean.CityBean.SiteBean> siteList = locationBeanList.get(pIndex)
                .getCity().get(cIndex).getSite();

        for (int i = 0; i < siteList.size(); i++) {
            if (TextUtils.equals(code, siteList.get(i).getSid())) {
                return siteList.get(i).getSname();
            }
        }
        return "";
    }

    @Override
    public String getProvinceName(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }

        if (locationBeanList == null || locationBeanList.size() == 0) {
            return "";
        }
        for (int i = 0; i < locationBeanList.size(); i++) {
            // The first province whose sid equals the derived province code wins, e.g. "110105"
            // matches the entry with sid "110000".
            if (TextUtils.equals(getProvinceCode(code), locationBeanList.get(i).getSid())) {
                return locationBeanList.get(i).getSname();
            }
        }
        return "";
    }

    @Override
    public String getCityName(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }

        if (locationBeanList == null || locationBeanList.size() == 0) {
            return "";
        }
        int pIndex = getPListIndex(code);
        if (pIndex < 0 || pIndex >= locationBeanList.size()) {
            return "";
        }
        List<LocationBean.CityBean> cityList = locationBeanList.get(pIndex).getCity();

        for (int i = 0; i < cityList.size(); i++) {
            // Cities are searched only inside the matched province, using the code from
            // getCityCode. That code is empty for province-level codes, so those never match a
            // city here.
            if (TextUtils.equals(getCityCode(code), cityList.get(i).getSid())) {
                return cityList.get(i).getSname();
            }
        }
        return "";
    }

    @Override
    public String getAllLocationName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }

        // Example: "110000" has no city or area part and yields only the province name. "110100"
        // has an empty area part and yields "province-city". "110105" yields all three names
        // joined with "-".
        String mProvinceCode = getProvinceCode(code);
        String mCityCode = getCityCode(code);
        String mAreaCode = getAreaCode(code);

        if (TextUtils.isEmpty(mCityCode) && TextUtils.isEmpty(mAreaCode)) {
            return getProvinceName(code);
        }

        if (TextUtils.isEmpty(mAreaCode)) {
            return getProvinceName(code) + "-" + getCityName(code);
        }

        return getProvinceName(code) + "-" + getCityName(code) + "-" + getAreaName(code);
    }

    @Override
    public String getPName(@NonNull String code) {
        // Despite its name, this variable holds the province-level code: the first two characters
        // plus "0000". The code must have at least two characters, or substring throws.
        String mCityCode = code.substring(0, 2).concat("0000");

        if (locationBeanList == null) {
            return "";
        }

        for (LocationBean bean : locationBeanList) {
            if (bean.getSid().equals(mCityCode)) {
                return bean.getSname();
            }
        }
        return "";
    }

    @Override
    public int getCListIndex(@Nullable String code) {

        if (TextUtils.isEmpty(code)) {
            return -1;
        }

        // getCityCode returns empty for province-level codes, for the two special codes, and
        // before secondList is filled, so all of these give -1.
        if (TextUtils.isEmpty(getCityCode(code))) { //不存在城市码返回-1
            return -1;
        }

        if (locationBeanList == null || locationBeanList.size() == 0) {
            return -1;
        }

        int pIndex = getPListIndex(code);

        if (pIndex < 0 || pIndex >= locationBeanList.size()) {
            return -1;
        }

        List<LocationBean.CityBean> cityList = locationBeanList.get(pIndex).getCity();

        for (int i = 0; i < cityList.size(); i++) {
            if (TextUtils.equals(getCityCode(code), cityList.get(i).getSid())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getCName(@NonNull String code) {

        // This code maps to a fixed name without reading the tree, so it resolves even before
        // loading.
        if(TextUtils.equals("710000", code)){
            return "台湾";
        }

        String mCityCode;

        // For these codes the whole code is compared against the city sids instead of a
        // four-character prefix plus "00".
        if(code.startsWith("8")){ //香港、澳门
            mCityCode = code;
        }else {
            mCityCode = code.substring(0, 4).concat("00");
        }

        String mProvinceCode = code.substring(0, 2).concat("0000");

        if (locationBeanList == null) {
            return "";
        }

        for (LocationBean bean : locationBeanList) {
            if (bean.getSid().equals(mProvinceCode)) {
                for (LocationBean.CityBean city : bean.getCity()) {
                    if (mCityCode.equals(city.getSid())) {
                        return city.getSname();
                    }
                }
            }
        }
        return "";
    }

    @Override
    public String getCityCode(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // secondList is only filled by initLocation, so before loading this returns empty even for
        // a valid city or site code.
        if (secondList == null || secondList.size() == 0) {
            return "";
        }


        if (TextUtils.equals(code, "710000")) {
            return "";
        }

        if (TextUtils.equals(code, "810000")) {
            return "";
        }

        // Codes ending in "0000" are province-level and have no city part. The substring requires
        // at least six characters.
        if (TextUtils.equals(code.substring(2, 6), "0000")) {
            return "";
        }

        // A city with no sites keeps its own full code as the city code. Every other code is
        // reduced to its first four characters plus "00".
        if(secondList.indexOf(code) != -1){
            return code;
        }

        return code.substring(0, 4) + "00";
    }

    @Override
    public String getAreaCode(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (secondList == null || secondList.size() == 0) {
            return "";
        }


        if (TextUtils.equals(code, "710000")) {
            return "";
        }

        // Codes in secondList are city entries without sites, so they have no area code, even when
        // their last two characters are not "00".
        if(secondList.indexOf(code) != -1){
            return "";
        }

        if (TextUtils.equals(code, "810000")) {
            return "";
        }

        // An area code is returned only when the last two characters are not "00", and then the
        // input is returned unchanged, e.g. "110105" gives "110105" and "110100" gives "".
        if(TextUtils.equals(code.substring(4, 6), "00")){
            return "";
        }

        return code;
    }

    @Override
    public String getProvinceCode(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // A non-empty code shorter than two characters throws here.
        return code.substring(0, 2) + "0000";
    }

    @Override
    public void initLocation() {
        Log.e(TAG, "正在初始化地理位置");
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                // Skips reparsing once a non-empty list exists, so repeated calls are cheap. Each
                // field is assigned in this order: map, then list, then secondList entries.
                // Readers on other threads can therefore observe a list that is only partly
                // indexed.
                if (locationBeanList != null && !locationBeanList.isEmpty()) {
                    return;
                }
                nameCodeMap = new HashMap<>();
                String jsonStr = CommonUtil.getDataFromAssets(MyApplication.getContext(), "location.txt");
                locationBeanList = new Gson().fromJson(jsonStr, new TypeToken<List<LocationBean>>() {
                }.getType());

                //初始化地址码-地址名map
                if (locationBeanList != null) {
                    for (LocationBean bean : locationBeanList) {
                        nameCodeMap.put(bean.getSname(), bean.getSid());
                        if(bean.getCity() != null) {
                            for (LocationBean.CityBean c : bean.getCity()) {
                                nameCodeMap.put(c.getSname(), c.getSid());
                                // A city with a null or empty site list is recorded in secondList.
                                // getCityCode, getAreaCode, getAName and getCenterGps all depend
                                // on this list.
                                if(c.getSite() == null || c.getSite().size()==0){
                                    secondList.add(c.getSid());
                                }
                                if(c.getSite() != null) {
                                    for (LocationBean.CityBean.SiteBean site : c.getSite()) {
                                        nameCodeMap.put(site.getSname(), site.getSid());
                                    }
                                }
                            }
                        }
                    }
                }
                Log.e(TAG, "初始化地理位置完成");
            }
        });
    }

    @Override
    public void initLocation(@Nullable final CompleteCallback onComplete) {
        Log.e(TAG, "正在初始化地理位置");
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                // The asset is read before the already-loaded check, so it is read on every call,
                // even when the early return below is taken.
                String jsonStr = CommonUtil.getDataFromAssets(MyApplication.getContext(), "location.txt");
                if (locationBeanList != null && !locationBeanList.isEmpty()) {
                    // The callback fires on the executor thread in both paths. Callers that need
                    // the main thread go through isLoadingSuccess, which reposts it.
                    if (onComplete != null) {
                        onComplete.initSuccess();
                    }
                    return;
                }
                nameCodeMap = new HashMap<>();
                locationBeanList = new Gson().fromJson(jsonStr, new TypeToken<List<LocationBean>>() {
                }.getType());

                //初始化地址码-地址名map
                if (locationBeanList != null) {
                    for (LocationBean bean : locationBeanList) {
                        nameCodeMap.put(bean.getSname(), bean.getSid());
                        if(bean.getCity() != null) {
                            for (LocationBean.CityBean c : bean.getCity()) {
                                nameCodeMap.put(c.getSname(), c.getSid());
                                if(c.getSite() == null || c.getSite().size()==0){
                                    secondList.add(c.getSid());
                                }
                                if(c.getSite() != null) {
                                    for (LocationBean.CityBean.SiteBean site : c.getSite()) {
                                        nameCodeMap.put(site.getSname(), site.getSid());
                                    }
                                }
                            }
                        }
                    }
                }
                Log.e(TAG, "初始化地理位置完成");
                if (onComplete != null) {
                    onComplete.initSuccess();
                }

            }
        });
    }

    @Override
    public void isLoadingSuccess(final CompleteCallback callback) {
        // When data is already present, the callback runs synchronously on the caller's thread.
        // Otherwise it runs later, through mHandler, after the background load.
        if (locationBeanList == null || locationBeanList.size() == 0) {
            initLocation(new CompleteCallback() {
                @Override
                public void initSuccess() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.initSuccess();
                        }
                    });
                }
            });
        } else {
            callback.initSuccess();
        }
    }

    @Override
    public void isLoadingSuccess(final Context context, final CompleteCallback callback) {
        if (locationBeanList == null || locationBeanList.size() == 0) {
            initLocation(new CompleteCallback() {
                @Override
                public void initSuccess() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The context is cast to Activity, so a non-Activity context throws
                            // here. A null context, or an Activity that is finishing, drops the
                            // callback silently.
                            if (context != null) {
                                if (((Activity) context).isFinishing()) {
                                    return;
                                }
                                callback.initSuccess();
                            }
                        }
                    });
                }
            });
        } else {
            // This path does not check the context at all.
            callback.initSuccess();
        }
    }

    @Override
    public String getProvinceNameByAreaCode(String code) {
        // The code must have at least two characters, or substring throws. The name comes from
        // nameCodeMap, so it follows getLocationNameByCode's rules for duplicate names.
        return getLocationNameByCode(code.substring(0, 2) + "0000");
    }

    @Override
    public String getCityNameByAreaCode(String code) {
        return getLocationNameByCode(getSecondCode(code));
    }

    @Override
    public String getSecondCode(String code) {
        // Codes shorter than four characters give "". Otherwise the result is the first four
        // characters plus "00", with no secondList check, e.g. "110105" gives "110100".
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            return "";
        }
        return code.substring(0, 4) + "00";
    }

    @Override
    public String getCityNameNoNeedCityWord(String code) {

        String cityName = getCityName(code);
        if (TextUtils.isEmpty(cityName)) {
            return "";
        }

        // Only a single trailing "市" is removed, e.g. a name ending in "市" loses that last
        // character, and any other name is returned unchanged.
        if (TextUtils.equals(cityName.substring(cityName.length() - 1), "市")) {
            cityName = cityName.substring(0, cityName.length() - 1);
        }

        return cityName;
    }

    @Override
    public String getProvinceCodeByAreaCode(String code) {
        if(code == null || code.length() < 2){
            return "";
        }
        return code.substring(0, 2) + "0000";
    }

    @Override
    public String getFormedString(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }

        // When the site name is empty, or when it equals the city name (as happens for secondList
        // cities), only the province and city are joined. getAName, getCName and getPName are each
        // called again on every branch.
        if (TextUtils.isEmpty(getAName(code))) {
            return getPName(code) + "-" + getCName(code);
        }

        if (TextUtils.equals(getAName(code), getCName(code))) {
            return getPName(code) + "-" + getCName(code);
        }

        return getPName(code) + "-" + getCName(code) + "-" + getAName(code);
    }

    @Override
    public String getFormedStringWithOutLine(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }

        // Same selection as getFormedString, but the names are concatenated with no separator.
        if (TextUtils.isEmpty(getAName(code))) {
            return getPName(code) + getCName(code);
        }

        if (TextUtils.equals(getAName(code), getCName(code))) {
            return getPName(code) + getCName(code);
        }

        return getPName(code) + getCName(code) + getAName(code);
    }

    @Override
    public Double[] getCenterGps(@Nullable String code){

        if (TextUtils.isEmpty(code)) {
            return new Double[]{0.0,0.0};
        }

        // Same code derivation and tree walk as getAName. It returns the getLo and getLa values of
        // the most specific match in that order, and {0.0, 0.0} when nothing matches.
        String mProvinceCode = code.substring(0, 2).concat("0000");
        String mCityCode = secondList.indexOf(code) != -1
                ? code : code.substring(0, 4).concat("00");

        if (locationBeanList == null) {
            return new Double[]{0.0,0.0};
        }

        for (LocationBean bean : locationBeanList) {
            if (bean.getSid().equals(mProvinceCode)) {
                if(TextUtils.equals("710000", bean.getSid())) {
                    return new Double[]{bean.getLo(), bean.getLa()};
                }

                for (LocationBean.CityBean city : bean.getCity()) {
                    if (mCityCode.equals(city.getSid())) {

                        if(secondList.indexOf(code) != -1){
                            return new Double[]{city.getLo(), city.getLa()};
                        }

                        for (LocationBean.CityBean.SiteBean site : city.getSite()) {
                            if (code.equals(site.getSid())) {
                                return new Double[]{site.getLo(), site.getLa()};
                            }
                        }
                    }
                }
            }
        }
        return new Double[]{0.0,0.0};
    }

    @Override
    public List<LocSearchBean> getSearchResultList(@NonNull String keyword) {
        // Returns null, not an empty list, before loading. After loading, a keyword with no
        // matches gives an empty list.
        if(locationBeanList == null){
            return null;
        }

        List<LocSearchBean> resultList = new ArrayList<>();
        for(int i=0;i<locationBeanList.size();i++){
            LocationBean bean = locationBeanList.get(i);
            List<LocationBean.CityBean> cityList = bean.getCity();
            String province =  bean.getSname();

            // Matching is a plain substring test on each name. The last LocSearchBean argument
            // records the level: 1 for a province, 2 for a city, 3 for a site.
            if(province!=null && province.contains(keyword)){
                if(TextUtils.equals("北京市", province)
                        || TextUtils.equals("北京市", province)
                        || TextUtils.equals("北京市", province)){
                    // A province with this name is returned as a level-2 entry built from its
                    // first city, and continue skips scanning its cities and sites.
                    resultList.add(new LocSearchBean(bean, bean.getCity().get(0), null, province, 2));
                    continue;
                }else {
                    resultList.add(new LocSearchBean(bean, null, null, province, 1));
                }
            }
            if(cityList == null || cityList.isEmpty()){
                continue;
            }

            for(int j =0;j<cityList.size();j++){
                LocationBean.CityBean cityBean = cityList.get(j);
                String cityName = cityBean.getSname();
                List<LocationBean.CityBean.SiteBean> siteList = cityBean.getSite();

                // A city match does not stop the scan of its sites, so a keyword that appears in
                // both a city and one of its sites yields two entries.
                if(cityName!=null && cityName.contains(keyword)){
                    resultList.add(new LocSearchBean(bean,  cityBean, null, province+"-"+cityName, 2));
                }

                if(siteList == null || siteList.isEmpty()){
                    continue;
                }

                for(int k=0;k<siteList.size();k++){
                    LocationBean.CityBean.SiteBean site = siteList.get(k);
                    String areaName = site.getSname();

                    if(areaName!=null && areaName.contains(keyword)){
                        resultList.add(new LocSearchBean(bean, cityBean, site, province+"-"+cityName+"-"+areaName, 3));
                    }
                }
            }

        }

        return resultList;
    }

    @Override
    public String getMulLocationName(String addresCodes,String separator){

        if(TextUtils.isEmpty(addresCodes)){
            return "";
        }
        // Codes are split on commas. Each part is resolved with getCityName, so site codes give
        // their city's name.
        String[] addressCodeArray = addresCodes.split(",");

        if (addressCodeArray.length == 0) {
            return "";
        }
        StringBuilder cityNameText = new StringBuilder();

        for (int i = 0;i<addressCodeArray.length;i++){
            // The separator is added only once the builder is non-empty. Leading codes that
            // resolve to "" therefore produce no separator, e.g. an unknown code followed by a
            // known one yields just the known city name.
            if(cityNameText.toString().isEmpty()){
                cityNameText .append(getCityName(addressCodeArray[i]));
                continue;
            }

            cityNameText.append(separator).append(getCityName(addressCodeArray[i]));
        }

        return  cityNameText.toString();
    }

    /**
     * Signals that the location data has finished loading. Depending on the caller path, it is
     * invoked on the executor thread, the mHandler thread or the caller's thread.
     */
    public interface CompleteCallback {
        void initSuccess();
    }
}
