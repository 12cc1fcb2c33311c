/*
 * Describes one icon-and-text dialog list item. The icon id and both texts are fixed by the
 * constructor, and only type can change afterwards.
 */
package com.brarerio.android.vgbox.bean;

/**
 * Describe:图标+文字Dialog列表项实体
 */
public class IconDialogMultiSelectBean {
    private int iconId;
    private String itemContent;
    private String subItemContent;
    /**
     * Starts as "00" and changes only through setType.
     */
    private String type = "00";

    public IconDialogMultiSelectBean(int iconId, String itemContent,String subItemContent) {
        this.iconId = iconId;
        this.itemContent = itemContent;
        // A null sub-text becomes "", so getSubItemContent never returns null. itemContent gets no
        // such guard and can be null.
        if (null == subItemContent) {
            subItemContent = "";
        }
        this.subItemContent = subItemContent;
    }

    public int getIconId() {
        return iconId;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getSubItemContent() {
        return subItemContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
