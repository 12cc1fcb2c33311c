/*
 * Connects RegistrationRecActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the target. Views with a click binding get a debouncing listener that forwards to
 * target.onClick, and they are also kept in their own fields here. unbind reverses all of this: it
 * clears the target's view fields, detaches each stored listener and drops the references.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RegistrationRecActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private RegistrationRecActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * other view fields below.
   */
  private View ivFinishView;

  private View flByStuView;

  private View tvByLinkView;

  private View cardEmptyView;

  private View cardCollageView;

  private View tvCollageView;

  private View cardCampaignView;

  private View tvCampaignView;

  /**
   * iv_back has a click listener but no field on the activity, so this is its only reference.
   */
  private View ivBackView;

  @UiThread
  public RegistrationRecActivity_ViewBinding(RegistrationRecActivity target) {
    // Searches the whole window by starting from the decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationRecActivity_ViewBinding(final RegistrationRecActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // For clickable views the lookup comes first and the cast second, so one reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener ignores a second tap in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.mTvByStu = Utils.findRequiredViewAsType(source, R.id.tv_by_stu, "field 'mTvByStu'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_by_stu, "field 'mFlByStu' and method 'onClick'");
    target.mFlByStu = Utils.castView(view, R.id.fl_by_stu, "field 'mFlByStu'", FrameLayout.class);
    flByStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by_link, "field 'mTvByLink' and method 'onClick'");
    target.mTvByLink = Utils.castView(view, R.id.tv_by_link, "field 'mTvByLink'", TextView.class);
    tvByLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_empty, "field 'mCardEmpty' and method 'onClick'");
    target.mCardEmpty = Utils.castView(view, R.id.card_empty, "field 'mCardEmpty'", CardView.class);
    cardEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.card_collage, "field 'mCardCollage' and method 'onClick'");
    target.mCardCollage = Utils.castView(view, R.id.card_collage, "field 'mCardCollage'", CardView.class);
    cardCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collage, "field 'mTvCollage' and method 'onClick'");
    target.mTvCollage = Utils.castView(view, R.id.tv_collage, "field 'mTvCollage'", TextView.class);
    tvCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_campaign, "field 'mCardCampaign' and method 'onClick'");
    target.mCardCampaign = Utils.castView(view, R.id.card_campaign, "field 'mCardCampaign'", CardView.class);
    cardCampaignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_campaign, "field 'mTvCampaign' and method 'onClick'");
    target.mTvCampaign = Utils.castView(view, R.id.tv_campaign, "field 'mTvCampaign'", TextView.class);
    tvCampaignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvCollageBg = Utils.findRequiredViewAsType(source, R.id.iv_collage_bg, "field 'mIvCollageBg'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // This id has only a method binding, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationRecActivity target = this.target;
    // A second call to unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails at the check above.
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the view tree.
    target.mLlContent = null;
    target.mIvFinish = null;
    target.mTvByStu = null;
    target.mTvNum = null;
    target.mFlByStu = null;
    target.mTvByLink = null;
    target.mViewPager = null;
    target.mTvOriginPrice = null;
    target.mCardEmpty = null;
    target.mFlEmpty = null;
    target.mCardCollage = null;
    target.mTvCollage = null;
    target.mCardCampaign = null;
    target.mTvCampaign = null;
    target.mIvCollageBg = null;
    target.mIvBg = null;
    target.mLlRefresh = null;

    // Listeners are removed before the references are dropped; after this the views no longer call
    // target.onClick.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    flByStuView.setOnClickListener(null);
    flByStuView = null;
    tvByLinkView.setOnClickListener(null);
    tvByLinkView = null;
    cardEmptyView.setOnClickListener(null);
    cardEmptyView = null;
    cardCollageView.setOnClickListener(null);
    cardCollageView = null;
    tvCollageView.setOnClickListener(null);
    tvCollageView = null;
    cardCampaignView.setOnClickListener(null);
    cardCampaignView = null;
    tvCampaignView.setOnClickListener(null);
    tvCampaignView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
