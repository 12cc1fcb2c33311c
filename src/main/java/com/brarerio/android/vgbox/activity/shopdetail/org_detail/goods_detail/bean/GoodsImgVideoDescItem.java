/*
 * Goods detail entry with fields for an image URL, its compressed URL, a video and a description
 * text.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean;

public class GoodsImgVideoDescItem extends GoodsDetailBaseItem {
    public String imageUrl;
    public String imageCompressUrl;
    public String video;
    public String desc;
}
