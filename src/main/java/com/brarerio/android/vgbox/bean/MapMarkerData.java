package com.brarerio.android.vgbox.bean;

/**
 * Public fields only; flg tells whether this is a store point or a region box.
 */
public class MapMarkerData {
    public double lat;//门店经纬度
    public double lng;//门店经纬度

    public double maxLat;//最大纬度
    public double maxLng;//最大经度

    public double minLat;//最小纬度
    public double minLng;//最小经度

    public String flg;// 门店或地区
    public String city;// 地区
    public String district;// 地区
    public String cate;// 机构类型名称(二级分类)
    public String living;
    public String bctype;//是否品牌机构
    public String rbiotype;//机构类型(大分类)ID
    public String rbioname;//机构名称
}
