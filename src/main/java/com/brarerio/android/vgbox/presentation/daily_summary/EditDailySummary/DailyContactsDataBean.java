/*
 * Holds one chosen contact's id and picture. SelectTeacherActivity fills a list of these and
 * serializes it with Gson, so the field names become the JSON keys.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

public class DailyContactsDataBean {

    /**
     * 联系人主键
     */
    private String dailyContactsId;
    /**
     * 联系人头像
     */
    private String picture;

    public String getDailyContactsId() {
        return dailyContactsId;
    }

    public void setDailyContactsId(String dailyContactsId) {
        this.dailyContactsId = dailyContactsId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
