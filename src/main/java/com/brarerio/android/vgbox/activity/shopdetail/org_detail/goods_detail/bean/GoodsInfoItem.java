/*
 * Goods detail entry that holds one goods record, mostly as strings, with rbiid and sort as ints
 * and an isLast flag.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean;

public class GoodsInfoItem extends GoodsDetailBaseItem {
    public String applytargets;
    public String createtime;
    public String createuid;
    public String delflg;
    public String logosurl;
    public String logourl;
    public String name;
    public String orgid;
    public String picurl;
    public String picviddesc;
    public String price;
    public String rbicdid;
    public String video;
    public String intro;
    public int rbiid;
    public int sort;
    public String picsurl;
    public String productstandard;
    public boolean isLast;

    /**
     * Only isLast is set at construction; every other field stays null or 0 until a caller assigns
     * it.
     */
    public GoodsInfoItem(boolean isLast) {
        this.isLast = isLast;

    }
}
