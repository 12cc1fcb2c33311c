/*
 * A search hit over the nested LocationBean, CityBean and SiteBean types, holding node references
 * plus name, level and match fields.
 */
package com.brarerio.android.vgbox.bean;

public class LocSearchBean {

    public String name;//名字
    public String code;//缩写
    public int level;//层级，1为省份
    public int index;//匹配字段在name的index
    public boolean isLastLevel;//是否是最终层级，站点匹配或者当前级没有子级

    public LocationBean locationBean;
    public LocationBean.CityBean cityBean;
    public LocationBean.CityBean.SiteBean siteBean;


    /**
     * Sets name, level and the three node references only; code, index and isLastLevel keep their
     * defaults (null, 0 and false) until assigned.
     */
    public LocSearchBean(LocationBean locationBean, LocationBean.CityBean cityBean, LocationBean.CityBean.SiteBean siteBean,String name, int level) {
        this.name = name;
        this.level = level;
        this.locationBean = locationBean;
        this.cityBean = cityBean;
        this.siteBean = siteBean;
    }
}
