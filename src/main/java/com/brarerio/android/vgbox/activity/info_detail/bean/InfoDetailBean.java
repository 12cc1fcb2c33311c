/*
 * Lets shared code read and set a detail item's collect and praise flags and praise count, and
 * read its creator, org and rbiid.
 */
package com.brarerio.android.vgbox.activity.info_detail.bean;

public interface InfoDetailBean {
    String getFavoriteflg();
    void setFavoriteflg(String favoriteflg);

    String getCreateuid();
    String getPraiseflg();
    void setPraiseflg(String praiseflg);

    void setPracnt(int pracnt);
    int getPracnt();

    String getOrgid();
    int getRbiid();
}
