/*
 * Holds the values the view collects from the form. The presenter copies them into request
 * parameters.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity;

/**
 * ---------------Java类说明------------------------------------
 * <p>
 * 描       述：新增商品
 * <p>
 * -----------------------------------------------------------
 */

public class CommodityCommitBean {
  //ID
  public String id;

  //商品名称
  public String mCommodityName;
  //库存数量
  public int inventoryNum;
  //库存说明
  public String inventoryExplain;

  //规格
  public String specification;
  //适合人群
  public String suitableCrowd;
  //销售价格
  public double salesPrice;

  /**
   * The presenter does not read this field. It takes the introduction JSON from the view instead.
   */
  public ContentBean introduction;

  public static class ContentBean {
    public String content;
    public String imgJson;

    public static class ImageBean {
      public String describe;
      public String imgPath;
      public String imgCompressPath;
    }
  }
}
