/*
 * Serializable form state for a summary entry. It holds text, link, title and author fields, the
 * selected images, a phone value and four file paths, with preset starting values for range,
 * author flag and type. toString lists every field in declaration order.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class DailySummaryInfoBean implements Serializable {
    public String summary;//付费课文章正文p5
    public String linkurl;//付费课文章外链p5
    /**
     * Serializing this bean also serializes this list, so its SelectImgBean elements must be
     * serializable whenever the list is non-empty.
     */
    public List<SelectImgBean> selectImgBeans;//图片集合
    public String title;//p5标题
    public String apart;//付费课文章编号
    public String auther;//付费课文章作者
    /**
     * These three start with preset values rather than Java defaults, so a new, untouched bean
     * already has autherFlag "00" and typePosition 1.
     */
    public int rangePosition = 0;//范围
    public String autherFlag = "00";//是否作者
    public int typePosition = 1;//类型
    public String singleFilePath;
    public String onePath;
    public String twoPath;
    public String threePath;
    public String phone;
    public String previewSummary;

    @Override
    public String toString() {
        return "DailySummaryInfoBean{" +
                "summary='" + summary + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", selectImgBeans=" + selectImgBeans +
                ", title='" + title + '\'' +
                ", apart='" + apart + '\'' +
                ", auther='" + auther + '\'' +
                ", rangePosition=" + rangePosition +
                ", autherFlag='" + autherFlag + '\'' +
                ", typePosition=" + typePosition +
                ", singleFilePath='" + singleFilePath + '\'' +
                ", onePath='" + onePath + '\'' +
                ", twoPath='" + twoPath + '\'' +
                ", threePath='" + threePath + '\'' +
                ", phone='" + phone + '\'' +
                ", previewSummary='" + previewSummary + '\'' +
                '}';
    }
}
