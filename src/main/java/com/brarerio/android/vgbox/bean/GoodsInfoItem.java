/*
 * Describes one list item, mostly as public text fields, plus int ordering and view-type values
 * and a flag for the final entry.
 */
package com.brarerio.android.vgbox.bean;

public class GoodsInfoItem {

    public String rbicdid;
    public String applytargets;
    public String createtime;
    public String createuid;
    public String delflg;
    public String intro;
    public String logosurl;
    public String logourl;
    public String name;
    public String orgid;
    public String picsurl;
    public String picurl;
    public String picviddesc;
    /**
     * Price is text, so totals need parsing first.
     */
    public String price;
    public String productstandard;
    public String video;
    public int rbiid;
    public int sort;
    public int viewType;
    //是否是列表的最后一项
    public boolean isLast;

    /**
     * The only constructor, so every instance must be given isLast. All other fields start null or
     * 0 and are filled in afterwards.
     */
    public GoodsInfoItem(boolean isLast) {
        this.isLast = isLast;
    }
}
