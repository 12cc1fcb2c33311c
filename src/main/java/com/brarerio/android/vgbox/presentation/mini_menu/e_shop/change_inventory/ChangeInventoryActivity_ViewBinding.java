/*
 * Connects ChangeInventoryActivity to its layout. The constructor looks up each view by id, casts
 * it, stores it in the activity's fields, and wires both top-bar buttons to onViewClicked. unbind
 * reverses this by clearing the fields and the two click listeners, and it may be called only
 * once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.change_inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class ChangeInventoryActivity_ViewBinding implements Unbinder {
  private ChangeInventoryActivity target;

  /**
   * Holds the right top-bar button so unbind can remove its click listener; the next field does
   * the same for the left button.
   */
  private View view2131296436;

  private View view2131296435;

  @UiThread
  public ChangeInventoryActivity_ViewBinding(ChangeInventoryActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInventoryActivity_ViewBinding(final ChangeInventoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // This button is both a field and a click target, so it is fetched as a plain View, then cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    view2131296436 = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundCornerImageView.class);
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'mTvProductSpecification'", TextView.class);
    target.mTvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd, "field 'mTvSuitableCrowd'", TextView.class);
    target.mIvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.iv_money_label, "field 'mIvMoneyLabel'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvBrowseSale = Utils.findRequiredViewAsType(source, R.id.tv_browse_sale, "field 'mTvBrowseSale'", TextView.class);
    target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'mTvInventory'", TextView.class);
    target.mTvNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_number_hint, "field 'mTvNumberHint'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mTvExplainHint = Utils.findRequiredViewAsType(source, R.id.tv_explain_hint, "field 'mTvExplainHint'", TextView.class);
    target.mEtExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'mEtExplain'", EditText.class);
    // The left button has no field; it is only a click target, kept here so its listener can be
    // detached.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInventoryActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mIvCover = null;
    target.mTvCommodityName = null;
    target.mTvProductSpecification = null;
    target.mTvSuitableCrowd = null;
    target.mIvMoneyLabel = null;
    target.mTvMoney = null;
    target.mTvBrowseSale = null;
    target.mTvInventory = null;
    target.mTvNumberHint = null;
    target.mEtNumber = null;
    target.mTvExplainHint = null;
    target.mEtExplain = null;

    // Listeners are detached so the views no longer hold callbacks into the activity.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
