/*
 * Declares the contract for a model of three-level region data. It covers loading the data,
 * optionally with a completion callback, and converting between region codes, names and list
 * indexes. It also covers keyword search and returning a center coordinate for an area code. The
 * callback overloads use LocationModelImpl.CompleteCallback, so the interface depends on that
 * implementation's nested type.
 */
package com.brarerio.android.vgbox.domain.location;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brarerio.android.vgbox.bean.LocSearchBean;
import com.brarerio.android.vgbox.bean.LocationBean;

import java.util.List;

public interface ILocationModel {

  /*初始化三级地区数据*/
  void initLocation();

  void initLocation(LocationModelImpl.CompleteCallback callback);

  void isLoadingSuccess(LocationModelImpl.CompleteCallback callback);

  void isLoadingSuccess(Context context,
      LocationModelImpl.CompleteCallback callback);

  String getFormedString(String string);

  String getFormedStringWithOutLine(String string);

  List<LocationBean> getLocationList();

  /**
   * The name lookups require a non-null name, while the index lookups take an unannotated String.
   */
  String getAName(@NonNull String name);

  int getAListIndex(String s);

  String getCName(@NonNull String name);

  int getCListIndex(String s);

  String getPName(@NonNull String name);

  int getPListIndex(String s);

  List<LocSearchBean> getSearchResultList(String keyword);

  String getLocationNameByCode(String areaCode);

  String getMulLocationName(String oneCode, String twoCode);

  String getCityNameNoNeedCityWord(String s);

  String getProvinceNameByAreaCode(String areaCode);

  String getCityNameByAreaCode(String areaCode);

  String getProvinceCodeByAreaCode(String areaCode);

  String getProvinceCode(String chinaname);

  String getCityCode(String chinaname);

  String getAreaCode(String chinaName);

  String getCityName(String chinaName);

  String getAreaName(String chinaName);

  String getProvinceName(String chinaName);

  String getAllLocationName(String areaCode);

  String getSecondCode(String areacode);

  /**
   * The result is a boxed Double array, so its entries can hold null rather than defaulting to
   * zero.
   */
  Double[] getCenterGps(String areaCode);
}
