/*
 * Binds the views of a TeaPunchInActivity layout into the activity's fields and sends clicks on
 * three of them to its onClick. Each lookup goes through ButterKnife's Utils, which throws when a
 * required id is missing or the view has the wrong type, so a layout change that drops an id fails
 * at bind time rather than later. The one-argument constructor binds against the window's decor
 * view. unbind clears every field and the three listeners, and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class TeaPunchInActivity_ViewBinding implements Unbinder {
  private TeaPunchInActivity target;

  /**
   * Held only so unbind can detach the click listener; the two view fields below serve the same
   * purpose for their views.
   */
  private View ivFinishView;

  private View rlPunchInfoView;

  private View flPunchView;

  @UiThread
  public TeaPunchInActivity_ViewBinding(TeaPunchInActivity target) {
    // Binding against the decor view only works once the content view is set; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaPunchInActivity_ViewBinding(final TeaPunchInActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops rapid repeated clicks shared across bound views before
    // forwarding to the activity's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'mTvWorkStatus'", TextView.class);
    target.mIvArrowWorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_arrow_work_status, "field 'mIvArrowWorkStatus'", ImageView.class);
    // Same pattern as the finish button: the view is both stored in a field and given the shared
    // debounced click handler.
    view = Utils.findRequiredView(source, R.id.rl_punch_info, "field 'mRlPunchInfo' and method 'onClick'");
    target.mRlPunchInfo = Utils.castView(view, R.id.rl_punch_info, "field 'mRlPunchInfo'", RelativeLayout.class);
    rlPunchInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddressOrWifiName = Utils.findRequiredViewAsType(source, R.id.tv_address_or_wifi_name, "field 'mTvAddressOrWifiName'", TextView.class);
    target.mRvTodayRec = Utils.findRequiredViewAsType(source, R.id.rv_today_rec, "field 'mRvTodayRec'", RecyclerView.class);
    target.mTvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_btn_text, "field 'mTvBtnText'", TextView.class);
    target.mTvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'mTvCurTime'", TextView.class);
    // The third clickable view, wired the same way as the two above.
    view = Utils.findRequiredView(source, R.id.fl_punch, "field 'mFlPunch' and method 'onClick'");
    target.mFlPunch = Utils.castView(view, R.id.fl_punch, "field 'mFlPunch'", FrameLayout.class);
    flPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlPunch = Utils.findRequiredViewAsType(source, R.id.ll_punch_card, "field 'mLlPunch'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaPunchInActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the double-unbind check above work.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRoot = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvRoleName = null;
    target.mTvWorkStatus = null;
    target.mIvArrowWorkStatus = null;
    target.mRlPunchInfo = null;
    target.mTvAddressOrWifiName = null;
    target.mRvTodayRec = null;
    target.mTvBtnText = null;
    target.mTvCurTime = null;
    target.mFlPunch = null;
    target.mLlPunch = null;
    target.mTvTip = null;
    target.mTvEmptyView = null;

    // Removing the listeners stops the views from keeping the anonymous handlers, which capture
    // the activity, alive after unbinding.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlPunchInfoView.setOnClickListener(null);
    rlPunchInfoView = null;
    flPunchView.setOnClickListener(null);
    flPunchView = null;
  }
}
