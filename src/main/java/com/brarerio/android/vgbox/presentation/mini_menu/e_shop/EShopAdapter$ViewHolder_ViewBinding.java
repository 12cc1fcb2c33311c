/*
 * Wires the adapter's row holder to the views of one inflated row, and later lets them go. The
 * constructor looks up twelve views by id in the given row view and stores each one in the
 * matching holder field. unbind drops the holder reference and then nulls every one of those
 * fields, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class EShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null then means the bindings are
   * already cleared.
   */
  private EShopAdapter.ViewHolder target;

  @UiThread
  public EShopAdapter$ViewHolder_ViewBinding(EShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts the result to the given class. It
    // fails with the quoted field name if the view is missing or has another type, so the row
    // layout must contain all twelve ids.
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundCornerImageView.class);
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'mTvProductSpecification'", TextView.class);
    target.mTvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd, "field 'mTvSuitableCrowd'", TextView.class);
    target.mIvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.iv_money_label, "field 'mIvMoneyLabel'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvVisibility = Utils.findRequiredViewAsType(source, R.id.iv_visibility, "field 'mIvVisibility'", ImageView.class);
    target.mTvBrowseSale = Utils.findRequiredViewAsType(source, R.id.tv_browse_sale, "field 'mTvBrowseSale'", TextView.class);
    target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'mTvInventory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EShopAdapter.ViewHolder target = this.target;
    // A second call on the same binding lands here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call to unbind fails at
    // the check above.
    this.target = null;

    target.mTvOrgName = null;
    target.mTvTeacherName = null;
    target.mTvTime = null;
    target.mIvCover = null;
    target.mTvCommodityName = null;
    target.mTvProductSpecification = null;
    target.mTvSuitableCrowd = null;
    target.mIvMoneyLabel = null;
    target.mTvMoney = null;
    target.mIvVisibility = null;
    target.mTvBrowseSale = null;
    target.mTvInventory = null;
  }
}
