/*
 * Connects GoodsImageViewHolder's six view fields to views looked up by id in the tile, and sets
 * them back to null on unbind. The binding holds the target until unbind is called.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class GoodsImageViewHolder_ViewBinding implements Unbinder {
  private GoodsImageViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong class, naming the field in
   * the message.
   */
  @UiThread
  public GoodsImageViewHolder_ViewBinding(GoodsImageViewHolder target, View source) {
    this.target = target;

    target.mImgGoodsImage = Utils.findRequiredViewAsType(source, R.id.img_goods_image, "field 'mImgGoodsImage'", ImageView.class);
    target.mTvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'mTvGoodsname'", TextView.class);
    target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mRelAllGoods = Utils.findRequiredViewAsType(source, R.id.rel_all_goods, "field 'mRelAllGoods'", RelativeLayout.class);
  }

  /**
   * Subclasses must call this. A second call throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgGoodsImage = null;
    target.mTvGoodsname = null;
    target.mTvInsideDiscuss = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mRelAllGoods = null;
  }
}
