/*
 * Binds the add-commodity screen's views into the activity's fields and sends clicks on the two
 * top-bar buttons to the activity's onViewClicked handler. The constructor does all binding at
 * once, and unbind later clears the fields and detaches the listeners. Call unbind at most once
 * per binding, because a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * ---------------Java类说明------------------------------------
 * <p>
 * 描       述：新增商品
 * <p>
 * -----------------------------------------------------------
 */

public class AddCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private AddCommodityActivity target;

  /**
   * Keeps the clickable views so unbind can remove their listeners. The left button has no field
   * on the activity, so this is its only reference.
   */
  private View viewBtnTopBarRight;
  private View viewBtnTopBarLeft;

  @UiThread
  public AddCommodityActivity_ViewBinding(AddCommodityActivity target) {
    // Uses the window's decor view as the search root. The layout must already be set, or the
    // required lookups fail and the library throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommodityActivity_ViewBinding(final AddCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error that says what needed it.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    viewBtnTopBarRight = view;
    // The debouncing listener lets a rapid double tap run the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'mRvBanner'", RecyclerView.class);
    target.mEtCommodityName = Utils.findRequiredViewAsType(source, R.id.et_commodity_name, "field 'mEtCommodityName'", EditText.class);
    target.mEtInventoryNum = Utils.findRequiredViewAsType(source, R.id.et_inventory_num, "field 'mEtInventoryNum'", EditText.class);
    target.mRlInventoryNum = Utils.findRequiredViewAsType(source, R.id.rl_inventory_num, "field 'mRlInventoryNum'", RelativeLayout.class);
    target.mEtInventoryExplain = Utils.findRequiredViewAsType(source, R.id.et_inventory_explain, "field 'mEtInventoryExplain'", EditText.class);
    target.mRlInventoryExplain = Utils.findRequiredViewAsType(source, R.id.rl_inventory_explain, "field 'mRlInventoryExplain'", RelativeLayout.class);
    target.mEtSpecification = Utils.findRequiredViewAsType(source, R.id.et_specification, "field 'mEtSpecification'", EditText.class);
    target.mEtSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.et_suitable_crowd, "field 'mEtSuitableCrowd'", EditText.class);
    target.mEtSalesPrice = Utils.findRequiredViewAsType(source, R.id.et_sales_price, "field 'mEtSalesPrice'", EditText.class);
    target.mEtCommodityBrief = Utils.findRequiredViewAsType(source, R.id.et_commodity_brief, "field 'mEtCommodityBrief'", EditText.class);
    target.mRvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'mRvCommodity'", RecyclerView.class);
    // The left button is bound only for its click, so no activity field is assigned here.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    viewBtnTopBarLeft = view;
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
    AddCommodityActivity target = this.target;
    // Reading and then clearing target makes a second unbind fail loudly instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mRvBanner = null;
    target.mEtCommodityName = null;
    target.mEtInventoryNum = null;
    target.mRlInventoryNum = null;
    target.mEtInventoryExplain = null;
    target.mRlInventoryExplain = null;
    target.mEtSpecification = null;
    target.mEtSuitableCrowd = null;
    target.mEtSalesPrice = null;
    target.mEtCommodityBrief = null;
    target.mRvCommodity = null;

    // The anonymous listeners capture target. Removing them stops the buttons from keeping the
    // activity reachable after unbind.
    viewBtnTopBarRight.setOnClickListener(null);
    viewBtnTopBarRight = null;
    viewBtnTopBarLeft.setOnClickListener(null);
    viewBtnTopBarLeft = null;
  }
}
