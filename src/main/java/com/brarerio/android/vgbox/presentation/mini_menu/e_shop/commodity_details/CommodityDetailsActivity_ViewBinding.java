/*
 * Looks up every view the details screen needs from a root view, stores each one in the activity's
 * fields, and sends clicks on eight of them to the activity's single onViewClicked handler through
 * Butter Knife debouncing listeners. All binding happens in the constructor. unbind later clears
 * the activity's view fields and removes those listeners, and it works only once. The eight
 * clickable views are also held in this object's own fields, so unbind can still reach them after
 * the activity's fields are nulled. A missing id or a view of the wrong class makes construction
 * throw rather than leave a field null.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundShadowLayout;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CommodityDetailsActivity target;

  /**
   * This field and the seven after it each keep one view that received a click listener, so unbind
   * can detach it.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvMore;

  private View viewIvVisibility;

  private View viewTvInventoryChange;

  private View viewTvInventoryIn;

  private View viewTvInventoryOut;

  private View viewRlStuBottomBar;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Searches the window's decor view, so the activity must already hold a layout containing
    // every id below, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    // The target is stored before any lookup, because unbind relies on it being non-null.
    this.target = target;

    View view;
    // The description string names the field and the method, so the exception thrown for a missing
    // id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until its
    // re-enable runs on the main thread. A fast double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call this same method with the clicked view, so onViewClicked has to
        // tell them apart by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step. They are not kept here because
    // unbind only has to null the activity's field.
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mViewPagerBanner = Utils.findRequiredViewAsType(source, R.id.view_pager_banner, "field 'mViewPagerBanner'", ViewPager.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mIvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.iv_money_label, "field 'mIvMoneyLabel'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_visibility, "field 'mIvVisibility' and method 'onViewClicked'");
    target.mIvVisibility = Utils.castView(view, R.id.iv_visibility, "field 'mIvVisibility'", ImageView.class);
    viewIvVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvBrowseSale = Utils.findRequiredViewAsType(source, R.id.tv_browse_sale, "field 'mTvBrowseSale'", TextView.class);
    target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'mTvInventory'", TextView.class);
    target.mRlBrowseSaleInventory = Utils.findRequiredViewAsType(source, R.id.rl_browse_sale_inventory, "field 'mRlBrowseSaleInventory'", RelativeLayout.class);
    target.mTvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'mTvProductSpecification'", TextView.class);
    target.mTvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd, "field 'mTvSuitableCrowd'", TextView.class);
    target.mTvCommodityBrief = Utils.findRequiredViewAsType(source, R.id.tv_commodity_brief, "field 'mTvCommodityBrief'", TextView.class);
    // Only the RecyclerView is bound here. Its adapter and layout manager must be set up
    // elsewhere.
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_inventory_change, "field 'mTvInventoryChange' and method 'onViewClicked'");
    target.mTvInventoryChange = Utils.castView(view, R.id.tv_inventory_change, "field 'mTvInventoryChange'", TextView.class);
    viewTvInventoryChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventory_in, "field 'mTvInventoryIn' and method 'onViewClicked'");
    target.mTvInventoryIn = Utils.castView(view, R.id.tv_inventory_in, "field 'mTvInventoryIn'", TextView.class);
    viewTvInventoryIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventory_out, "field 'mTvInventoryOut' and method 'onViewClicked'");
    target.mTvInventoryOut = Utils.castView(view, R.id.tv_inventory_out, "field 'mTvInventoryOut'", TextView.class);
    viewTvInventoryOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOrgBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_org_bottom_bar, "field 'mLlOrgBottomBar'", LinearLayout.class);
    target.mTvContactsTeacher = Utils.findRequiredViewAsType(source, R.id.tv_contacts_teacher, "field 'mTvContactsTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stu_bottom_bar, "field 'mRlStuBottomBar' and method 'onViewClicked'");
    target.mRlStuBottomBar = Utils.castView(view, R.id.rl_stu_bottom_bar, "field 'mRlStuBottomBar'", RelativeLayout.class);
    viewRlStuBottomBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // RoundShadowLayout is the app's own widget class. The cast fails at bind time if the layout
    // puts a different class at this id.
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RoundShadowLayout.class);
    // This is the last lookup. If any earlier lookup throws, no listener after that point is set.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before the rest of the work, so a
    // repeated call throws at the null check instead of nulling views twice.
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding filled, 25 in all, so the activity holds no views after
    // unbind.
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mRlTitleBar = null;
    target.mViewPagerBanner = null;
    target.mTvPosition = null;
    target.mIvMoneyLabel = null;
    target.mTvMoney = null;
    target.mIvVisibility = null;
    target.mTvCommodityName = null;
    target.mTvBrowseSale = null;
    target.mTvInventory = null;
    target.mRlBrowseSaleInventory = null;
    target.mTvProductSpecification = null;
    target.mTvSuitableCrowd = null;
    target.mTvCommodityBrief = null;
    target.mRvImg = null;
    target.mTvInventoryChange = null;
    target.mTvInventoryIn = null;
    target.mTvInventoryOut = null;
    target.mLlOrgBottomBar = null;
    target.mTvContactsTeacher = null;
    target.mRlStuBottomBar = null;
    target.mRlBottomBar = null;
    target.mLlRefresh = null;

    // Listeners are removed through the kept references because the activity's fields were already
    // nulled above. Each anonymous listener holds the activity, so detaching it stops the views
    // from referencing it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvVisibility.setOnClickListener(null);
    viewIvVisibility = null;
    viewTvInventoryChange.setOnClickListener(null);
    viewTvInventoryChange = null;
    viewTvInventoryIn.setOnClickListener(null);
    viewTvInventoryIn = null;
    viewTvInventoryOut.setOnClickListener(null);
    viewTvInventoryOut = null;
    viewRlStuBottomBar.setOnClickListener(null);
    viewRlStuBottomBar = null;
  }
}
