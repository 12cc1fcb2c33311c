/*
 * Holds a campaign's basic values as Serializable fields with plain accessors, except originprice,
 * which is kept as a String but read and written as a double.
 */
package com.brarerio.android.vgbox.activity.createcampaign.bean;

import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;

public class CampaignBasicInfoBean implements Serializable{

    /**
     * timeAddress : {"data":[{"addr":"广州","date":"2018-02-04 14:25:47","status":"0"}]}
     * money : 费用
     * tel : 咨询电话
     * count : 不限
     * date : 2018-02-04
     * randomBg : 0-20任一
     * colorStyle : 推广风格
     */

    private TimeAddressInfoBean timeAddress;
    /**
     * Unlike originprice, money is a plain double, so it defaults to 0.0 and needs no parsing.
     */
    private double money;
    private String tel;
    private String count;
    private String date;
    private String randomBg;
    private String colorStyle;

    /**
     * Kept as text, so a missing or empty value reads back as 0 instead of failing.
     */
    private String originprice;

    public double getOriginprice() {
        // Null or empty yields 0; any other text goes to Double.parseDouble, so non-numeric text
        // throws NumberFormatException.
        if (!StringUtils.isEmptyString(originprice))
            return Double.parseDouble(originprice);
        return 0;
    }

    public void setOriginprice(double originprice) {
        // Concatenation uses Double's string form, e.g. 12.5 becomes "12.5" and 30 becomes "30.0",
        // and both parse back to the same value in the getter.
        this.originprice = originprice + "";
    }

    public TimeAddressInfoBean getTimeAddress() {
        return timeAddress;
    }

    public void setTimeAddress(TimeAddressInfoBean timeAddress) {
        this.timeAddress = timeAddress;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRandomBg() {
        return randomBg;
    }

    public void setRandomBg(String randomBg) {
        this.randomBg = randomBg;
    }

    public String getColorStyle() {
        return colorStyle;
    }

    public void setColorStyle(String colorStyle) {
        this.colorStyle = colorStyle;
    }
}
