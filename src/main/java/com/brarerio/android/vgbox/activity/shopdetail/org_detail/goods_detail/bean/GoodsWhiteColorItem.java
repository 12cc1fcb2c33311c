/*
 * Goods detail entry with no fields of its own; only the inherited viewType sets it apart.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean;

public class GoodsWhiteColorItem extends GoodsDetailBaseItem {
}
