/*
 * Fills the eight view fields of an InventoryChangeAdapter.CommodityViewHolder from the inflated
 * header row and clears them on unbind. The holder's constructor triggers it by calling
 * ButterKnife.bind. Each field is looked up by id and checked against the expected type, so a
 * layout missing one of these ids fails when the row is created rather than later in refreshData.
 * unbind may run only once, and after it the holder's fields are null.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class InventoryChangeAdapter$CommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value marks the bindings as already
   * released.
   */
  private InventoryChangeAdapter.CommodityViewHolder target;

  @UiThread
  public InventoryChangeAdapter$CommodityViewHolder_ViewBinding(InventoryChangeAdapter.CommodityViewHolder target,
      View source) {
    this.target = target;

    // The cover must be a RoundCornerImageView because refreshData calls setRadius on it.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundCornerImageView.class);
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'mTvProductSpecification'", TextView.class);
    target.mTvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd, "field 'mTvSuitableCrowd'", TextView.class);
    target.mIvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.iv_money_label, "field 'mIvMoneyLabel'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvBrowseSale = Utils.findRequiredViewAsType(source, R.id.tv_browse_sale, "field 'mTvBrowseSale'", TextView.class);
    target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'mTvInventory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryChangeAdapter.CommodityViewHolder target = this.target;
    // A second call fails here with IllegalStateException, because target was already set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are cleared, matching the lookups in the constructor.
    target.mIvCover = null;
    target.mTvCommodityName = null;
    target.mTvProductSpecification = null;
    target.mTvSuitableCrowd = null;
    target.mIvMoneyLabel = null;
    target.mTvMoney = null;
    target.mTvBrowseSale = null;
    target.mTvInventory = null;
  }
}
