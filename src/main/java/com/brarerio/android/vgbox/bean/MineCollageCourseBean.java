/*
 * Response payload for one course entry: picture, organisation, teacher, group size, title, two
 * prices and two time values. It sits on top of ResponseData's inherited fields. Every value is
 * stored as a String and passed through plain getters and setters with no parsing, so any numeric
 * or date handling happens in the caller.
 */
package com.brarerio.android.vgbox.bean;

public class MineCollageCourseBean extends ResponseData{

    /**
     * picurl :
     * orgName : orgName
     * teaName : 张三
     * groupSize : 1
     * title : 测试
     * benefitPrice : 1.00
     * originPrice : 2.00
     * groupTime : 1572768000
     * createTime : 1572768000
     */

    private String picurl;
    private String orgName;
    private String teaName;
    /**
     * The group size is text, so "1" must be parsed before it is compared or used in arithmetic.
     */
    private String groupSize;
    private String title;
    /**
     * Prices stay as text, so a value such as "1.00" keeps its two decimal places for display. Any
     * difference between benefitPrice and originPrice has to be computed after parsing both.
     */
    private String benefitPrice;
    private String originPrice;
    /**
     * Both time values are strings such as "1572768000" and need parsing before use as dates.
     */
    private String groupTime;
    private String createTime;

    /**
     * The picture URL can be an empty string, as in the sample, so callers should handle a blank
     * image.
     */
    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(String groupSize) {
        this.groupSize = groupSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBenefitPrice() {
        return benefitPrice;
    }

    public void setBenefitPrice(String benefitPrice) {
        this.benefitPrice = benefitPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
