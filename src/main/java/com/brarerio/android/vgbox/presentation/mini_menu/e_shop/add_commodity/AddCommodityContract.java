/*
 * Defines the view–presenter pair for adding or editing a commodity. The presenter pulls form
 * values and image path lists from the view, writes uploaded URLs back by list position, and
 * reports the result through onSuccess or onFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity;

import java.util.List;

/**
 * ---------------Java类说明------------------------------------
 * <p>
 * 描       述：新增商品
 * <p>
 * -----------------------------------------------------------
 */
public class AddCommodityContract {
  /**
   * The position given to the setImgUrl methods is an index into the matching getImgPaths list.
   */
  public interface View {
    void onSuccess();

    void onFail(String msg);

    /**
     * 获取商品参数
     */
    CommodityCommitBean getCommitBean();

    /**
     * 获取图片路径集合 轮播
     */
    List<String> getImgPathsBanner();

    /**
     * 设置url
     */
    void setImgUrlBanner(String url, int position);

    /**
     * 获取图片描述 轮播
     */
    String getDescribeBanner();

    /**
     * 获取图片路径集合 商品详情
     */
    List<String> getImgPathsCommodity();

    /**
     * 设置url
     */
    void setImgUrlCommodity(String url, int position);

    /**
     * 获取商品介绍Json
     */
    String getIntroductionJson();
  }

  public interface Presenter {
    //添加
    void addCommodity();

    //修改
    void updateCommodity();
  }
}
