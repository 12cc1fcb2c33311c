/*
 * Binds the view fields of HeadGoodsViewHolder through ButterKnife. The constructor looks up each
 * field's id in the row view and stores the cast result on the holder. unbind nulls those fields
 * again and can succeed only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HeadGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean already cleared.
   */
  private HeadGoodsViewHolder target;

  @UiThread
  public HeadGoodsViewHolder_ViewBinding(HeadGoodsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is of another class. The
    // quoted field name goes into that message.
    target.mImgGoodsLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_logo, "field 'mImgGoodsLogo'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvProduceInfo = Utils.findRequiredViewAsType(source, R.id.tv_produce_info, "field 'mTvProduceInfo'", TextView.class);
    target.mLlProduce = Utils.findRequiredViewAsType(source, R.id.ll_produce, "field 'mLlProduce'", LinearLayout.class);
    target.mTvSuitInfo = Utils.findRequiredViewAsType(source, R.id.tv_suit_info, "field 'mTvSuitInfo'", TextView.class);
    target.mLlSuitItem = Utils.findRequiredViewAsType(source, R.id.ll_suit_item, "field 'mLlSuitItem'", LinearLayout.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadGoodsViewHolder target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above even though the
    // fields below are still being nulled.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mImgGoodsLogo = null;
    target.mTvPrice = null;
    target.mTvGoodsName = null;
    target.mTvProduceInfo = null;
    target.mLlProduce = null;
    target.mTvSuitInfo = null;
    target.mLlSuitItem = null;
    target.mTvSummary = null;
    target.mTvInsideDiscuss = null;
    target.mImgBack = null;
    target.mLlPrice = null;
  }
}
