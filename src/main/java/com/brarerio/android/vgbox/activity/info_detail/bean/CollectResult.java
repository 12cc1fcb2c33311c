/*
 * Holds a collect toggle's type, id and state, and derives favoriteflg from that state: "01" when
 * collected, "00" when not.
 */
package com.brarerio.android.vgbox.activity.info_detail.bean;

public class CollectResult {

    public String favoriteflg;
    public boolean isCollect;
    public String id;
    public String collectType;

    public CollectResult(String collectType,String id,boolean isCollect) {
        this.collectType = collectType;
        this.id = id;
        this.isCollect = isCollect;
        favoriteflg = isCollect?"01":"00";
    }
}
