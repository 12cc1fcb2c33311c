/*
 * Holds a status label with counts and turns that label into request codes. Both code methods read
 * the same groupStatus text and compare it against fixed labels with TextUtils.equals. That
 * comparison returns false for a null label, so an unset status falls through to each method's
 * default.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

public class GroupStatusBean {
    private int count;
    private String groupStatus;
    /**
     * Text, while count is an int; the two are stored independently.
     */
    private String groupCount;
    private int unHandleCount;

    public int getCount() {
        return count;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    /**
     * Maps group labels: 全部拼团 gives an empty string, 已成团 gives 00, 拼团中 gives 01 and 单独购买 gives 07.
     * Any other label, including null, gives 02.
     */
    public String getGroupStatusCode() {
        if(TextUtils.equals("全部拼团",getGroupStatus())){
            return "";
        }else if(TextUtils.equals("已成团",getGroupStatus())){
            return "00";
        }else if(TextUtils.equals("拼团中",getGroupStatus())){
            return "01";
        }else if(TextUtils.equals("单独购买",getGroupStatus())){
            return "07";
        }else {
            return "02";
        }
    }

    /**
     * Uses a separate table from getGroupStatusCode, so 拼团中 gives 02 here but 01 there. Both 全部类型
     * and any unmatched or null label give 00.
     */
    public String getPersonStatusCode() {
        if(TextUtils.equals("全部类型",getGroupStatus())){
            return "00";
        }else if(TextUtils.equals("购买成功",getGroupStatus())){
            return "01";
        }else if(TextUtils.equals("拼团中",getGroupStatus())){
            return "02";
        }else  if(TextUtils.equals("未成团",getGroupStatus())){
            return "03";
        }else if(TextUtils.equals("已退款",getGroupStatus())){
            return "04";
        }else {
            return "00";
        }
    }

    public int getUnHandleCount() {
        return unHandleCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setUnHandleCount(int unHandleCount) {
        this.unHandleCount = unHandleCount;
    }
}
