/*
 * Holds one menu entry: an integer count, an image resource id and a title, all set by the
 * constructor and left as public fields that callers can change directly.
 */
package com.brarerio.android.vgbox.bean;

public class MiniMenuItemBean {
    public MiniMenuItemBean(int newCount, int imgResId, String title) {
        this.newCount = newCount;
        this.imgResId = imgResId;
        this.title = title;
    }

    public int newCount;
    public int imgResId;
    public String title;

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }
}
