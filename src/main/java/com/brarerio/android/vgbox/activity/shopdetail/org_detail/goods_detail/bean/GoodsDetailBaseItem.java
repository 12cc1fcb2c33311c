/*
 * Shared base for the goods detail entry types here; each subclass inherits the int viewType and
 * adds its own fields.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean;

/**
 * 商品详情 item
 */

public class GoodsDetailBaseItem {
    public int viewType;
}
